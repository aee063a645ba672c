/*
 * Runs the scanning panel. While the fragment is resumed, it opens the first camera and feeds
 * every preview frame to a ZXing QR reader; it also passes a typed code and the two button actions
 * to the host activity, which must implement Listener. The camera is opened in onResume and
 * released in onPause, while the preview surface arrives separately through the SurfaceHolder
 * callbacks, and showPreview joins the two whichever comes first. lastCode is shared by frame
 * decoding and onResume, so a scanned code is reported once per resume.
 */
package loyalty.app.lib.modules.offers.scanning.ui;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import loyalty.app.lib.modules.offers.R;

/**
 * The scanning panel: decodes QR codes from the camera's preview frames, takes a typed code, and
 * offers use without a code. Its activity is the Listener.
 */
public class ScanningFragment extends Fragment implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Argument key for whether the NFC hint is shown.
     */
    private static final String ARG_NFC = "nfc";

    /**
     * One reader serves every frame and is used only from the preview callback.
     */
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * Non-null only between onResume and onPause, and only when the permission and a camera were
     * present.
     */
    private Camera camera;
    private Camera.Size previewSize;
    private SurfaceHolder surface;
    /**
     * The last code handed on from a frame. It is cleared in onResume, so the same code can be
     * reported again after a pause.
     */
    private String lastCode;

    public interface Listener {

        void activateWithCode(String code);

        void onUseRequested();

        void dismissScanner();
    }

    /**
     * The flag goes into the arguments so that it survives the system recreating the fragment.
     */
    public static ScanningFragment newInstance(Boolean nfc) {
        ScanningFragment fragment = new ScanningFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_NFC, nfc);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The host activity must implement Listener, or every call throws ClassCastException. The
     * activity is looked up on each call rather than stored, so it is always the one currently
     * attached.
     */
    private Listener listener() {
        return (Listener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scanning, container, false);
        // Reads the flag that newInstance put in the arguments; false hides the hint with GONE,
        // which also frees its space.
        view.findViewById(R.id.tv_nfc_hint).setVisibility(getArguments().getBoolean(ARG_NFC) ? View.VISIBLE : View.GONE);
        EditText codeField = view.findViewById(R.id.et_code);
        view.findViewById(R.id.b_send_code).setOnClickListener(v -> {
            // Surrounding whitespace is trimmed and a blank field sends nothing; for example, "
            // AB12 " is sent as "AB12". Typed codes skip the lastCode check, so the same code can
            // be sent again.
            String code = codeField.getText().toString().trim();
            if (!code.isEmpty()) {
                listener().activateWithCode(code);
            }
        });
        view.findViewById(R.id.b_use_without_code).setOnClickListener(v -> listener().onUseRequested());
        view.findViewById(R.id.b_close).setOnClickListener(v -> listener().dismissScanner());
        ((SurfaceView) view.findViewById(R.id.sv_camera)).getHolder().addCallback(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forgetting the last code lets a code scanned before the pause be reported again.
        lastCode = null;
        // Without the camera permission, or with no camera at all, no preview runs, but the typed
        // code and the buttons still work. No permission is requested here.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && Camera.getNumberOfCameras() > 0) {
            // Camera 0 is the first camera the device lists.
            camera = Camera.open(0);
            // The frame size is read before the preview starts, so onPreviewFrame slices the data
            // with the right width and height.
            previewSize = camera.getParameters().getPreviewSize();
            // The callback is set before startPreview, so the first frames are decoded too.
            camera.setPreviewCallback(this);
            // The surface may already exist or may come later through surfaceCreated; showPreview
            // handles both orders.
            showPreview();
            camera.startPreview();
        }
    }

    @Override
    public void onPause() {
        // The callback is cleared before stopping and releasing, so no frame arrives for a
        // released camera. Setting the field to null makes showPreview skip and lets the next
        // onResume open the camera again.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    /** Hands on each new code that a frame holds; frames without one are passed over. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            // The first width × height bytes of the frame are taken as luminance; a 640 × 480
            // preview, for example, gives 307,200 bytes. They are cropped at 0,0 to the full
            // frame, without horizontal reversal.
            String code = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, previewSize.width, previewSize.height, 0, 0, previewSize.width, previewSize.height, false)))).getText();
            // Many frames in a row hold the same code, so it is handed on once, and a different
            // code replaces it. lastCode is null after onResume, so the first code always goes
            // through.
            if (!code.equals(lastCode)) {
                lastCode = code;
                // The camera was opened on the main thread in onResume, so the preview callback,
                // and with it this listener call, runs on that thread's looper.
                listener().activateWithCode(code);
            }
        } catch (ReaderException e) {
            // No code in this frame
        }
    }

    /**
     * Links the camera and the surface only when both exist. It is called from both onResume and
     * surfaceCreated, so their order does not matter.
     */
    private void showPreview() {
        if (camera != null && surface != null) {
            try {
                camera.setPreviewDisplay(surface);
            } catch (IOException e) {
                // The frames still come without a preview on screen
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so that a camera opened later in onResume can draw on it.
        surface = holder;
        showPreview();
    }

    /**
     * Surface size changes are ignored because decoding uses the camera's preview size, not the
     * surface's.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that showPreview never hands the camera a destroyed surface; the camera
        // itself is released in onPause.
        surface = null;
    }
}
