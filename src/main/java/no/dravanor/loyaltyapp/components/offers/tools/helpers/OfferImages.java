/*
 * Loads offer images off the main thread and turns images grey. All loads share one background
 * thread, so requests run one after another in the order they were made, and each decoded bitmap
 * is posted to the main looper before it is set on the view.
 */
package no.dravanor.loyaltyapp.components.offers.tools.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class OfferImages {

    private static final Executor LOADER = Executors.newSingleThreadExecutor();

    private OfferImages() {
    }

    /** Fetches the thumbnail, then the large image, and shows each as it comes in. */
    public static void loadImage(ImageView imageView, String thumbnail, String large, Context context) {
        // Bound to the main looper whatever the calling thread, so the post below always sets the
        // image on the main thread.
        Handler mainThread = new Handler(context.getMainLooper());
        LOADER.execute(() -> {
            // The thumbnail comes first, so a small image shows early and the large one then
            // replaces it. A null URL or a failed fetch is skipped and leaves the image that is
            // already shown.
            for (String url : new String[]{thumbnail, large}) {
                Bitmap bitmap = url == null ? null : fetch(url);
                if (bitmap != null) {
                    mainThread.post(() -> imageView.setImageBitmap(bitmap));
                }
            }
        });
    }

    private static Bitmap fetch(String url) {
        // Any I/O failure gives null, and BitmapFactory also returns null for bytes that are not
        // an image; the caller skips both.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Shows the image in grey, as for a used or sold-out offer. */
    public static void greyOut(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all colour and keeps only the brightness.
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
