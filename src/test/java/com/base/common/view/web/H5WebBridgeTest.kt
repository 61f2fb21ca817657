package com.base.common.view.web

import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.awaitMain
import backend.idleUntil
import backend.useBackend
import com.cheers.samer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/**
 * The in-app web page: its bar shows the back control and the page's title over the page; the page's picture download
 * is saved to the album only as a PNG, JPEG or WebP; only the app's own pages get the request headers and open screens.
 */
@RunWith(RobolectricTestRunner::class)
class H5WebBridgeTest {

    private val app = RuntimeEnvironment.getApplication()
    private val page = Robolectric.buildActivity(
        H5WebActivity::class.java, Intent(app, H5WebActivity::class.java).putExtra("url", "http://127.0.0.1/h5/")
            .putExtra("title", "Recharge")
    ).setup().get()

    @After
    fun stopServer() = BackendServer.stop()

    /** The answer the page gets to downloading [picture]. */
    private fun download(picture: String): String {
        val web = page.agentWeb!!.webCreator.webView
        web.evaluateJavascript("", null)
        page.onDownloadPicture(false, picture)
        idleUntil { shadowOf(web).lastEvaluatedJavascript != "" }
        return shadowOf(web).lastEvaluatedJavascript
    }

    private fun answer(success: Boolean, message: String) =
        "onDownloadPictureCallback(\"{\\\"message\\\":\\\"$message\\\",\\\"success\\\":$success}\")"

    @Test
    fun thePageShowsItsBarWithBackAndTitleOverThePage() {
        val back = page.findViewById<View>(R.id.flTitleBack)
        val title = page.findViewById<TextView>(R.id.tvTitle)
        val web = page.findViewById<View>(R.id.flWebViewH5)
        assertEquals("Recharge", title.text.toString())
        assertTrue(back.width > 0 && title.width > 0 && web.height > 0 && web.top >= maxOf(back.bottom, title.bottom))
        back.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun onlyImageDataIsSavedToTheAlbum() {
        // The host has no media store: the album's first picture is written to this stream.
        val album = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album)
        val bytes = Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.NO_WRAP)

        assertEquals(answer(false, "Failed"), download("data:image/gif;base64,$bytes"))
        assertEquals(answer(false, "Failed"), download("data:image/png,$bytes"))
        assertEquals(0, album.size())
        assertEquals(answer(true, "Success"), download("data:image/png;base64,$bytes"))
        assertEquals(listOf<Byte>(1, 2, 3), album.toByteArray().toList())
    }

    @Test
    fun onlyTheAppsOwnPagesGetTheHeadersAndOpenScreens() {
        useBackend(app)
        val web = page.agentWeb!!.webCreator.webView
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1")
        for ((url, own) in listOf("https://example.org/" to false, "http://127.0.0.1/h5/" to true)) {
            web.loadUrl(url)
            web.evaluateJavascript("", null)
            page.getConfig()
            page.goActivity(false, "/model_base_common/H5WebActivity")
            page.goNewH5WebActivity(false, "https://example.org/")
            page.goNewH5WebActivity(false, "http://127.0.0.1/h5/rank")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(own, shadowOf(web).lastEvaluatedJavascript.startsWith("getAppRequestHeaders("))
            // The router starts screens from its own thread: an own page's two are awaited.
            val opened = ArrayList<String?>()
            if (own) awaitMain { generateSequence { shadowOf(app).nextStartedActivity }.mapTo(opened) { it.getStringExtra("url") }.takeIf { it.size >= 2 } }
            assertEquals(if (own) listOf(null, "http://127.0.0.1/h5/rank") else emptyList<String?>(), opened.sortedBy { it.orEmpty() })
        }
    }
}
