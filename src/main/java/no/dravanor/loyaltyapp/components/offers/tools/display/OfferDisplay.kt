package no.dravanor.loyaltyapp.components.offers.tools.display

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferActivationTextsRRO

/** The texts that the offer details screen shows. */
class OfferDisplay(
    val caption: String?,
    val header: String?,
    val body: String?,
    val activationTexts: OfferActivationTextsRRO?
)
