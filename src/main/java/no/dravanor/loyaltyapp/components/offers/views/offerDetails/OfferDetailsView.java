/*
 * Every call is void: the presenter only tells the offer details screen what to show or do, from
 * the offer and its loading, liked and use-button states to the scanning panel, the confirm and
 * activation dialogs, the countdown, sharing, external links, three error messages and closing.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.tools.customViews.OfferDetailsProgressView;
import no.dravanor.loyaltyapp.components.offers.tools.display.OfferDisplay;

/** What the presenter asks of the offer details screen. */
public interface OfferDetailsView {

    void showOffer(OfferRRO offer, OfferDisplay display, int duration);

    void showOfferDetails(OfferRRO offer, boolean updateImage);

    void setLoading(boolean loading);

    void setLiked(boolean liked);

    void shareOffer(String url);

    void setProgressState(OfferDetailsProgressView.ViewState viewState);

    void setScanningVisible(boolean visible);

    void hideScanningView();

    void showConfirmDialog(int type, String code, String message, String title);

    void showActivationDialog(String code, String message, String title);

    void startTimer(OfferRRO offer);

    void openExternalUrl(String externalUrl);

    void showUnknownError();

    void showSessionExpired();

    void showActivationError();

    void closeScreen();
}
