/*
 * Stand-in for the dialog library's alert function (see a).
 */
package m.b.a;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c_2 {

    private c_2() {
    }

    /** An alert with the message and title; the setup adds its buttons. */
    public static a<DialogInterface> a(Context context, CharSequence message, CharSequence title,
                                       Function1<a<? extends DialogInterface>, Unit> setup) {
        a<DialogInterface> alert = new a<>(context);
        alert.builder.setMessage(message).setTitle(title);
        setup.invoke(alert);
        return alert;
    }
}
