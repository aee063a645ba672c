/*
 * Holds an offer, and the texts for using it, as Gson reads them from the offers API. The
 * presenter turns isUsedOrSoldOut into the use button's USED or READY state.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import no.dravanor.loyaltyapp.components.offers.tools.display.OfferDisplay

/** An offer as the offers API sends it. A null usage limit means no limit. */
class OfferRRO(
    val id: Int,
    val type: Int,
    val thumbnailImage: String?,
    val largeImage: String?,
    val liked: Boolean,
    val display: OfferDisplay,
    val usageCount: Int,
    val usageLimit: Int?,
    val soldOut: Boolean,
    val expirationDate: String?,
    val activationSeconds: Int,
    val shareUrl: String?,
    val externalUrl: String?
) {
    /**
     * Sold out wins. Otherwise the limit is reached when the uses equal or pass it, so 3 of 3
     * counts as used and 2 of 3 does not; a null limit never counts as used.
     */
    val isUsedOrSoldOut: Boolean
        get() = soldOut || (usageLimit != null && usageCount >= usageLimit)
}

/** The server's own texts for using an offer; each may be missing. */
class OfferActivationTextsRRO(
    val description: String?,
    val button: String?,
    val dialogTitle: String?,
    val dialogMessage: String?
)
