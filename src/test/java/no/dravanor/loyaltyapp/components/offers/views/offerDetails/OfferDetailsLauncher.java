package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import static no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferScreenTestBase.setting;
import static no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferScreenTestBase.text;
import static no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferScreenTestBase.useLabel;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import loyalty.app.lib.modules.core.settings.Settings;
import loyalty.app.lib.modules.offers.R;

/**
 * Starts the app in its host, Robolectric, against a running offers server: writes the settings
 * that sign-in and the settings screen would write, opens the offer as the offers list would, and
 * prints what the screen shows. Started by the README's command; plain mvn test leaves it out.
 * Properties: offer (1), url (http://localhost:8080/), token (secret), language, mode.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailsLauncher {

    @Test
    public void launch() {
        setting(Settings.API_URL, System.getProperty("url", "http://localhost:8080/"));
        setting(Settings.SESSION_TOKEN, System.getProperty("token", "secret"));
        if (System.getProperty("language") != null) {
            setting(Settings.LANGUAGE, System.getProperty("language"));
        }
        if (System.getProperty("mode") != null) {
            setting(Settings.ACTIVATION_MODE, System.getProperty("mode"));
        }
        OfferDetailsActivity activity = OfferScreenTestBase.launch(Integer.getInteger("offer", 1)).get();
        print(activity);
    }

    private static void print(OfferDetailsActivity activity) {
        System.out.println("---- offer details screen (" + Locale.getDefault() + ")");
        if (activity.isFinishing()) {
            System.out.println("closed, toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        String[] names = {"caption", "header", "body", "usage", "expiry"};
        int[] ids = {R.id.tv_caption, R.id.tv_header, R.id.tv_body, R.id.tv_usage, R.id.tv_expiration};
        for (int i = 0; i < ids.length; i++) {
            boolean shown = activity.findViewById(ids[i]).getVisibility() == View.VISIBLE;
            System.out.println(names[i] + ": " + (shown ? text(activity, ids[i]) : "(hidden)"));
        }
        System.out.println("liked: " + activity.findViewById(R.id.ib_like).isSelected());
        System.out.println("use button: " + useLabel(activity)
                + (activity.findViewById(R.id.v_use_progress).isEnabled() ? "" : " (disabled)"));
    }
}
