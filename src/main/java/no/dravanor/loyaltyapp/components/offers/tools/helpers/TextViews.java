/*
 * Shows an optional text. Null or empty hides the view with the visibility the caller chooses,
 * GONE to free the space or INVISIBLE to keep it.
 */
package no.dravanor.loyaltyapp.components.offers.tools.helpers;

import android.view.View;
import android.widget.TextView;

public final class TextViews {

    private TextViews() {
    }

    /** Shows the text, or, when there is none, gives the view the hidden visibility. */
    public static void setTextOrHide(TextView textView, String text, int hiddenVisibility) {
        if (text == null || text.isEmpty()) {
            textView.setVisibility(hiddenVisibility);
        } else {
            // VISIBLE is set again, so a view hidden by an earlier call shows once the text
            // returns.
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
