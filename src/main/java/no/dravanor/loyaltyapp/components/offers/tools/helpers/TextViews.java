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
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /** setTextOrHide with its default argument: a mask with 2 set leaves the visibility at GONE. */
    public static void setTextOrHide$default(TextView textView, String text, int hiddenVisibility, int mask, Object marker) {
        if ((mask & 2) != 0) {
            hiddenVisibility = View.GONE;
        }
        setTextOrHide(textView, text, hiddenVisibility);
    }
}
