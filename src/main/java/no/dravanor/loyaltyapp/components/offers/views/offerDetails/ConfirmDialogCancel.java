/*
 * A Kotlin function object taking one DialogInterface, for the confirm dialog's negative button.
 * It holds no state, so the one shared INSTANCE serves every dialog.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * No-button action for the confirm dialog. It does nothing besides the null check, and the dialog
 * closes on its own.
 */
final class ConfirmDialogCancel extends Lambda<Unit> implements Function1<DialogInterface, Unit> {

    public static final ConfirmDialogCancel INSTANCE = new ConfirmDialogCancel();

    ConfirmDialogCancel() {
        // The 1 is the arity recorded by Kotlin's Lambda, matching the single parameter of invoke.
        super(1);
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return Unit.INSTANCE;
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        // A null dialog throws NullPointerException here, with "it" as the parameter name in the
        // message.
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
    }
}
