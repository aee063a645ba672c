/*
 * Renders one offer's detail screen and serves as the view that OfferDetailsPresenter drives: the
 * presenter loads and activates the offer, and it calls back into this activity for texts, images,
 * dialogs, toasts, progress, the countdown and the scanning panel. onCreate runs Dagger injection
 * before anything else, then sets the layout, attaches the view, builds the ScanningManager and
 * loads the offer whose id came in the launching intent. After recreation the id comes from the
 * saved bundle instead. showOffer wires the click handlers and builds the slide-in scanning panel
 * with its ScanningFragment, so slideUp exists only after the first showOffer. Activation enters
 * the presenter from the use button, from codes carried by new intents and from confirm buttons in
 * dialogs.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import android.Manifest;
import android.app.Application;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AndroidDialogsKt;

import loyalty.app.lib.modules.core.ui.Toaster;
import loyalty.app.lib.modules.core.ui.navigation.NavigationDelegate;

import loyalty.app.lib.modules.offers.OffersConfig;
import loyalty.app.lib.modules.offers.R;
import loyalty.app.lib.modules.offers.di.AppComponentProvider;
import loyalty.app.lib.modules.offers.di.component.DaggerOffersComponent;
import loyalty.app.lib.modules.offers.di.component.OffersComponent;
import loyalty.app.lib.modules.offers.di.module.ActivityModule;
import loyalty.app.lib.modules.offers.scanning.ui.ScanningFragment;
import loyalty.app.lib.modules.offers.scanning.ui.ScanningManager;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferActivationTextsRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.tools.ActivationMode;
import no.dravanor.loyaltyapp.components.offers.tools.WebActivateActivity;
import no.dravanor.loyaltyapp.components.offers.tools.customViews.OfferDetailsProgressView;
import no.dravanor.loyaltyapp.components.offers.tools.display.OfferDisplay;
import no.dravanor.loyaltyapp.components.offers.tools.helpers.ActivationMessages;
import no.dravanor.loyaltyapp.components.offers.tools.helpers.OfferImages;
import no.dravanor.loyaltyapp.components.offers.tools.helpers.OfferTexts;
import no.dravanor.loyaltyapp.components.offers.tools.helpers.TextViews;

/**
 * Each injected or late-set field is checked before use, and UninitializedPropertyAccessException
 * is thrown if a callback arrives before that field has been set.
 */
public final class OfferDetailsActivity extends AppCompatActivity implements OfferDetailsView, ScanningFragment.Listener {

    /**
     * Injected in initComponent; its activation mode decides whether the use button needs the
     * camera and whether NFC_AND_QR_CODE is passed as the flag to ScanningManager and
     * ScanningFragment.
     */
    @Inject
    public OffersConfig config;

    /**
     * Created lazily by findViewCached; it maps layout ids to views and is never cleared for the
     * life of the activity.
     */
    private HashMap<Integer, View> viewCache;
    @Inject
    public NavigationDelegate navigationDelegate;
    @Inject
    public OfferDetailsPresenter presenter;
    /**
     * Built in initComponent and kept after it has injected this activity's fields.
     */
    public OffersComponent component;
    /**
     * Created in onCreate, so onNewIntent, stopScanning or setScanningVisible calls that come
     * before then throw.
     */
    public ScanningManager scanningManager;
    /**
     * Assigned only in showOffer, so setScanningVisible or dismissScanner called before the offer
     * is first shown throws.
     */
    public SlideUp slideUp;
    /**
     * Boxed so that "not yet known" stays null; onSaveInstanceState writes it only when set.
     */
    private Integer offerId;

