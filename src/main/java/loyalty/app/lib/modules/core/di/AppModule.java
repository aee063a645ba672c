/*
 * Builds the app-wide objects from the Application given to the constructor: one Settings, an
 * OffersConfig that reads its mode from those settings, and one OffersApi. The OffersApi runs on
 * OkHttp and Gson through Retrofit, and every request it makes carries the current session token.
 */
package loyalty.app.lib.modules.core.di;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import loyalty.app.lib.modules.core.settings.Settings;
import loyalty.app.lib.modules.offers.OffersConfig;
import no.dravanor.loyaltyapp.components.offers.api.OffersApi;
import no.dravanor.loyaltyapp.components.offers.tools.ActivationMode;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Settings settings() {
        return new Settings(application);
    }

    @Provides
    OffersConfig offersConfig(Settings settings) {
        // The setting is read on every call, so a changed activation mode takes effect without a
        // rebuild. A stored name that matches no ActivationMode makes valueOf throw
        // IllegalArgumentException.
        return () -> ActivationMode.valueOf(settings.activationMode());
    }

    /** Signs every call with the session token and answers on the main looper. */
    @Provides
    @Singleton
    OffersApi offersApi(Settings settings) {
        // The interceptor reads the token for each request, so a token stored after sign-in
        // reaches this singleton client without recreating it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + settings.sessionToken())
                        .build()))
                .build();
        // This handler becomes Retrofit's callback executor below, so every OffersApi callback
        // runs on the main thread.
        Handler mainThread = new Handler(Looper.getMainLooper());
        // The base URL is read once, when this singleton is first built, so a later change to
        // api_url does not reach it. Retrofit rejects a base URL whose path does not end in a
        // slash.
        return new Retrofit.Builder()
                .baseUrl(settings.apiUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build()
                .create(OffersApi.class);
    }
}
