/*
 * Lays out medal images in a wrapping Flexbox, optionally cut off after a set number of lines.
 * Each showMedals overload first moves the current ImageView children into a reuse queue and
 * removes every child. It then adds one child per medal, and getImageView takes queued views
 * before creating new ones. The divider drawable turns the configured spacing into gaps between
 * items and between lines. onMeasure measures twice so that children past maxLines drop out of
 * layout, and clearMedals releases the images of both attached and queued views.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.base.common.base.app.App
import com.base.common.utils.CommonUtils
import com.base.common.utils.DensityUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageLoader
import com.base.common.utils.ViewUtils
import com.base.common.utils.resolveUrl
import com.bumptech.glide.Glide
import com.cheers.samer.R
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class RoomUserMedalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * First-in, first-out pool of detached ImageViews: the show methods fill it before
     * removeAllViews, getImageView drains it from the front, and clearMedals empties it.
     */
    private val cache = LinkedList<ImageView>()


    var dividerHorizontal = 0

    var dividerVertical = 0

    var maxLines = Int.MAX_VALUE

    init {

        // The three values are read by position in the styleable array, so indices 0, 1 and 2 must
        // match the attribute order of that styleable.
        val array = context.obtainStyledAttributes(attrs, R.styleable.meals_style)

        dividerHorizontal = array.getDimension(0, 0f).toInt()

        dividerVertical = array.getDimension(1, 0f).toInt()

        maxLines = array.getInt(2, Int.MAX_VALUE)

        array.recycle()

        flexWrap = FlexWrap.WRAP

        // The drawable has no colour, so only its size counts: Flexbox uses the intrinsic width as
        // the gap between items and the height as the gap between lines. Both getters read the
        // fields on every call, so changing them later takes effect on the next layout.
        setDividerDrawable(object : ColorDrawable() {

            override fun getIntrinsicHeight(): Int {

                return dividerVertical
            }

            override fun getIntrinsicWidth(): Int {

                return dividerHorizontal
            }
        })

        setShowDivider(SHOW_DIVIDER_MIDDLE)
    }

    private fun getImageView(): ImageView {

        val iv = if (cache.size > 0) {
            cache.removeAt(0)
        } else {
            ImageView(context)

        }
        iv.adjustViewBounds = true
        // A recycled view may have been set GONE by onMeasure in an earlier layout, so it is made
        // visible again here.
        iv.visibility = View.VISIBLE

        return iv
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // After the first pass, flexLines.getOrNull(maxLines) is the first line beyond the limit.
        // With maxLines 2 and a third line starting at child 7, children 0 to 6 stay and the rest
        // become GONE. If there are no extra lines, this returns after the single pass.
        val index = flexLines.getOrNull(maxLines)?.firstIndex ?: return

        // 超过最大行数的子View隐藏
        children.forEachIndexed { i, view ->

            ViewUtils.setVisibleOrGone(view, i < index)
        }
        // Measures again so the GONE children no longer take space and the line list is rebuilt.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Every medal is 24dp high. A bean's own view is used as given; otherwise a pooled ImageView
     * is loaded through Glide with fitCenter. The padding map is looked up by the bean, which as a
     * data class matches on both picUrl and view.
     */
    fun showMedals(medals: ArrayList<MedalViewBean>, paddingMap: LinkedHashMap<MedalViewBean, Float>?) {

        val childCount = childCount
        val context = App.instance
        val medalHeight = DensityUtils.toPx(context, 24F)


        // Only ImageView children go back to the pool; other views are just dropped by
        // removeAllViews.
        for (index in 0 until childCount) {
            (getChildAt(index) as? ImageView)?.let {

                cache.add(it)
            }
        }

        removeAllViews()

        for (bean in medals) {

            val imageView = bean.view ?: getImageView().also {
                Glide.with(it).load(resolveUrl(bean.picUrl)).fitCenter().into(it)
            }

            val padding = paddingMap?.get(bean) ?: 0F

            // Padding is applied top and bottom inside the fixed height, so it shrinks the image:
            // a padding of 2 leaves 20dp of a 24dp slot.
            val imagePadding = if (padding > 0) {
                DensityUtils.toPx(context, padding)
            } else {
                0
            }

            imageView.setPadding(0, imagePadding, 0, imagePadding)

            addView(imageView, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, medalHeight))
        }
    }

    /**
     * The caller sets the height in dp. A null entry still gets an empty slot, but no padding
     * lookup is made for it.
     */
    fun showMedals(medals: List<String?>, medalHeight: Float, paddingMap: LinkedHashMap<String, Float>?) {

        val childCount = childCount

        val height = DensityUtils2.dpToPx(medalHeight)

        for (index in 0 until childCount) {
            (getChildAt(index) as? ImageView)?.let { cache.add(it) }
        }

        removeAllViews()

        for (url in medals) {

            val imageView = getImageView()

            val padding = url?.let { paddingMap?.get(it) } ?: 0F

            val imagePadding = if (padding > 0) {
                DensityUtils2.dpToPx(padding)
            } else {
                0
            }

            imageView.setPadding(0, imagePadding, 0, imagePadding)

            addView(imageView, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height))

            CommonUtils.loadImage(
                imageView, resolveUrl(url),
                DensityUtils2.dpToPx(30),
                height,
            )
            CommonUtils.loadImage(
                imageView, resolveUrl(url),
                0,
                height,
            )
        }
    }

    // The address lists under the names the room lists call; the Float is the medal height in dp.
    fun setMedals(medals: List<String>?, medalHeight: Float, paddingMap: LinkedHashMap<String, Float>? = null) =
        showMedals(medals.orEmpty(), medalHeight, paddingMap)

    /**
     * Same as clearMedals.
     */
    fun clear() = clearMedals()

    fun clearMedals() {

        // Runs before removeAllViews so that the child indices are still valid.
        repeat(childCount) { index ->

            (getChildAt(index) as? ImageView)?.apply {

                ImageLoader.recycle(this)

                setImageDrawable(null)
            }
        }

        removeAllViews()

        // Pooled views are released too, so the next show call starts by creating fresh
        // ImageViews.
        cache.forEach {
            ImageLoader.recycle(it)
            it.setImageDrawable(null)
        }
        cache.clear()
    }

    fun setMedals(images: List<String>?, medalHeight: Float) = showMedals(images, medalHeight)

    /**
     * A null list leaves the view empty, with the old ImageViews moved into the pool. This variant
     * applies no padding.
     */
    fun showMedals(images: List<String>?, medalHeight: Float) {

        val context = App.instance
        val childCount = childCount
        val height = DensityUtils.toPx(context, medalHeight)

        for (index in 0 until childCount) {
            (getChildAt(index) as? ImageView)?.let {
                cache.add(it)
            }
        }

        removeAllViews()

        images?.forEach { url ->
            val imageView = getImageView()
            addView(imageView, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height))
            CommonUtils.loadImage(
                imageView, resolveUrl(url),
                0,
                height,
            )
        }
    }

    typealias Medal = MedalViewBean

    typealias MedalItem = MedalViewBean

    /**
     * Used as the paddingMap key, so equality depends on both properties.
     */
    data class MedalViewBean(

        @SerializedName("picUrl") val picUrl: String?,

        @SerializedName("view") val view: View?
    )
}
