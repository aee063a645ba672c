/*
 * Holds the app-wide singleton graph built from AppModule. It exposes Settings, OffersConfig and
 * OffersApi, which dependent components such as OffersComponent can then inject.
 */
package loyalty.app.lib.modules.core.di;

import javax.inject.Singleton;

import dagger.Component;
import loyalty.app.lib.modules.core.settings.Settings;
import loyalty.app.lib.modules.offers.OffersConfig;
import no.dravanor.loyaltyapp.components.offers.api.OffersApi;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    Settings settings();

    OffersConfig offersConfig();

    OffersApi offersApi();
}
