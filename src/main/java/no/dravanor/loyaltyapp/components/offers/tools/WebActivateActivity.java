/*
 * Opens the URL carried as the intent's data in a full-screen WebView. The Companion's
 * createIntent builds that intent with the URI set as its data.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the web page on which an offer is used.
 */
public class WebActivateActivity extends AppCompatActivity {

    /**
     * A static Companion instance, so that callers reach createIntent through
     * WebActivateActivity.Companion.
     */
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // A plain WebViewClient makes links tapped on the page load in this WebView instead of
        // being passed to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getData().toString());
    }

    public static final class Companion {

        private Companion() {
        }

        public Intent createIntent(Context context, Uri uri) {
            return new Intent(context, WebActivateActivity.class).setData(uri);
        }
    }
}
