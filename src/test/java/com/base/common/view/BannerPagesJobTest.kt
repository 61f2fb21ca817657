package com.base.common.view

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import backend.awaitMain
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.base.common.view.web.H5WebActivity
import com.cheers.samer.R
import com.model.login.ui.activity.MainActivity
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The room tab's top banners (category 4): a web banner opens its page with the JS bridge, an image banner its picture. */
@RunWith(RobolectricTestRunner::class)
class BannerPagesJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = BackendServer.stop()

    /** Signs in, waits for the home banner that the operator set up, taps it; gives the screen it opens. */
    private fun tapBanner(type: String, title: String, image: String?, webUrl: String?): Intent {
        useBackend(app)
        Store.addBanner("4", image, title, type, webUrl)
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        // Retries until the banner view exists and realCount shows at least one banner, because
        // the banner list arrives from the back end on another thread.
        val banner = awaitMain { main.findViewById<Banner<*, *>>(R.id.bvpVoiceRoomRecommend)?.takeIf { it.realCount > 0 } }
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, so the current
        // item's holder is looked up there, waiting until it has been laid out.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        awaitMain { pages.findViewHolderForAdapterPosition(banner.currentItem) }.itemView.performClick()
        return nextScreen(app)
    }

    @Test
    fun webBannerLoadsItsPageAndTheBridgeAnswersThePage() {
        val url = "${BackendServer.root}/h5/event"
        val intent = tapBanner("web", "Summer event", null, url)
        val page = Robolectric.buildActivity(H5WebActivity::class.java, intent).setup().get()
        val web = shadowOf(page.agentWeb!!.webCreator.webView)

        assertEquals(url, web.lastLoadedUrl)
        assertEquals("Summer event", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The page calls the app through the object it was given, and gets its answers as JS calls.
        val bridge = web.getJavascriptInterface("android") as H5WebActivity
        bridge.setTopBarTitle("Rules")
        bridge.getLangCode()
        // Idling runs the title change and the JavaScript evaluation that the bridge calls queued
        // on the main thread, before either is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Rules", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The language code comes back as a call to language with a JSON string holding code en,
        // its quotes escaped once for JavaScript and once more for Kotlin.
        assertEquals("language(\"{\\\"code\\\":\\\"en\\\"}\")", web.lastEvaluatedJavascript)
        bridge.exitActivity()
        // The looper is idled again so the exit asked for through the bridge takes effect before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun imageBannerShowsItsPictureUnderItsTitle() {
        val intent = tapBanner("image", "Poster", "${BackendServer.root}/files/poster.png", null)
        val preview = Robolectric.buildActivity(ImagePreviewBannerActivity::class.java, intent).setup().get()

        assertEquals("Poster", preview.findViewById<TextView>(R.id.tvPreviewBannerImageTitle).text.toString())
        // The back button is looked up as a plain View, so the test does not depend on the back
        // button's widget class.
        preview.findViewById<android.view.View>(R.id.ibBack).performClick()
        assertTrue(preview.isFinishing)
    }
}