    /**
     * Makes the close button behave exactly like the Back key.
     */
    private final void setupCloseButton() {
        findViewCached(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OfferDetailsActivity.this.onBackPressed();
            }
        });
    }

    private final void initComponent() {
        DaggerOffersComponent.Builder builder = DaggerOffersComponent.builder();
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        builder.appComponent(AppComponentProvider.INSTANCE.get(application));
        builder.activityModule(new ActivityModule(this));
        OffersComponent component = builder.build();
        Intrinsics.checkNotNullExpressionValue(component, "DaggerOffersComponent.bu…\n                .build()");
        this.component = component;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        component.inject(this);
    }

    /**
     * Called by the countdown that startTimer hands to the progress view, when that countdown
     * ends.
     */
    private final void onTimerFinished() {
        OfferDetailsPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onTimerFinished();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Used by dismissScanner after the panel has been hidden.
     */
    private final void stopScanning() {
        ScanningManager scanningManager = this.scanningManager;
        if (scanningManager != null) {
            scanningManager.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scanningManager");
            throw null;
        }
    }

    /**
     * Short toast here, while activation errors and an expired session use long ones.
     */
    @Override
    public void showUnknownError() {
        Toaster.show(this, R.string.error_unknown, Toast.LENGTH_SHORT);
    }

    @Override
    public void hideScanningView() {
        setScanningVisible(false);
    }

    /**
     * Routes the link through WebActivateActivity's intent factory instead of a generic VIEW
     * intent.
     */
    @Override
    public void openExternalUrl(String externalUrl) {
        Intrinsics.checkNotNullParameter(externalUrl, "externalUrl");
        // Uri.parse does not validate, so any string yields a Uri here.
        Uri uri = Uri.parse(externalUrl);
        Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(externalUrl)");
        startActivity(WebActivateActivity.Companion.createIntent(this, uri));
    }

    @Override
    public void onUseRequested() {
        OfferDetailsPresenter presenter = this.presenter;
        if (presenter != null) {
            // Activation starts without a code. Scanned or typed codes go through activateWithCode
            // instead.
            presenter.activate(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void showActivationError() {
        Toaster.show(this, R.string.offers_activation_error, Toast.LENGTH_LONG);
    }

    /**
     * Partial refresh after the offer's state changes: the usage text is always updated, but the
     * image is greyed only when updateImage is set and the offer is used or sold out. This method
     * never removes the grey.
     */
    @Override
    public void showOfferDetails(OfferRRO offerRRO, boolean updateImage) {
        Intrinsics.checkNotNullParameter(offerRRO, "offer");
        if (updateImage && offerRRO.isUsedOrSoldOut()) {
            ImageView imageView = (ImageView) findViewCached(R.id.iv_offer_image);
            Intrinsics.checkNotNullExpressionValue(imageView, "iv_offer_image");
            OfferImages.greyOut(imageView);
        }
        TextView textView = (TextView) findViewCached(R.id.tv_usage);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_usage");
        // Passes INVISIBLE, where showOffer passes GONE for its other texts.
        TextViews.setTextOrHide(textView, OfferTexts.getUsageText(offerRRO, this), View.INVISIBLE);
    }

    @Override
    public void setLoading(boolean loading) {
        ((OfferDetailsProgressView) findViewCached(R.id.v_use_progress)).setLoadingInProgress(loading);
    }

    /**
     * Null message falls back to the web-activation text and null title to the default dialog
     * title. For example, showActivationDialog("X", null, null) shows both defaults, and Yes calls
     * confirmActivation("X").
     */
    @Override
    public void showActivationDialog(final String code, String message, String title) {
        if (message == null) {
            message = getString(R.string.offers_activation_in_web_dialog);
        }
        String dialogTitle = title == null ? getString(R.string.offers_activation_dialog_title) : title;
        Intrinsics.checkNotNullExpressionValue(message, "message");
        // Captures the code that opened the dialog, so Yes confirms that same code.
        final class ActivationConfirm extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
            ActivationConfirm() {
                super(1);
            }

            @Override
            public Unit invoke(DialogInterface dialogInterface) {
                Intrinsics.checkNotNullParameter(dialogInterface, "it");
                OfferDetailsActivity.this.getPresenter().confirmActivation(code);
                return Unit.INSTANCE;
            }
        }
        // Anko calls this on the builder as receiver: Yes confirms, and No uses the shared
        // do-nothing ActivationDialogCancel.
        final class ActivationDialogSetup extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
            ActivationDialogSetup() {
                super(1);
            }

            @Override
            public Unit invoke(AlertBuilder<? extends DialogInterface> dialog) {
                Intrinsics.checkNotNullParameter(dialog, "$receiver");
                dialog.positiveButton(android.R.string.yes, new ActivationConfirm());
                dialog.negativeButton(android.R.string.no, ActivationDialogCancel.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        // The dialog is shown at once; nothing here keeps a reference to dismiss it later.
        AndroidDialogsKt.alert(this, message, dialogTitle, new ActivationDialogSetup()).show();
    }

    /**
     * The countdown length is the offer's activation seconds converted to milliseconds, e.g. 30
     * seconds becomes 30000 ms. When it ends, onTimerFinished tells the presenter.
     */
    @Override
    public void startTimer(OfferRRO offerRRO) {
        Intrinsics.checkNotNullParameter(offerRRO, "offerRRO");
        final class TimerFinishedCallback extends Lambda<Unit> implements Function0<Unit> {
            TimerFinishedCallback() {
                super(0);
            }

            @Override
            public Unit invoke() {
                OfferDetailsActivity.this.onTimerFinished();
                return Unit.INSTANCE;
            }
        }
        ((OfferDetailsProgressView) findViewCached(R.id.v_use_progress)).startCountdown(OfferTexts.getActivationSeconds(offerRRO) * 1000, new TimerFinishedCallback());
    }

    /**
     * A code delivered from outside goes down the same presenter.activate path as codes read from
     * intents in onNewIntent.
     */
    @Override
    public void activateWithCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        OfferDetailsPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.activate(code);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Passes the presenter's chosen state straight to the progress view that holds the use button.
     */
    @Override
    public void setProgressState(OfferDetailsProgressView.ViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "newState");
        ((OfferDetailsProgressView) findViewCached(R.id.v_use_progress)).setViewState(viewState);
    }

    /**
     * Replaces the base context with the one from wrapWithForcedLocale before the activity uses
     * it, so every getString and resource lookup here goes through the wrapped context.
     */
    @Override
    protected void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        super.attachBaseContext(unnamed.LocaleWrapperKt.wrapWithForcedLocale(context));
    }

    @Override
    public void showSessionExpired() {
        Toaster.show(this, R.string.offers_session_expired, Toast.LENGTH_LONG);
    }

    /**
     * The selected state of the like button stands for "liked"; the click handler in showOffer
     * reads it back to request the opposite.
     */
    @Override
    public void setLiked(boolean liked) {
        ImageButton imageButton = (ImageButton) findViewCached(R.id.ib_like);
        Intrinsics.checkNotNullExpressionValue(imageButton, "ib_like");
        imageButton.setSelected(liked);
    }

    /**
     * Same layout as showActivationDialog, but a null message is looked up from ActivationMessages
     * by type, so type matters only then. No uses ConfirmDialogCancel.
     */
    @Override
    public void showConfirmDialog(int type, final String code, String message, String title) {
        final class ConfirmClick extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
            ConfirmClick() {
                super(1);
            }

            @Override
            public Unit invoke(DialogInterface dialogInterface) {
                Intrinsics.checkNotNullParameter(dialogInterface, "it");
                OfferDetailsActivity.this.getPresenter().confirmActivation(code);
                return Unit.INSTANCE;
            }
        }
        final class ConfirmDialogSetup extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
            ConfirmDialogSetup() {
                super(1);
            }

            @Override
            public Unit invoke(AlertBuilder<? extends DialogInterface> dialog) {
                Intrinsics.checkNotNullParameter(dialog, "$receiver");
                dialog.positiveButton(android.R.string.yes, new ConfirmClick());
                dialog.negativeButton(android.R.string.no, ConfirmDialogCancel.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        // A null title falls back to the same default title that the activation dialog uses.
        AndroidDialogsKt.alert(this, message == null ? ActivationMessages.getMessage(type, this) : message, title == null ? getString(R.string.offers_activation_dialog_title) : title, new ConfirmDialogSetup()).show();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Full render once the offer has loaded. It fills every text, sets the like state, wires the
     * like, share and use clicks, and builds the scanning panel and fragment. The duration is
     * given in seconds.
     */
    @Override
    public void showOffer(final OfferRRO offerRRO, OfferDisplay display, int duration) {
        Intrinsics.checkNotNullParameter(offerRRO, "offer");
        Intrinsics.checkNotNullParameter(display, "display");
        ImageView imageView = (ImageView) findViewCached(R.id.iv_offer_image);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_offer_image");
        // The offer id becomes the image's transition name as a string, e.g. id 42 gives "42".
        imageView.setTransitionName(String.valueOf(offerRRO.getId()));
        OfferImages.loadImage(imageView, offerRRO.getThumbnailImage(), offerRRO.getLargeImage(), this);
        // Unlike showOfferDetails, this greys the image whenever the offer is used or sold out.
        if (offerRRO.isUsedOrSoldOut()) {
            OfferImages.greyOut(imageView);
        }
        TextView textView = (TextView) findViewCached(R.id.tv_usage);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_usage");
        // A description from the server's activation texts wins; only when it is absent is the
        // computed usage text shown.
        OfferActivationTextsRRO activationTexts = offerRRO.getDisplay().getActivationTexts();
        String description = activationTexts != null ? activationTexts.getDescription() : null;
        if (description == null) {
            description = OfferTexts.getUsageText(offerRRO, this);
        }
        TextViews.setTextOrHide(textView, description, View.INVISIBLE);
        // Expiration, caption, header and body collapse with GONE when they have nothing to show.
        TextView textView2 = (TextView) findViewCached(R.id.tv_expiration);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_expiration");
        TextViews.setTextOrHide(textView2, OfferTexts.getExpirationText(offerRRO, this), View.GONE);
        TextView textView3 = (TextView) findViewCached(R.id.tv_caption);
        Intrinsics.checkNotNullExpressionValue(textView3, "tv_caption");
        TextViews.setTextOrHide(textView3, display.getCaption(), View.GONE);
        TextView textView4 = (TextView) findViewCached(R.id.tv_header);
        Intrinsics.checkNotNullExpressionValue(textView4, "tv_header");
        TextViews.setTextOrHide(textView4, display.getHeader(), View.GONE);
        TextView textView5 = (TextView) findViewCached(R.id.tv_body);
        Intrinsics.checkNotNullExpressionValue(textView5, "tv_body");
        TextViews.setTextOrHide(textView5, display.getBody(), View.GONE);
        ImageButton imageButton = (ImageButton) findViewCached(R.id.ib_like);
        Intrinsics.checkNotNullExpressionValue(imageButton, "ib_like");
        imageButton.setSelected(offerRRO.getLiked());
        // The click sends the opposite of the current selection and does not toggle the button
        // itself. For example, selected=true sends onLikeClicked(id, false), and the icon changes
        // only when the presenter calls setLiked.
        findViewCached(R.id.ib_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OfferDetailsPresenter presenter = OfferDetailsActivity.this.getPresenter();
                int id = offerRRO.getId();
                ImageButton likeButton = (ImageButton) OfferDetailsActivity.this.findViewCached(R.id.ib_like);
                Intrinsics.checkNotNullExpressionValue(likeButton, "ib_like");
                presenter.onLikeClicked(id, !likeButton.isSelected());
            }
        });
        findViewCached(R.id.ib_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OfferDetailsActivity.this.getPresenter().onShareClicked();
            }
        });
        // Button text is overridden only when the activation texts provide one; otherwise the
        // progress view keeps whatever it already shows.
        OfferActivationTextsRRO activationTexts2 = offerRRO.getDisplay().getActivationTexts();
        String button = activationTexts2 != null ? activationTexts2.getButton() : null;
        if (button != null) {
            ((OfferDetailsProgressView) findViewCached(R.id.v_use_progress)).setButtonText(button);
        }
        ((OfferDetailsProgressView) findViewCached(R.id.v_use_progress)).setDuration(duration, TimeUnit.SECONDS);
        final class UseClick extends Lambda<Unit> implements Function0<Unit> {
            UseClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // Scanning needs the camera unless the offer is activated immediately
                if (OfferDetailsActivity.this.getConfig().getActivationMode() != ActivationMode.IMMEDIATE
                        && ContextCompat.checkSelfPermission(OfferDetailsActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // This branch only asks for the permission with request code 0; activation
                    // does not start in it.
                    ActivityCompat.requestPermissions(OfferDetailsActivity.this, new String[]{Manifest.permission.CAMERA}, 0);
                } else {
                    // Reached in IMMEDIATE mode, or once the camera permission has been granted.
                    OfferDetailsActivity.this.getPresenter().startActivation();
                }
                return Unit.INSTANCE;
            }
        }
        ((OfferDetailsProgressView) findViewCached(R.id.v_use_progress)).setClickListener(new UseClick());
        // The panel sits in scanning_slide_view, starts hidden and slides in from the end edge.
        SlideUpBuilder builder = new SlideUpBuilder(findViewCached(R.id.scanning_slide_view));
        builder.withStartState(SlideUp.State.HIDDEN);
        builder.withStartGravity(Gravity.END);
        builder.b(true);
        builder.withInterpolator(new FastOutSlowInInterpolator());
        builder.b(false);
        SlideUp slideUp = builder.build();
        Intrinsics.checkNotNullExpressionValue(slideUp, "SlideUpBuilder(scanning_…\n                .build()");
        // Stored for later calls from setScanningVisible and dismissScanner.
        this.slideUp = slideUp;
        // Uses the platform fragment manager. replace, rather than add, means a second showOffer
        // swaps out the old ScanningFragment instead of stacking another one, and commit applies
        // it asynchronously.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        OffersConfig offersConfig = this.config;
        if (offersConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        // The fragment gets the same NFC_AND_QR_CODE flag that onCreate gave ScanningManager.
        transaction.replace(R.id.scanning_slide_view, ScanningFragment.newInstance(offersConfig.getActivationMode() == ActivationMode.NFC_AND_QR_CODE), "ScanningFragment").commit();
    }

    // Looks a view up once and keeps it for later calls
    public View findViewCached(int viewId) {
        // The map is created on first use, so the cache costs nothing until a view is needed.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(viewId);
        // A null lookup is stored too, but get then returns null, so ids missing from the layout
        // are looked up again on every call.
        if (view != null) {
            return view;
        }
        View foundView = findViewById(viewId);
        this.viewCache.put(viewId, foundView);
        return foundView;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Must come before super.onCreate and before any field access, because every injected
        // field is null until inject runs.
        initComponent();
        super.onCreate(bundle);
        NavigationDelegate navigationDelegate = this.navigationDelegate;
        if (navigationDelegate != null) {
            // The layout is installed through the navigation delegate instead of a direct
            // setContentView, so findViewCached only works after this line.
            navigationDelegate.setContentView(R.layout.activity_offers_details);
            OfferDetailsPresenter presenter = this.presenter;
            if (presenter != null) {
                // The view is attached before loadOffer so the presenter has somewhere to deliver
                // results.
                presenter.attachView(this);
                setupCloseButton();
                OffersConfig offersConfig = this.config;
                if (offersConfig != null) {
                    this.scanningManager = new ScanningManager(this, offersConfig.getActivationMode() == ActivationMode.NFC_AND_QR_CODE);
                    // Loads only on first creation; after recreation onRestoreInstanceState
                    // reloads from the saved id instead.
                    if (bundle == null) {
                        Intent intent = getIntent();
                        Bundle extras = intent != null ? intent.getExtras() : null;
                        // Bundle.getInt returns 0 when the key is absent, so a missing OFFER_ID
                        // loads offer 0. Only missing extras make checkNotNull throw.
                        Integer id = extras != null ? Integer.valueOf(extras.getInt("OFFER_ID")) : null;
                        Intrinsics.checkNotNull(id);
                        this.offerId = id;
                        OfferDetailsPresenter currentPresenter = this.presenter;
                        if (currentPresenter != null) {
                            currentPresenter.loadOffer(id);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
    }

    /**
     * Detaching lets the presenter stop calling back into an activity that is being destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OfferDetailsPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detachView();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Each intent delivered to the running activity is handed to ScanningManager, and any code it
     * reports goes straight to presenter.activate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        final class ScannedCodeHandler extends Lambda<Unit> implements Function1<String, Unit> {
            ScannedCodeHandler() {
                super(1);
            }

            @Override
            public Unit invoke(String scannedCode) {
                Intrinsics.checkNotNullParameter(scannedCode, "it");
                OfferDetailsActivity.this.getPresenter().activate(scannedCode);
                return Unit.INSTANCE;
            }
        }
        ScanningManager scanningManager = this.scanningManager;
        if (scanningManager != null) {
            scanningManager.handleIntent(intent, new ScannedCodeHandler());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scanningManager");
            throw null;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        // Android calls this only when saved state exists, so it pairs with the bundle != null
        // branch in onCreate.
        super.onRestoreInstanceState(bundle);
        if (bundle != null) {
            // Uses the same "OFFER_ID" key as the launch intent and onSaveInstanceState; if the
            // key is absent, getInt yields 0.
            this.offerId = bundle.getInt("OFFER_ID");
        }
        OfferDetailsPresenter presenter = this.presenter;
        if (presenter != null) {
            Integer savedOfferId = this.offerId;
            Intrinsics.checkNotNull(savedOfferId);
            // Reloads the offer because the branch in onCreate skipped loading when a bundle was
            // present.
            presenter.loadOffer(savedOfferId);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        NavigationDelegate navigationDelegate = this.navigationDelegate;
        if (navigationDelegate != null) {
            // Lets the navigation delegate refresh its own state each time the screen returns to
            // the foreground.
            navigationDelegate.onResume();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // The id is written before super so it sits in the same bundle that onRestoreInstanceState
        // reads.
        if (bundle != null) {
            Integer currentOfferId = this.offerId;
            if (currentOfferId != null) {
                bundle.putInt("OFFER_ID", currentOfferId);
            }
        }
        super.onSaveInstanceState(bundle);
    }

    /**
     * Hides the panel without animation, then stops scanning; setScanningVisible(false) instead
     * animates and only resets the manager.
     */
    @Override
    public void dismissScanner() {
        SlideUp slideUp = this.slideUp;
        if (slideUp != null) {
            slideUp.hideImmediately();
            stopScanning();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("slideUp");
        throw null;
    }

    /**
     * Sends plain text formed as the share message, one space, then the URL, through a chooser
     * titled with the share button string.
     */
    @Override
    public void shareOffer(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.offers_share_offer_message) + " " + url);
        startActivity(Intent.createChooser(intent, getString(R.string.offers_share_offer_button)));
    }

    /**
     * Used by the inner click handler in showOffer; it throws instead of returning null if
     * injection has not run.
     */
    public final OffersConfig getConfig() {
        OffersConfig offersConfig = this.config;
        if (offersConfig != null) {
            return offersConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("config");
        throw null;
    }

    /**
     * The manager is reset on every call, whether the panel is being shown or hidden, and show and
     * hide both animate.
     */
    @Override
    public void setScanningVisible(boolean visible) {
        ScanningManager scanningManager = this.scanningManager;
        if (scanningManager != null) {
            scanningManager.reset();
            if (visible) {
                SlideUp slideUp = this.slideUp;
                if (slideUp != null) {
                    slideUp.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("slideUp");
                    throw null;
                }
            } else {
                SlideUp slideUp = this.slideUp;
                if (slideUp != null) {
                    slideUp.hide();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("slideUp");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scanningManager");
            throw null;
        }
    }

    /**
     * Inner listeners and dialog callbacks go through this accessor, so a presenter that is not
     * yet injected fails loudly instead of throwing NullPointerException.
     */
    public final OfferDetailsPresenter getPresenter() {
        OfferDetailsPresenter offerDetailsPresenter = this.presenter;
        if (offerDetailsPresenter != null) {
            return offerDetailsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
