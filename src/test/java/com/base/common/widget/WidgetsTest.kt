package com.base.common.widget

import android.app.Application
import android.graphics.Outline
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.base.common.view.ImageRoundCircleView
import com.base.common.view.videoPhotoView.throttleClick
import com.base.common.widget.textview.CircleImageView
import com.cheers.samer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The privacy and chat settings screens' layouts: switches report taps and code changes, names scroll. */
    @Test
    fun settingsLayoutsSwitchAndMarquee() {
        val privacy = LayoutInflater.from(activity).inflate(R.layout.activity_privacy, null)
        val switch = privacy.findViewById<SwitchButton>(R.id.sbPrivacySettings)
        val changes = mutableListOf<Pair<Int, Boolean>>()
        switch.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                changes += view.id to isChecked
            }
        })

        switch.performClick()
        assertTrue(switch.isChecked)
        // The screens mute their own writes with a flag, because a write from code is reported too.
        switch.isChecked = false
        switch.isChecked = false
        assertEquals(listOf(R.id.sbPrivacySettings to true, R.id.sbPrivacySettings to false), changes)

        val chatSet = LayoutInflater.from(activity).inflate(R.layout.activity_chat_user_set, null)
        val nickname = chatSet.findViewById<MarqueeTextView>(R.id.tvNickname)
        assertEquals(TextUtils.TruncateAt.MARQUEE, nickname.ellipsize)
        assertTrue(nickname.isSelected)
        assertFalse(nickname.canScrollHorizontally(1))
    }

    @Test
    fun roundImagesClipToCircleOrCappedCorners() {
        val avatar = CircleImageView(activity)
        assertEquals(Rect(50, 0, 150, 100), outlineOf(avatar, 200, 100).first)

        val card = ImageRoundCircleView(activity)
        card.radius = 80f
        assertTrue(card.clipToOutline)
        // The radius is capped at half the shorter side.
        assertEquals(50f, outlineOf(card, 100, 120).second)
        card.radius = -4f
        assertFalse(card.clipToOutline)
    }

    @Test
    fun throttledClickDropsClicksWithinTheInterval() {
        val button = View(activity)
        var clicks = 0
        button.throttleClick(500L) { clicks++ }
        // The listener reads the wall clock.
        button.performClick()
        button.performClick()
        assertEquals(1, clicks)
        Thread.sleep(520)
        button.performClick()
        assertEquals(2, clicks)
    }

    private fun outlineOf(view: View, width: Int, height: Int): Pair<Rect, Float> {
        view.layout(0, 0, width, height)
        val outline = Outline()
        view.outlineProvider.getOutline(view, outline)
        val rect = Rect()
        outline.getRect(rect)
        return rect to outline.radius
    }
}
