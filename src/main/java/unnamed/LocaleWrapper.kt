/*
 * Forces the settings' language onto a context: the code is read through PusherApplication's
 * component on every call, then written into the process default locale and into this context's
 * configuration, which both updates its Resources in place and seeds the new context that is
 * returned, so callers must go on with the returned one.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.LocaleList
import no.dravanor.loyaltyapp.components.pusher.PusherApplication
import timber.log.Timber
import java.util.Locale

/**
 * Wraps the context with a forced locale.
 */
fun Context.wrapWithForcedLocale(): Context {

    // Throws ClassCastException unless the application is a PusherApplication.
    val app = this.applicationContext as PusherApplication
    val language = app.appComponent().settings().languageCode()
    Timber.d("Updating locale with $language")

    // Changes the default locale for the whole process, not only this context.
    Locale.setDefault(Locale(language))

    val resources = this.resources
    val config = resources.configuration

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        config.setLocales(LocaleList(Locale(language)))
    }

    // Runs on every API level; on N and later it also sets the locale list again to this one
    // locale.
    config.setLocale(Locale(language))

    // Also mutates this context's own Resources in place.
    resources.updateConfiguration(config, resources.displayMetrics)
    return createConfigurationContext(config)
}
