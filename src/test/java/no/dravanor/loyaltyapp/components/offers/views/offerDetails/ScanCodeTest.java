/*
 * Covers using offer 2, which asks for a code, through the scanning panel: a QR code drawn into a
 * camera frame, an NFC tag delivered as a new intent, a typed code, and closing the panel. Each
 * route ends in the confirm dialog, and a right code starts the 20 second countdown. The last test
 * drives ScanningManager on its own and traces which tag codes it hands on.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import loyalty.app.lib.modules.core.settings.Settings;
import loyalty.app.lib.modules.offers.R;
import loyalty.app.lib.modules.offers.scanning.ui.ScanningManager;

public class ScanCodeTest extends OfferScreenTestBase {

    /** Opens offer 2, which needs a code, with the camera allowed, and taps use. */
    private OfferDetailsActivity openPanel(String mode) {
        setting(Settings.ACTIVATION_MODE, mode);
        // The camera and its permission are in place before the tap, so use opens the panel
        // instead of asking for the camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OfferDetailsActivity activity = open(2);
        activity.findViewById(R.id.v_use_progress).performClick();
        return activity;
    }

    private static void confirmAndWaitForCountdown(OfferDetailsActivity activity) {
        UseOfferTest.answer(BUTTON_POSITIVE);
        // Offer 2's countdown shows 20 s left once the server has accepted the code.
        waitFor(() -> useLabel(activity).equals("20 s left"));
    }

    @Test
    public void scannedQrCodeActivatesWithThatCode() throws Exception {
        OfferDetailsActivity activity = openPanel("QR_CODE");
        View panel = activity.findViewById(R.id.scanning_slide_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // In QR_CODE mode the NFC hint stays gone; NFC_AND_QR_CODE shows it.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_nfc_hint).getVisibility());
        scan(activity, "SHOES-20");
        confirmAndWaitForCountdown(activity);
        // One second of looper time lets the panel slide away after activation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void nfcTagActivatesWithItsCode() {
        OfferDetailsActivity activity = openPanel("NFC_AND_QR_CODE");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nfc_hint).getVisibility());
        controller.newIntent(nfcIntent("SHOES-TILL-2"));
        confirmAndWaitForCountdown(activity);
    }

    @Test
    public void typedWrongCodeIsRefused() {
        OfferDetailsActivity activity = openPanel("QR_CODE");
        ((EditText) activity.findViewById(R.id.et_code)).setText("WRONG");
        activity.findViewById(R.id.b_send_code).performClick();
        // The code reaches the server only once the confirm dialog is answered, and OffersServer
        // answers a code outside the offer's list with 400.
        UseOfferTest.answer(BUTTON_POSITIVE);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.offers_activation_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeHidesThePanelAtOnceAndTakesNoMoreTags() {
        OfferDetailsActivity activity = openPanel("NFC_AND_QR_CODE");
        activity.findViewById(R.id.b_close).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.scanning_slide_view).getVisibility());
        controller.newIntent(nfcIntent("SHOES-20"));
        // Closing stops tag handling, so no confirm dialog has appeared at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tagCodesAreHandedOnOnceUntilResetAndOnlyInNfcMode() {
        List<String> codes = new ArrayList<>();
        // A Kotlin function type called from Java must return Unit.INSTANCE.
        Function1<String, Unit> collect = code -> {
            codes.add(code);
            return Unit.INSTANCE;
        };
        // Trace: the first A is collected and the second dropped, stop drops B, reset lets A
        // through again, and a manager built with false drops C, leaving A, A.
        ScanningManager manager = new ScanningManager(null, true);
        manager.handleIntent(nfcIntent("A"), collect);
        manager.handleIntent(nfcIntent("A"), collect);
        manager.stop();
        manager.handleIntent(nfcIntent("B"), collect);
        manager.reset();
        manager.handleIntent(nfcIntent("A"), collect);
        new ScanningManager(null, false).handleIntent(nfcIntent("C"), collect);
        assertEquals(List.of("A", "A"), codes);
    }
}
