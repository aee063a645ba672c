/*
 * Activity-scoped component that injects OfferDetailsActivity. It takes Settings, OffersConfig and
 * OffersApi from the AppComponent it depends on, and the Activity from ActivityModule.
 */
package loyalty.app.lib.modules.offers.di.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

import dagger.Component;
import loyalty.app.lib.modules.core.di.AppComponent;
import loyalty.app.lib.modules.offers.di.module.ActivityModule;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsActivity;

@OffersComponent.ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface OffersComponent {

    void inject(OfferDetailsActivity activity);

    /** Dagger lets a component that depends on a singleton one only have a scope of its own. */
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    @interface ActivityScope {
    }
}
