/*
 * Builds offer detail texts from an OfferRRO: usage, expiry and the length of a use. The usage and
 * expiry methods return null when there is nothing to show, which TextViews.setTextOrHide turns
 * into a hidden view.
 */
package no.dravanor.loyaltyapp.components.offers.tools.helpers;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import loyalty.app.lib.modules.offers.R;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;

public final class OfferTexts {

    private OfferTexts() {
    }

    /** "Sold out", or the uses so far of a limited offer; null for an offer without a limit. */
    public static String getUsageText(OfferRRO offer, Context context) {
        // Sold out wins over the count, even for an offer without a limit.
        if (offer.getSoldOut()) {
            return context.getString(R.string.offers_sold_out);
        }
        Integer limit = offer.getUsageLimit();
        // For example, 2 uses against a limit of 5 passes 2 and 5 to offers_usage.
        return limit == null ? null : context.getString(R.string.offers_usage, offer.getUsageCount(), limit);
    }

    /** The last day of the offer in the current locale's date format; null when it does not expire. */
    public static String getExpirationText(OfferRRO offer, Context context) {
        String date = offer.getExpirationDate();
        if (date == null) {
            return null;
        }
        try {
            // The server value is parsed as yyyy-MM-dd with a fixed US locale, so parsing does not
            // depend on the device locale. It is then formatted in the device's medium date style.
            date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            // Shown as the server sent it
        }
        return context.getString(R.string.offers_expires, date);
    }

    /**
     * Passes the API value through unchanged; the presenter gives it to the view as the length of
     * a use in seconds.
     */
    public static int getActivationSeconds(OfferRRO offer) {
        return offer.getActivationSeconds();
    }
}
