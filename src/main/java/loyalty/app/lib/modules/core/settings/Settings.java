/*
 * Reads the app's settings from the private "settings" shared preferences. Each getter returns the
 * stored string for its key or, when nothing is stored, a string resource as the default.
 */
package loyalty.app.lib.modules.core.settings;

import android.content.Context;
import android.content.SharedPreferences;

import loyalty.app.lib.modules.offers.R;

/**
 * The settings that sign-in and the settings screen write, with defaults from resources.
 */
public class Settings {

    public static final String PREFERENCES = "settings";
    public static final String LANGUAGE = "language";
    public static final String API_URL = "api_url";
    public static final String SESSION_TOKEN = "session_token";
    public static final String ACTIVATION_MODE = "activation_mode";

    private final Context context;
    private final SharedPreferences preferences;

    public Settings(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String languageCode() {
        return get(LANGUAGE, R.string.default_language);
    }

    public String apiUrl() {
        return get(API_URL, R.string.default_api_url);
    }

    public String sessionToken() {
        // Unlike the other getters, this one has no resource default. The interceptor in AppModule
        // reads it on every API request.
        return preferences.getString(SESSION_TOKEN, "");
    }

    /** The name of an offers ActivationMode. */
    public String activationMode() {
        return get(ACTIVATION_MODE, R.string.default_activation_mode);
    }

    /**
     * The default resource is resolved on every call, even when the key is stored, so it follows
     * the context's current resources.
     */
    private String get(String key, int defaultRes) {
        return preferences.getString(key, context.getString(defaultRes));
    }
}
