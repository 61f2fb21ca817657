package com.base.common.view.web

import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.TextView
import backend.idleUntil
import com.cheers.samer.R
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
 * is saved to the album only as a PNG, JPEG or WebP.
 */
@RunWith(RobolectricTestRunner::class)
class H5WebBridgeTest {

    private val app = RuntimeEnvironment.getApplication()
    private val page = Robolectric.buildActivity(
        H5WebActivity::class.java, Intent(app, H5WebActivity::class.java).putExtra("url", "http://127.0.0.1/h5/")
            .putExtra("title", "Recharge")
    ).setup().get()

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
}
