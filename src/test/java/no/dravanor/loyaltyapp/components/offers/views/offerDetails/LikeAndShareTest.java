/*
 * Likes and shares offer 1 through its buttons, against the OffersServer the base class starts.
 * Each open() launches a fresh screen that loads the offer again, so the like state seen after
 * reopening is what the server kept. A like refused for its session token shows a toast but,
 * unlike a refused load, leaves the screen open.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import loyalty.app.lib.modules.core.settings.Settings;
import loyalty.app.lib.modules.offers.R;

public class LikeAndShareTest extends OfferScreenTestBase {

    @Test
    public void likeIsKeptByTheServerAndUnlikeClearsIt() {
        View like = open(1).findViewById(R.id.ib_like);
        like.performClick();
        waitFor(like::isSelected);

        View likeAgain = open(1).findViewById(R.id.ib_like);
        assertTrue(likeAgain.isSelected());
        likeAgain.performClick();
        // Waits on the second screen's button because the unlike answer arrives from another
        // thread; only after that does a third screen see the cleared state.
        waitFor(() -> !likeAgain.isSelected());
        assertFalse(open(1).findViewById(R.id.ib_like).isSelected());
    }

    @Test
    public void refusedLikeShowsTheErrorAndLeavesTheButton() {
        OfferDetailsActivity activity = open(1);
        // Changed only after the offer has loaded, so the test relies on the like request reading
        // the token anew and getting 401 from the server.
        setting(Settings.SESSION_TOKEN, "old-token");
        activity.findViewById(R.id.ib_like).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.offers_session_expired), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.ib_like).isSelected());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareOffersTheShareUrlInAChooser() {
        OfferDetailsActivity activity = open(1);
        activity.findViewById(R.id.ib_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share offer", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Expects the share link the server sent, which OffersServer prefixes with its own
        // address.
        assertEquals("Have a look at this offer: " + server.url() + "share/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
