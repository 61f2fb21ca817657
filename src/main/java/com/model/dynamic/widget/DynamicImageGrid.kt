/*
 * Custom ViewGroup that shows up to nine images in a grid of equal square cells. setImages first
 * cancels and removes the old children, then picks the column count from the image count, adds one
 * ImageView per image and starts its Glide load. onMeasure derives the cell size from the
 * available width and the column count, and onLayout places the cells row by row, mirrored in
 * right-to-left layouts. The loader is kept so clearViews can cancel the requests it started.
 */
package com.model.dynamic.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.cheers.samer.R
import com.model.chat.ui.activity.DispatchingClickListener

class DynamicImageGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * 4dp gap in pixels, between both columns and rows. At density 3.0 this is 12 px.
     */
    private val spacing =
        (4f * resources.displayMetrics.density).toInt()

    /**
     * Set by setImages and read by both measure and layout, so it must not change without a new
     * layout pass.
     */
    private var columns = 3
    private var loader: RequestManager? = null

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val availableWidth =
            (width - paddingLeft - paddingRight).coerceAtLeast(0)
        // Worked example: width 1000, no padding, spacing 12 and 3 columns give (1000 - 24) / 3 =
        // 325 px. Integer division drops the leftover pixel.
        val itemSize =
            ((availableWidth - spacing * (columns - 1)) / columns)
                .coerceAtLeast(0)
        // Ceiling division: 5 children in 3 columns need 2 rows.
        val rows = (childCount + columns - 1) / columns
        val height = if (rows == 0) {
            0
        } else {
            // With 2 rows of 325 px and 12 px spacing this is 662 plus the vertical padding.
            paddingTop +
                rows * itemSize +
                spacing * (rows - 1) +
                paddingBottom
        }
        val childWidthSpec = MeasureSpec.makeMeasureSpec(
            itemSize,
            MeasureSpec.EXACTLY
        )
        for (index in 0 until childCount) {
            // The same exact spec is used for width and height, so every cell is a square whatever
            // the child's layout params say.
            getChildAt(index).measure(
                childWidthSpec,
                childWidthSpec
            )
        }
        // The width is taken as offered, and the height is resolved against the parent's
        // constraint, so a tighter limit can cut off lower rows.
        setMeasuredDimension(
            width,
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val column = index % columns
            val itemOffset =
                column * (child.measuredWidth + spacing)
            val childLeft = if (
                layoutDirection == LAYOUT_DIRECTION_RTL
            ) {
                // Mirrors the columns so that column 0 sits against the right padding. With
                // itemOffset 337 and a 325 px cell in a 1000 px view, the left edge is 1000 - 337
                // - 325 = 338.
                width - paddingRight -
                    itemOffset - child.measuredWidth
            } else {
                paddingLeft + itemOffset
            }
            // The row is index / columns, so index 4 in 3 columns lands in row 1.
            val childTop = paddingTop +
                (index / columns) *
                (child.measuredHeight + spacing)
            child.layout(
                childLeft,
                childTop,
                childLeft + child.measuredWidth,
                childTop + child.measuredHeight
            )
        }
    }

    fun setImages(
        images: List<String>,
        loader: RequestManager,
        onItemClick: (Int) -> Unit
    ) {
        // This must run before the new loader is stored, because clearViews cancels the old
        // children's requests through the previous loader.
        clearViews()
        this.loader = loader
        // Images beyond the ninth are dropped without notice.
        val visibleImages = images.take(9)
        // 4 images use 2 columns to form a 2 by 2 block instead of a row of 3 and a single
        // leftover.
        columns = when (visibleImages.size) {
            1 -> 1
            2, 4 -> 2
            else -> 3
        }
        // An empty list hides the grid, and the measured height is 0 anyway because there are no
        // rows.
        visibility = if (visibleImages.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        visibleImages.forEachIndexed { index, image ->
            val view = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(
                    context.getColor(R.color.dynamic_line)
                )
                contentDescription = context.getString(
                    R.string.dynamic_photo_description,
                    index + 1,
                    visibleImages.size
                )
                // The outline reads the view's size each time it is queried, so the 6dp rounded
                // corners follow the measured cell size.
                outlineProvider =
                    object : ViewOutlineProvider() {
                        override fun getOutline(
                            view: View,
                            outline: Outline
                        ) {
                            outline.setRoundRect(
                                0,
                                0,
                                view.width,
                                view.height,
                                6f * resources.displayMetrics.density
                            )
                        }
                    }
                // Needed for the outline to actually clip the drawn image and background.
                clipToOutline = true
                setOnClickListener(
                    DispatchingClickListener(
                        index,
                        onItemClick
                    )
                )
            }
            addView(
                view,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // Shows the placeholder while loading and the error drawable if the load fails,
            // center-cropped into the square cell.
            loader.load(image)
                .placeholder(
                    R.drawable.dynamic_input_background
                )
                .error(R.drawable.dynamic_ic_image_error)
                .centerCrop()
                .into(view)
        }
        // Forces a new measure with the possibly changed column count.
        requestLayout()
    }

    fun clearViews() {
        for (index in 0 until childCount) {
            // Cancels each child's pending Glide request so a late result is not delivered to a
            // removed view.
            loader?.clear(getChildAt(index))
        }
        removeAllViews()
        loader = null
    }
}
