/*
 * Stand-in for the alert-builder part of the dialog library that the screen was written against,
 * which no package registry serves: builds a real AlertDialog.
 */
package m.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class a<D extends DialogInterface> {

    final AlertDialog.Builder builder;

    a(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** The yes button. */
    public void b(int textRes, Function1<? super DialogInterface, Unit> onClick) {
        builder.setPositiveButton(textRes, (dialog, which) -> onClick.invoke(dialog));
    }

    /** The no button. */
    public void c(int textRes, Function1<? super DialogInterface, Unit> onClick) {
        builder.setNegativeButton(textRes, (dialog, which) -> onClick.invoke(dialog));
    }

    /** Shows the dialog. */
    @SuppressWarnings("unchecked")
    public D a() {
        return (D) builder.show();
    }
}
