/*
 * Stand-in for Anko's alert builder, the dialog library that the screen was written against, which
 * no package registry here serves: builds a real AlertDialog.
 */
package org.jetbrains.anko;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps an AlertDialog.Builder and offers only the yes and no buttons, where Anko's builder also
 * sets title, message, icon, items and more.
 */
public class AlertBuilder<D extends DialogInterface> {

    final AlertDialog.Builder builder;

    AlertBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** The yes button. */
    public void positiveButton(int textRes, Function1<? super DialogInterface, Unit> onClick) {
        builder.setPositiveButton(textRes, (dialog, which) -> onClick.invoke(dialog));
    }

    /** The no button. */
    public void negativeButton(int textRes, Function1<? super DialogInterface, Unit> onClick) {
        builder.setNegativeButton(textRes, (dialog, which) -> onClick.invoke(dialog));
    }

    /** Shows the dialog. */
    @SuppressWarnings("unchecked")
    public D show() {
        return (D) builder.show();
    }
}
