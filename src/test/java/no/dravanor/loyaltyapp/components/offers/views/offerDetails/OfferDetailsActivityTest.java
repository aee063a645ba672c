/*
 * Opens offers by id on a fresh screen each time and checks what the views show: texts, liked
 * state, the use button's label and greyed look, the image once it decodes, and hidden fields. A
 * missing offer or a rejected token ends in an error toast with the screen finishing, which
 * launch() allows by waiting for either the header text or finishing. Recreation and the forced
 * language are checked too.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import loyalty.app.lib.modules.core.settings.Settings;
import loyalty.app.lib.modules.offers.R;

public class OfferDetailsActivityTest extends OfferScreenTestBase {

    @Test
    public void showsTheOfferFromTheServer() {
        OfferDetailsActivity activity = open(1);
        assertEquals("Coffee bar", text(activity, R.id.tv_caption));
        assertEquals("Free coffee", text(activity, R.id.tv_header));
        assertEquals("A cup of coffee of any size with any pastry.", text(activity, R.id.tv_body));
        assertEquals("Used 0 of 3 times", text(activity, R.id.tv_usage));
        assertEquals("Valid until Jun 30, 2027", text(activity, R.id.tv_expiration));
        assertFalse(activity.findViewById(R.id.ib_like).isSelected());
        assertEquals("Get coffee (30 s)", useLabel(activity));
        ImageView image = activity.findViewById(R.id.iv_offer_image);
        // The image loads asynchronously, so this waits until the drawable is a bitmap 320 pixels
        // wide.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 320);
    }

    @Test
    public void usedOfferIsGreyedWithItsDescriptionOrUsageAndMissingTextsHidden() {
        OfferDetailsActivity used = open(3);
        assertEquals("Used", useLabel(used));
        assertFalse(used.findViewById(R.id.v_use_progress).isEnabled());
        assertNotNull(((ImageView) used.findViewById(R.id.iv_offer_image)).getColorFilter());
        assertTrue(used.findViewById(R.id.ib_like).isSelected());
        assertEquals(View.GONE, used.findViewById(R.id.tv_expiration).getVisibility());

        OfferDetailsActivity described = open(2);
        assertEquals("Scan the code at the shoe shop's till.", text(described, R.id.tv_usage));
        assertEquals("Use offer (20 s)", useLabel(described));
        // INVISIBLE rather than GONE: a missing usage text still holds its place in the layout,
        // unlike the missing expiry of offer 3.
        assertEquals(View.INVISIBLE, open(4).findViewById(R.id.tv_usage).getVisibility());
    }

    @Test
    public void unknownOfferShowsUnknownErrorAndCloses() {
        // Offer 99 is expected to be absent from the server's data, so the load fails with 404.
        assertTrue(open(99).isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionShowsSessionExpiredAndCloses() {
        // Set before launch, so the very first load is refused; compare the like test, where the
        // screen stays open.
        setting(Settings.SESSION_TOKEN, "old-token");
        assertTrue(open(1).isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.offers_session_expired), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeButtonClosesTheScreen() {
        OfferDetailsActivity activity = open(1);
        activity.findViewById(R.id.ib_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedScreenLoadsTheOfferAgain() {
        open(2);
        // recreate() destroys this instance and builds a new one; the wait passes once the new one
        // shows offer 2's header.
        OfferDetailsActivity recreated = controller.recreate().get();
        waitFor(() -> text(recreated, R.id.tv_header).equals("20% off shoes"));
    }

    @Test
    public void screenFollowsTheLanguageSetting() {
        setting(Settings.LANGUAGE, "nb");
        OfferDetailsActivity activity = open(1);
        assertEquals("nb", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Both places wrapWithForcedLocale writes to are checked, and the default locale is
        // process-wide.
        assertEquals("nb", Locale.getDefault().getLanguage());
    }
}
