package language

class LanguageConfig {
    companion object {
        /**
         * Readers and writers must share this exact string, so a changed spelling no longer finds
         * values written under the old one.
         */
        const val KEY_LANGUAGE = "LANGUAFE"
        const val INVALID_ID = -2
    }
}
