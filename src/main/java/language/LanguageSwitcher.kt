package language

import android.content.Context
import java.util.Locale

/** Applies a language id (see LocaleUtils) to the process and the context's resources. */
object LanguageSwitcher {
    fun applyLanguage(id: Int, context: Context) {
        val locale = LocaleUtils.getLocale(id)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun setLanguage(id: Int, context: Context) = applyLanguage(id, context)
}

typealias LanguageHelper = LanguageSwitcher
