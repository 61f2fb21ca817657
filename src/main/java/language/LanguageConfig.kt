package language

class LanguageConfig {
    companion object {
        /**
         * Readers and writers must share this exact string, so a changed spelling no longer finds
         * values written under the old one.
         */
        const val KEY_LANGUAGE = "LANGUAFE"
        const val INVALID_ID = -2

        // Nothing stored means no choice: the system language decides at start-up.
        const val languageId = INVALID_ID
        val languageName: String? = null
        const val autoLanguageIndex = INVALID_ID
        const val defaultLanguage = INVALID_ID
        const val language = INVALID_ID

        // The same values under the names the language screen reads.
        const val LANGUAGE_KEY = KEY_LANGUAGE
        const val DEFAULT_INDEX = INVALID_ID
    }
}

typealias LanguageDefaults = LanguageConfig
