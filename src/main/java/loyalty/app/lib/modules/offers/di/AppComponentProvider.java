/*
 * Gets the app-wide component from the Application, which must be a PusherApplication, or the cast
 * throws ClassCastException. The single INSTANCE holds no state.
 */
package loyalty.app.lib.modules.offers.di;

import android.app.Application;

import loyalty.app.lib.modules.core.di.AppComponent;
import no.dravanor.loyaltyapp.components.pusher.PusherApplication;

/**
 * Hands the offers module the app-wide component.
 */
public final class AppComponentProvider {

    public static final AppComponentProvider INSTANCE = new AppComponentProvider();

    private AppComponentProvider() {
    }

    public AppComponent get(Application application) {
        return ((PusherApplication) application).appComponent();
    }
}
