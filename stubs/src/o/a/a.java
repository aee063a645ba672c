/*
 * Stand-in for the logging library that the app was written against: one debug line.
 */
package o.a;

import android.util.Log;

public final class a {

    private a() {
    }

    public static void a(String message) {
        Log.d("Offers", message);
    }
}
