/*
 * Maps the offer type to a local confirm message: 1 gives the cashier message, 2 gives the scan
 * message, and every other type, unknown ones included, gives the general message.
 */
package no.dravanor.loyaltyapp.components.offers.tools.helpers;

import android.content.Context;

import loyalty.app.lib.modules.offers.R;

/** The confirm dialog's message for an offer type that the server gives no message for. */
public final class ActivationMessages {

    /**
     * These values are compared with the type number that OfferRRO carries from the offers API.
     */
    public static final int TYPE_CASHIER = 1;
    public static final int TYPE_SCAN = 2;

    private ActivationMessages() {
    }

    public static String getMessage(int type, Context context) {
        switch (type) {
            case TYPE_CASHIER:
                return context.getString(R.string.offers_activation_message_cashier);
            case TYPE_SCAN:
                return context.getString(R.string.offers_activation_message_scan);
            default:
                return context.getString(R.string.offers_activation_message);
        }
    }
}
