/*
 * Checks the locale applied at startup under a saved choice or under different system qualifiers.
 * restart asserts that the default locale equals the resources' first locale before returning it,
 * so each test checks both at once.
 */
package com.model.login

import com.model.app.MainApplication
import language.LanguageConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.AppStorage
import java.util.Locale

/** The language applied as the app starts: the saved choice, else the system's language. */
@RunWith(RobolectricTestRunner::class)
class LanguageStartTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun restart(): Locale {
        // A new MainApplication attached to the existing base context reapplies the language as a
        // cold start would.
        MainApplication().attachBaseContext(app.baseContext)
        assertEquals(Locale.getDefault(), app.resources.configuration.locales[0])
        return Locale.getDefault()
    }

    @Test
    fun savedChoiceIsApplied() {
        // The stored value 6 is expected to start the app with language code pt.
        AppStorage.putInt(6, LanguageConfig.KEY_LANGUAGE)
        assertEquals("pt", restart().language)
    }

    @Test
    @Config(qualifiers = "ar-rEG")
    fun withoutChoiceSystemLanguageIsApplied() {
        AppStorage.remove(LanguageConfig.KEY_LANGUAGE)
        assertEquals("ar", restart().language)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun unknownSystemLanguageFallsBackToEnglish() {
        AppStorage.remove(LanguageConfig.KEY_LANGUAGE)
        // With no saved choice and a de-DE system, the applied language is expected to be en.
        assertEquals("en", restart().language)
    }
}
