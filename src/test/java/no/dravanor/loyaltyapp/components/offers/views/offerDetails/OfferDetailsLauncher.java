/*
 * Runs the offer details screen by hand rather than as a check. launch() writes the server
 * address, token and the optional language and activation mode, registers a camera, opens the
 * offer through OfferScreenTestBase and prints the screen. Each entry of the actions property is
 * then applied by act(), which also lets a second of looper time pass, and print() shows the
 * result. That includes a dialog still showing and any toast or started activity, the last two
 * consumed so later prints show only new ones. Actions are written as name or name:argument.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import static no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferScreenTestBase.setting;
import static no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferScreenTestBase.text;
import static no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferScreenTestBase.useLabel;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import loyalty.app.lib.modules.core.settings.Settings;
import loyalty.app.lib.modules.offers.R;

/**
 * Starts the app in its host, Robolectric, against a running offers server: writes the settings
 * that sign-in and the settings screen would write, opens the offer as the offers list would, and
 * prints what the screen shows, then again after each of the user's actions. Started by the
 * README's command; plain mvn test leaves it out. Properties: offer (1), url
 * (http://localhost:8080/), token (secret), language, mode, actions (comma-separated).
 */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailsLauncher {

    @Test
    public void launch() throws Exception {
        setting(Settings.API_URL, System.getProperty("url", "http://localhost:8080/"));
        setting(Settings.SESSION_TOKEN, System.getProperty("token", "secret"));
        // Each pair is a property name and the settings key it fills; an absent property leaves
        // that setting as the fresh app has it.
        for (String[] optional : new String[][]{{"language", Settings.LANGUAGE}, {"mode", Settings.ACTIVATION_MODE}}) {
            if (System.getProperty(optional[0]) != null) {
                setting(optional[1], System.getProperty(optional[0]));
            }
        }
        // Gives the scanning panel a camera with id 0 to open; a default CameraInfo faces back.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Integer.getInteger reads the offer property as an int, giving 1 when it is absent or not
        // a number.
        ActivityController<OfferDetailsActivity> controller = OfferScreenTestBase.launch(Integer.getInteger("offer", 1));
        print(controller.get());
        // An empty property splits into one empty string, which the isEmpty check skips, as it
        // does the empty item in like,,share.
        for (String action : System.getProperty("actions", "").split(",")) {
            if (!action.isEmpty()) {
                System.out.println("> " + action);
                // Splits at the first colon only, so type:A:B types A:B; wait, scan, type and nfc
                // need an argument, the others ignore it.
                act(controller, action.split(":", 2));
                print(controller.get());
            }
        }
    }

    private static void act(ActivityController<OfferDetailsActivity> controller, String[] action) throws Exception {
        OfferDetailsActivity activity = controller.get();
        // Taken before the switch: yes and no press buttons on the latest dialog Robolectric has
        // seen, which must exist.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        switch (action[0]) {
            case "like" -> activity.findViewById(R.id.ib_like).performClick();
            case "share" -> activity.findViewById(R.id.ib_share).performClick();
            case "close" -> activity.findViewById(R.id.ib_close).performClick();
            case "use" -> activity.findViewById(R.id.v_use_progress).performClick();
            case "grant" -> {
                // As the system's permission dialog would: the screen pauses and resumes
                shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
                controller.pause().resume();
            }
            case "yes" -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            case "no" -> dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Advances the main looper's clock by that many seconds, running the tasks posted for
            // that time, such as a countdown's ticks.
            case "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(action[1])));
            case "scan" -> OfferScreenTestBase.scan(activity, action[1]);
            case "type" -> {
                ((EditText) activity.findViewById(R.id.et_code)).setText(action[1]);
                activity.findViewById(R.id.b_send_code).performClick();
            }
            case "nocode" -> activity.findViewById(R.id.b_use_without_code).performClick();
            case "dismiss" -> activity.findViewById(R.id.b_close).performClick();
            // Delivers the tag intent to the running screen through onNewIntent rather than
            // starting another screen.
            case "nfc" -> controller.newIntent(OfferScreenTestBase.nfcIntent(action[1]));
            default -> throw new IllegalArgumentException("unknown action " + action[0]);
        }
        // A second of the app's time, for the server's answers and the panel's slide
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private static void print(OfferDetailsActivity activity) {
        System.out.println("---- offer details screen (" + Locale.getDefault() + ")" + (activity.isFinishing() ? ", closed" : ""));
        String[] names = {"caption", "header", "body", "usage", "expiry"};
        int[] ids = {R.id.tv_caption, R.id.tv_header, R.id.tv_body, R.id.tv_usage, R.id.tv_expiration};
        for (int i = 0; i < ids.length; i++) {
            // Only VISIBLE counts as shown, so INVISIBLE and GONE both print hidden.
            boolean shown = activity.findViewById(ids[i]).getVisibility() == View.VISIBLE;
            System.out.println(names[i] + ": " + (shown ? text(activity, ids[i]) : "(hidden)"));
        }
        System.out.println("liked: " + activity.findViewById(R.id.ib_like).isSelected());
        System.out.println("use button: " + useLabel(activity)
                + (activity.findViewById(R.id.v_use_progress).isEnabled() ? "" : " (not clickable)"));
        System.out.println("scanning panel: " + (activity.findViewById(R.id.scanning_slide_view).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may already be dismissed, so only one still showing is printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage() + " [yes/no]");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // Cleared so the same toast is not printed again after the next action.
            ShadowToast.reset();
        }
        // Drains every activity started since the last print: a chooser carries its inner intent,
        // a permission request carries the asked names under that extra key, and anything else
        // prints its class and data.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
            String[] permissions = started.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            System.out.println(inner != null ? "started: " + started.getStringExtra(Intent.EXTRA_TITLE) + " chooser, " + inner.getStringExtra(Intent.EXTRA_TEXT)
                    : permissions != null ? "asks for: " + String.join(", ", permissions)
                    : "started: " + started.getComponent().getShortClassName() + " " + started.getData());
        }
    }
}
