/*
 * Keeps the loaded offer as the state that share, use and the end of the countdown read, so
 * loadOffer must succeed before those run. Each API call is enqueued with a Reply whose callbacks
 * run on the main thread, through the executor set in AppModule, and check the view first. A use
 * runs in order: startActivation, then activate with a code or null, then confirmActivation after
 * the user agrees, then onTimerFinished when the countdown ends.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import javax.inject.Inject;

import loyalty.app.lib.modules.offers.OffersConfig;
import no.dravanor.loyaltyapp.components.offers.api.OffersApi;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferActivationTextsRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.tools.ActivationMode;
import no.dravanor.loyaltyapp.components.offers.tools.customViews.OfferDetailsProgressView.ViewState;
import no.dravanor.loyaltyapp.components.offers.tools.helpers.OfferTexts;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads, likes, shares and uses one offer through the offers API, and tells the view what to show.
 * Answers that come after the view is detached are dropped.
 */
public class OfferDetailsPresenter {

    private final OffersApi api;
    private final OffersConfig config;
    private OfferDetailsView view;
    /**
     * The offer from the last successful load or use; each success replaces it with the server's
     * copy.
     */
    private OfferRRO offer;

    @Inject
    public OfferDetailsPresenter(OffersApi api, OffersConfig config) {
        this.api = api;
        this.config = config;
    }

    public void attachView(OfferDetailsView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadOffer(int id) {
        // Reply(true) turns this loading off again when the answer arrives.
        view.setLoading(true);
        api.getOffer(id).enqueue(new Reply<OfferRRO>(true) {
            @Override
            void onSuccess(OfferRRO loaded) {
                offer = loaded;
                view.showOffer(loaded, loaded.getDisplay(), OfferTexts.getActivationSeconds(loaded));
                // For example, an offer at 3 of 3 uses, or sold out, gets USED; otherwise it gets
                // READY.
                view.setProgressState(stateOf(loaded));
            }

            @Override
            void onFailed() {
                // A failed load leaves nothing to show, so the screen closes after the session or
                // error message.
                view.closeScreen();
            }
        });
    }

    /**
     * Likes show no loading (Reply(false)), and the view changes only once the server accepts; a
     * failure shows an error and leaves the like state as it was.
     */
    public void onLikeClicked(int id, boolean liked) {
        (liked ? api.like(id) : api.unlike(id)).enqueue(new Reply<Void>(false) {
            @Override
            void onSuccess(Void body) {
                view.setLiked(liked);
            }
        });
    }

    public void onShareClicked() {
        // Needs the loaded offer; a null share URL is passed on as it is.
        view.shareOffer(offer.getShareUrl());
    }

    public void startActivation() {
        // IMMEDIATE goes straight to the confirm step without a code; QR_CODE and NFC_AND_QR_CODE
        // show the scanner instead.
        if (config.getActivationMode() == ActivationMode.IMMEDIATE) {
            activate(null);
        } else {
            view.setScanningVisible(true);
        }
    }

    /** Asks the user to confirm the use, with the server's texts where it has them. */
    public void activate(String code) {
        // The server's dialog texts are optional as a group and one by one; any that are missing
        // go to the view as null.
        OfferActivationTextsRRO texts = offer.getDisplay().getActivationTexts();
        String message = texts != null ? texts.getDialogMessage() : null;
        String title = texts != null ? texts.getDialogTitle() : null;
        // An offer with an external URL gets the activation dialog. Others get the confirm dialog,
        // which is also given the offer type.
        if (offer.getExternalUrl() != null) {
            view.showActivationDialog(code, message, title);
        } else {
            view.showConfirmDialog(offer.getType(), code, message, title);
        }
    }

    public void confirmActivation(String code) {
        view.setLoading(true);
        api.activate(offer.getId(), code).enqueue(new Reply<OfferRRO>(true) {
            @Override
            void onSuccess(OfferRRO activated) {
                // The answer is the offer after this use, so the count that stateOf reads when the
                // timer ends is current.
                offer = activated;
                view.hideScanningView();
                // An external URL means the use happens on that page, so no countdown runs.
                // Otherwise the countdown starts and the button shows ACTIVE.
                if (activated.getExternalUrl() != null) {
                    view.openExternalUrl(activated.getExternalUrl());
                    view.showOfferDetails(activated, true);
                } else {
                    view.startTimer(activated);
                    view.setProgressState(ViewState.ACTIVE);
                }
            }

            @Override
            void onRefused() {
                // A refusal other than 401 shows the activation error instead of the general one.
                // onFailed does nothing here, so the screen stays open.
                view.showActivationError();
            }
        });
    }

    /**
     * Recomputes READY or USED from the offer returned by the last use; it is USED, for example,
     * when that use reached the limit.
     */
    public void onTimerFinished() {
        view.setProgressState(stateOf(offer));
        view.showOfferDetails(offer, true);
    }

    private static ViewState stateOf(OfferRRO offer) {
        return offer.isUsedOrSoldOut() ? ViewState.USED : ViewState.READY;
    }

    /** One call's answer: 401 is an expired session, any other failure an unknown error. */
    private abstract class Reply<T> implements Callback<T> {

        /**
         * Whether the call turned on the view's loading; if so, the answer turns it off.
         */
        private final boolean loading;

        Reply(boolean loading) {
            this.loading = loading;
        }

        abstract void onSuccess(T body);

        /** The server refused the call with a status other than 401. */
        void onRefused() {
            view.showUnknownError();
        }

        /** After the error is shown. */
        void onFailed() {
        }

        /** False when the view is gone; else ends the loading that the call started. */
        private boolean arrived() {
            // Loading ends for every answer that finds the view, success or failure, so the
            // spinner does not outlive the call.
            if (view != null && loading) {
                view.setLoading(false);
            }
            return view != null;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Answers that arrive after detachView are dropped before anything touches the view.
            if (!arrived()) {
                return;
            }
            // Any 2xx status counts as success; for Void calls the body is null.
            if (response.isSuccessful()) {
                onSuccess(response.body());
                return;
            }
            // For example, 401 shows the session-expired message, while 404 or 500 go to
            // onRefused; onFailed runs after either.
            if (response.code() == 401) {
                view.showSessionExpired();
            } else {
                onRefused();
            }
            onFailed();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            if (!arrived()) {
                return;
            }
            // Network failures and unreadable bodies end up here. onRefused is not called, so
            // confirmActivation shows the general error for them.
            view.showUnknownError();
            onFailed();
        }
    }
}
