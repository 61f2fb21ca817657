package com.base.common.utils

import androidx.activity.ComponentActivity
import com.opensource.svgaplayer.SVGAVideoEntity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The room's SVGA cache keeps a decoded animation while views show it and, once released, keeps at
 * most eight idle ones, dropping the least recently used.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSvgaHelperTest {

    @Test
    fun releasedAnimationsStayCachedUpToEightAndTheOldestIsDropped() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val helper = RoomSvgaHelper(activity)
        val urls = (0..8).map { "https://cdn.example/frame$it.svga" }

        for (url in urls) {
            helper.LoadCallback(url).onComplete(SVGAVideoEntity())
            helper.retainUrl(url.hashCode(), url)
            helper.unbindView(url.hashCode())
        }

        assertNull(helper.getCachedEntry(urls[0]))
        for (url in urls.drop(1)) {
            assertNotNull(helper.getCachedEntry(url))
        }
    }
}
