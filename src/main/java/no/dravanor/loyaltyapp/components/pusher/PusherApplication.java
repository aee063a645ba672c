/*
 * Builds the app's dependency graph once per process, after planting Timber's debug tree in every
 * build, and hands it out through appComponent(), which gives null until onCreate has run;
 * wrapWithForcedLocale reaches the settings through it.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.app.Application;

import loyalty.app.lib.modules.core.di.AppComponent;
import loyalty.app.lib.modules.core.di.AppModule;
import loyalty.app.lib.modules.core.di.DaggerAppComponent;
import timber.log.Timber;

public class PusherApplication extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent appComponent() {
        return appComponent;
    }
}
