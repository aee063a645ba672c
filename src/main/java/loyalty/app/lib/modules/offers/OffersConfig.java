/*
 * Tells the presenter whether using an offer starts at once or opens the scanner.
 */
package loyalty.app.lib.modules.offers;

import no.dravanor.loyaltyapp.components.offers.tools.ActivationMode;

public interface OffersConfig {

    ActivationMode getActivationMode();
}
