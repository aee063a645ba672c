/*
 * Holds what the offer screen tests share. Before each test it starts a fresh OffersServer on a
 * free loopback port and points the app's settings at it with its token, and after each test it
 * stops it. open() keeps the last ActivityController for recreate and newIntent calls, while the
 * static helpers need no server, so OfferDetailsLauncher uses them too. Server answers come on
 * other threads, so every wait goes through waitFor, which pumps the main looper.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import loyalty.app.lib.modules.core.settings.Settings;
import loyalty.app.lib.modules.offers.R;
import loyalty.app.lib.modules.offers.scanning.ui.ScanningFragment;
import no.dravanor.loyaltyapp.components.offers.tools.customViews.OfferDetailsProgressView;
import offersserver.OffersServer;

/** Starts the offers server stand-in for each test and opens the screen as the offers list would. */
@RunWith(RobolectricTestRunner.class)
public abstract class OfferScreenTestBase {

    /**
     * The bearer token the server demands; a test that writes another token into the settings gets
     * its calls refused with 401.
     */
    protected static final String TOKEN = "test-token";
    protected OffersServer server;
    protected ActivityController<OfferDetailsActivity> controller;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which url() then reports; the data path is
        // relative to the working directory.
        server = new OffersServer(0, TOKEN, Paths.get("stubs/server/offers.json"));
        setting(Settings.API_URL, server.url());
        setting(Settings.SESSION_TOKEN, TOKEN);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Writes a setting as sign-in or the settings screen would. */
    static void setting(String key, String value) {
        // Mode 0 is MODE_PRIVATE; commit() writes before returning, so a screen started next sees
        // the value.
        RuntimeEnvironment.getApplication().getSharedPreferences(Settings.PREFERENCES, 0).edit().putString(key, value).commit();
    }

    protected OfferDetailsActivity open(int offerId) {
        controller = launch(offerId);
        return controller.get();
    }

    /** Launches the screen and runs it until the offer is shown or the screen closes. */
    static ActivityController<OfferDetailsActivity> launch(int offerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferDetailsActivity.class).putExtra("OFFER_ID", offerId);
        // setup() runs create, start, postCreate, resume and visible, so the screen is resumed and
        // shown when it returns.
        ActivityController<OfferDetailsActivity> controller = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup();
        OfferDetailsActivity activity = controller.get();
        // A non-empty header means the offer arrived; finishing covers the error paths, which
        // would otherwise wait out the timeout.
        waitFor(() -> activity.isFinishing() || text(activity, R.id.tv_header).length() > 0);
        return controller;
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs everything queued on the main looper, including results the server's threads
            // posted, and yield lets those threads go on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    static String text(OfferDetailsActivity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** The use button's label. */
    static String useLabel(OfferDetailsActivity activity) {
        OfferDetailsProgressView progress = activity.findViewById(R.id.v_use_progress);
        return ((TextView) progress.getChildAt(1)).getText().toString();
    }

    /** Shows the code as a QR code to the scanning panel's camera, in one preview frame (NV21). */
    static void scan(OfferDetailsActivity activity, String code) throws Exception {
        Field cameraField = ScanningFragment.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        // Reads the private camera field of the fragment tagged ScanningFragment, so the frame
        // goes to the very camera that fragment opened.
        Camera camera = (Camera) cameraField.get(activity.getFragmentManager().findFragmentByTag("ScanningFragment"));
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qrCode = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds a full-size luma plane followed by interleaved chroma at half resolution each
        // way: for 640 by 480 that is 307200 plus 153600 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            // Luma is 0 for a dark module and 255 for a light one; every chroma byte is 128,
            // meaning no colour.
            frame[i] = (byte) (i >= size.width * size.height ? 128 : qrCode.get(i % size.width, i / size.width) ? 0 : 255);
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** What a tag with the code in a text record gives the screen. */
    static Intent nfcIntent(String code) {
        return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).setType("text/plain").putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                new Parcelable[]{new NdefMessage(NdefRecord.createTextRecord("en", code))});
    }
}
