package com.base.common.utils

import android.app.Application
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import drarotia.SystemConfigBean
import storage.AppStorage

@RunWith(RobolectricTestRunner::class)
class CommonHelpersTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** Image addresses are asked of the CDN at the size the view shows them. */
    @Test
    fun imageUrlsAskTheCdnForTheShownSize() {
        val url = "https://cdn.example.test/a.png"
        assertEquals("$url?x-oss-process=image%2Fresize%2Cw_200", ImageUrlUtils.resizeUrl(url, 200, 300))
        assertEquals("$url?x-oss-process=image%2Fresize%2Ch_300", ImageUrlUtils.resizeUrl(url, 0, 300))
        assertEquals(url, ImageUrlUtils.resizeUrl(url, 0, null))
        assertEquals("/local/a.png", ImageUrlUtils.resizeUrl("/local/a.png", 200, 300))
        // An address that already names a process gets the resize appended to it.
        assertEquals(
            "$url?x-oss-process=image%2Fquality%2Cq_80%2Cimage%2Fresize%2Cw_100",
            ImageUrlUtils.resizeUrl("$url?x-oss-process=image/quality,q_80", 100, null)
        )
    }

    /** The password fields take no spaces and show or hide the typed text on the eye icon. */
    @Test
    fun passwordFieldDropsSpacesAndTogglesVisibility() {
        val field = EditText(app)
        val eye = ImageView(app)
        PasswordFieldHelper.applyInputFilter(field)
        PasswordFieldHelper.bindPasswordToggle(field, eye)

        field.setText("se cret ")
        assertEquals("secret", field.text.toString())
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        eye.performClick()
        assertTrue(field.transformationMethod is HideReturnsTransformationMethod)
        eye.performClick()
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
    }

    private data class Config(val baseUrl: String?, val version: Int)

    /** Settings objects are kept as JSON; storing null deletes one and unreadable JSON reads as none. */
    @Test
    fun keyValueStoreKeepsObjects() {
        AppStorage.initialize(app)
        AppStorage.putObject(Config("http://127.0.0.1/", 3), "cfg")
        assertEquals(Config("http://127.0.0.1/", 3), AppStorage.getObject("cfg", Config::class.java))

        AppStorage.putObject(null, "cfg")
        assertNull(AppStorage.getObject("cfg", Config::class.java))

        AppStorage.putString("cfg", "{not json")
        assertNull(AppStorage.getObject("cfg", Config::class.java))
    }

    /** Relative picture paths from the back end are joined to the configured OSS prefix with one slash. */
    @Test
    fun relativePathsJoinTheOssPrefix() {
        AppStorage.initialize(app)
        SystemConfigHelper.systemConfig = SystemConfigBean("https://oss.example.test/", null, null, null, null, null)
        assertEquals("https://oss.example.test/a/b.png", resolveUrl("/a/b.png"))
        assertEquals("https://oss.example.test/a/b.png", resolveUrl("a/b.png"))
        assertEquals("http://127.0.0.1/y.png", resolveUrl("http://127.0.0.1/y.png"))
        assertEquals("", resolveUrl(null))
    }
}
