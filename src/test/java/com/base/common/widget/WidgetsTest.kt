package com.base.common.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.common.view.ImageRoundCircleView
import com.base.common.view.videoPhotoView.throttleClick
import com.base.common.widget.textview.CircleImageView
import com.cheers.samer.R
import com.model.room.ui.dialog.voiceroom.FixGridLayoutSpacingLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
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

    /** The rank podiums: a tagged child takes its design box scaled to the stage, the stage centred. */
    @Test
    fun palaceRankScalesAndCentresTaggedChildren() {
        val layout = PalaceRankLayout(activity)
        val child = View(activity).apply { tag = "palace:0,136,75,50" }
        layout.addView(child, ConstraintLayout.LayoutParams(0, 0).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        })
        activity.setContentView(layout)
        val exactly = View.MeasureSpec.EXACTLY
        layout.measure(View.MeasureSpec.makeMeasureSpec(750, exactly), View.MeasureSpec.makeMeasureSpec(1000, exactly))
        layout.layout(0, 0, 750, 1000)

        // The height leaves less room than the width, so it sets the zoom.
        val density = activity.resources.displayMetrics.density
        val zoom = (1000 - (136 + 80 + 126) * density) / 394f
        assertEquals((75 * zoom).toInt(), child.width)
        assertEquals((50 * zoom).toInt(), child.height)
        // The 375-wide design stage, scaled, stands in the middle: its left edge is half the spare width in.
        assertEquals((750 - 375 * zoom) / 2, child.left.toFloat(), 1f)
    }

    /** The rank countdown reads the time it was last given, also when it drops below an hour. */
    @Test
    fun rankCountdownReadsAShorterTimeWhole() {
        val countdown = RankCountDownLayout(activity)
        countdown.setText("01:00:00")
        countdown.setText("59:59")

        assertEquals("59:59", (0 until countdown.childCount).joinToString("") { (countdown.getChildAt(it) as TextView).text })
    }

    /** A rounded layout without a background of its own still cuts its children to its corners. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun radiusLayoutsCutTheirChildrenToTheirCorners() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.cornerRadius, "20px").build()
        for (layout in listOf(CustomRadiusFrameLayout(activity, attrs), com.model.room.widgets.CustomRadiusFrameLayout(activity, attrs))) {
            layout.addView(View(activity).apply { setBackgroundColor(Color.RED) })
            val host = FrameLayout(activity).apply { addView(layout) }
            val exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
            host.measure(exactly, exactly)
            host.layout(0, 0, 100, 100)
            val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            host.draw(Canvas(bitmap))

            assertEquals(Color.RED, bitmap.getPixel(50, 50))
            assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0))
        }
    }

    /** The room dialogs' grid manager lays a list out in the spans it is given. */
    @Test
    fun fixGridManagerLaysItemsOutInItsSpans() {
        val list = RecyclerView(activity)
        list.layoutManager = FixGridLayoutSpacingLayoutManager(activity, 4)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 10 }) {}

            override fun getItemCount() = 8

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        val exactly = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        list.measure(exactly, exactly)
        list.layout(0, 0, 400, 400)

        assertEquals(8, list.childCount)
        assertEquals(100, list.getChildAt(1).left)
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
