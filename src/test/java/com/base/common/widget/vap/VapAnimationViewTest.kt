/*
 * Plays VAP animations from a local HTTP server that serves a 10,000-byte body at one path and a
 * 404 at another, counting hits to the first. playAndWait starts playing and runs the main looper
 * until the listener has recorded the expected number of events. The events list is cumulative, so
 * the cache test's second play waits for four events in total, not two. Each test instance gets
 * its own server, which is stopped after the test.
 */
package com.base.common.widget.vap

import android.app.Activity
import android.os.Looper
import com.base.common.utils.FileDownloadHelper
import com.base.common.utils.toCacheKey
import com.base.common.widget.svga.AnimListener
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class VapAnimationViewTest {


    /**
     * Bytes run 0 to 255 and repeat, so a truncated or reordered cache file fails the byte
     * comparison.
     */
    private val video = ByteArray(10_000) { it.toByte() }
    /**
     * Incremented on the server's thread and read only after playback has finished.
     */
    private var requests = 0
    /**
     * Port 0 lets the system pick a free port; url reads it back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/anim.mp4") { exchange ->
            requests++
            exchange.sendResponseHeaders(200, video.size.toLong())
            exchange.responseBody.use { it.write(video) }
        }
        createContext("/missing.mp4") { exchange ->
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    private fun playAndWait(view: VapAnimationView, url: String, events: List<String>, count: Int) {
        view.startPlay(url)
        // Returns as soon as enough events have arrived. After 500 rounds of about 10 ms it
        // returns anyway, and the caller's asserts report the shortfall.
        repeat(500) {
            if (events.size >= count) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A view on screen, as the players show it: the player posts its callbacks to the view. */
    private fun shownView() = Robolectric.buildActivity(Activity::class.java).setup().get().let { activity ->
        VapAnimationView(activity).also { activity.setContentView(it) }
    }

    private fun listenTo(view: VapAnimationView) = mutableListOf<String>().also { events ->
        view.animListener = object : AnimListener {
            override fun onStart() { events += "start" }
            override fun onFinish() { events += "finish" }
            override fun onError() { events += "error" }
        }
    }

    @Test
    fun urlIsDownloadedOnceIntoTheCacheThenPlayed() {
        val view = shownView()
        val events = listenTo(view)
        val url = url("/anim.mp4")

        playAndWait(view, url, events, 2)
        assertEquals(listOf("start", "finish"), events)
        // The cache file is named by the URL's cache key, under the mp4 download path.
        val cached = File(FileDownloadHelper.getDownloadPath("mp4"), "${url.toCacheKey()}.mp4")
        assertArrayEquals(video, cached.readBytes())

        // The same address plays from the cache, without a second request.
        playAndWait(view, url, events, 4)
        assertEquals(listOf("start", "finish", "start", "finish"), events)
        assertEquals(1, requests)
    }

    @Test
    fun failedDownloadReportsErrorAndLeavesNoFile() {
        val view = shownView()
        val events = listenTo(view)
        val url = url("/missing.mp4")

        playAndWait(view, url, events, 1)
        assertEquals(listOf("error"), events)
        assertFalse(File(FileDownloadHelper.getDownloadPath("mp4"), "${url.toCacheKey()}.mp4").exists())
        // A failed download also leaves the view's downloading flag cleared.
        assertFalse(view.downloading)
    }
}
