/*
 * Shows a toast built from a string resource. It is a static helper only, and its private
 * constructor keeps it from being instantiated.
 */
package loyalty.app.lib.modules.core.ui;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {

    private Toaster() {
    }

    public static void show(Context context, int textRes, int duration) {
        Toast.makeText(context, textRes, duration).show();
    }
}
