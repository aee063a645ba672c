/*
 * Covers tapping use on offers 1, 3 and 4. It checks the confirm dialog's message, the countdown
 * after a yes, the usage count the server returns, web activation opening WebActivateActivity at
 * the server's page, a refused activation, and the camera permission request in the default mode.
 * answer and dialogMessage act on Robolectric's latest dialog and are shared with ScanCodeTest.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import loyalty.app.lib.modules.core.settings.Settings;
import loyalty.app.lib.modules.offers.R;
import no.dravanor.loyaltyapp.components.offers.tools.WebActivateActivity;
import no.dravanor.loyaltyapp.components.offers.tools.helpers.ActivationMessages;

public class UseOfferTest extends OfferScreenTestBase {

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    static CharSequence dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    @Test
    public void immediateUseCountsDownAndEndsAsTheServerCounts() {
        // IMMEDIATE goes straight to the confirm dialog, with no scanning panel or camera
        // permission.
        setting(Settings.ACTIVATION_MODE, "IMMEDIATE");
        OfferDetailsActivity activity = open(1);
        View use = activity.findViewById(R.id.v_use_progress);
        use.performClick();
        assertEquals(activity.getString(R.string.offers_activation_message_cashier), dialogMessage());
        // A no starts nothing, and the second tap brings the dialog up again.
        answer(BUTTON_NEGATIVE);
        use.performClick();
        answer(BUTTON_POSITIVE);
        waitFor(() -> useLabel(activity).equals("30 s left"));
        // While counting down, the button takes no taps.
        assertFalse(use.isEnabled());
        // Moving the looper clock 30 s ends the countdown, and the usage line then shows the count
        // the server raised to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("Get coffee (30 s)", useLabel(activity));
        assertEquals("Used 1 of 3 times", text(activity, R.id.tv_usage));
    }

    @Test
    public void webActivationOpensTheOffersPage() {
        setting(Settings.ACTIVATION_MODE, "IMMEDIATE");
        OfferDetailsActivity activity = open(4);
        activity.findViewById(R.id.v_use_progress).performClick();
        assertEquals(activity.getString(R.string.offers_activation_in_web_dialog), dialogMessage());
        answer(BUTTON_POSITIVE);
        // The page may start only after a round trip to the server, so this waits for it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivateActivity.class.getName(), started.getComponent().getClassName());
        WebActivateActivity page = Robolectric.buildActivity(WebActivateActivity.class, started).setup().get();
        // The WebView is taken as the first child of the page's content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The address comes from the offer data with OffersServer's own address put in front.
        assertEquals(server.url() + "web/4", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void refusedActivationShowsTheActivationError() {
        OfferDetailsActivity activity = open(3);
        // Offer 3 is used and its button disabled, so the test calls onUseRequested directly; the
        // server refuses a used-up offer with 409.
        activity.onUseRequested();
        answer(BUTTON_POSITIVE);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.offers_activation_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void useWithoutCameraPermissionOnlyAsksForIt() {
        OfferDetailsActivity activity = open(1);
        View use = activity.findViewById(R.id.v_use_progress);
        View panel = activity.findViewById(R.id.scanning_slide_view);
        // With no mode set and no permission, the tap only asks for the camera.
        use.performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(View.GONE, panel.getVisibility());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once the permission is granted, the same tap opens the panel.
        use.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void confirmMessageFollowsTheOffersType() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.offers_activation_message_cashier), ActivationMessages.getMessage(1, context));
        assertEquals(context.getString(R.string.offers_activation_message_scan), ActivationMessages.getMessage(2, context));
        // A type without its own message, 7 here, gets the general one.
        assertEquals(context.getString(R.string.offers_activation_message), ActivationMessages.getMessage(7, context));
    }
}
