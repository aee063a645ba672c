/*
 * Stand-in for Anko's alert function (see AlertBuilder).
 */
package org.jetbrains.anko;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the alert, then runs setup on it; a null setup throws here, unlike Anko, which skips it.
 */
public final class AndroidDialogsKt {

    private AndroidDialogsKt() {
    }

    /** An alert with the message and title; the setup adds its buttons. */
    public static AlertBuilder<DialogInterface> alert(Context context, CharSequence message, CharSequence title,
                                                          Function1<AlertBuilder<? extends DialogInterface>, Unit> setup) {
        AlertBuilder<DialogInterface> alert = new AlertBuilder<>(context);
        alert.builder.setMessage(message).setTitle(title);
        setup.invoke(alert);
        return alert;
    }
}
