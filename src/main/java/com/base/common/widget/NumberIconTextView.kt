/*
 * Draws a string as a row of image icons. render() maps each supported character (digits, '.', and
 * k, m or b in either case) to a mipmap or drawable resource and scales it to iconHeight. It
 * stores one list of items per '\n'-separated line in sourceRows. onMeasure() wraps those rows
 * into lines that fit the available width and maxWidthLimit, stops once the next line would exceed
 * the available height, and computes the padded content size. onDraw() paints the wrapped lines
 * left to right, pulling each item after the first back by a scaled overlap.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cheers.samer.R
import kotlin.math.roundToInt

class NumberIconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * One resolved icon with its width already scaled to iconHeight; no height is stored because
     * every item is drawn at iconHeight.
     */
    data class LineItem(val drawable: Drawable, val width: Int)

    private val defaultIconSize = (18 * resources.displayMetrics.density).roundToInt()
    /**
     * Overlap between neighbouring icons at the default 18dp size; getScaledItemOverlapPx() scales
     * it to the current iconHeight.
     */
    private val overlapPx = (2 * resources.displayMetrics.density).roundToInt()

    /**
     * Rows built by render(), one per input line, before any wrapping; an empty list marks a blank
     * line.
     */
    private val sourceRows = mutableListOf<List<LineItem>>()
    /**
     * Wrapped lines produced by onMeasure() and painted by onDraw(); both render() and every
     * measure pass clear it.
     */
    private val lines = mutableListOf<List<LineItem>>()


    private var text: String = ""
    private var iconHeight: Int = defaultIconSize

    /**
     * Negative values clamp to 0, which makes measuring and drawing treat the view as empty; a
     * change re-runs render() because item widths are derived from the height.
     */
    fun setIconHeight(value: Int) {
        val v = if (value < 0) 0 else value
        if (iconHeight == v) return
        iconHeight = v
        render()
    }

    private var lineSpacing: Int = 0

    /**
     * Spacing only moves lines vertically, so a re-measure is enough and no re-render happens;
     * negatives clamp to 0.
     */
    fun setLineSpacing(value: Int) {
        val v = if (value < 0) 0 else value
        if (lineSpacing == v) return
        lineSpacing = v
        requestLayout()
        invalidate()
    }

    private var maxWidthLimit: Int = 0

    /**
     * 0 means no limit; otherwise the wrapping width is capped at this value minus horizontal
     * padding.
     */
    fun setMaxWidthLimit(value: Int) {
        val v = if (value < 0) 0 else value
        if (maxWidthLimit == v) return
        maxWidthLimit = v
        requestLayout()
        invalidate()
    }

    init {
        // The icon height falls back to the current field value; render() at the end builds
        // sourceRows from the XML text.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NumberIconTextView, 0, 0)
        text = ta.getString(R.styleable.NumberIconTextView_niv_text) ?: ""
        iconHeight =
            ta.getDimensionPixelSize(R.styleable.NumberIconTextView_niv_iconHeight, iconHeight)
        lineSpacing =
            ta.getDimensionPixelSize(R.styleable.NumberIconTextView_niv_lineSpacing, 0)
        maxWidthLimit =
            ta.getDimensionPixelSize(R.styleable.NumberIconTextView_niv_maxWidth, 0)
        ta.recycle()
        render()
    }

    /**
     * Example: at density 2, defaultIconSize is 36 and overlapPx is 4; with iconHeight 54 the
     * ratio is 1.5, so neighbours overlap by 6px.
     */
    private fun getScaledItemOverlapPx(): Int {
        if (iconHeight <= 0 || defaultIconSize <= 0) return 0
        val ratio = iconHeight.toFloat() / defaultIconSize.toFloat()
        return (overlapPx * ratio).roundToInt().coerceAtLeast(0)
    }

    private var contentWidth = 0
    private var contentHeight = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (lines.isEmpty() || iconHeight <= 0) return
        var y = paddingTop
        lines.forEachIndexed { rowIndex, line ->
            var x = paddingLeft
            line.forEachIndexed { itemIndex, item ->
                if (itemIndex > 0) {
                    // Each item after the first starts overlap pixels left of where the previous
                    // one ended, matching the width arithmetic in onMeasure.
                    x -= getScaledItemOverlapPx()
                }
                item.drawable.setBounds(x, y, x + item.width, y + iconHeight)
                item.drawable.draw(canvas)
                x += item.width
            }
            y += iconHeight
            // Spacing goes only between lines, never after the last one.
            if (rowIndex != lines.lastIndex) {
                y += lineSpacing
            }
        }
    }

    /**
     * Rebuilds lines from sourceRows on every pass, so render() must already have filled
     * sourceRows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        lines.clear()
        if (sourceRows.isEmpty() || iconHeight <= 0) {
            contentWidth = paddingLeft + paddingRight
            contentHeight = paddingTop + paddingBottom
        } else {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)

            // UNSPECIFIED gives Int.MAX_VALUE so nothing wraps; EXACTLY and AT_MOST both use the
            // spec size minus padding.
            var availableWidth = when (widthMode) {
                MeasureSpec.UNSPECIFIED -> Int.MAX_VALUE
                else -> (widthSize - paddingLeft - paddingRight).coerceAtLeast(0)
            }
            if (maxWidthLimit > 0) {
                val byMaxWidth = (maxWidthLimit - paddingLeft - paddingRight).coerceAtLeast(0)
                availableWidth = minOf(availableWidth, byMaxWidth)
            }

            val availableHeight = when (heightMode) {
                MeasureSpec.UNSPECIFIED -> Int.MAX_VALUE
                else -> (heightSize - paddingTop - paddingBottom).coerceAtLeast(0)
            }

            // With no room in either direction nothing is laid out, and only padding is reported.
            if (availableWidth == 0 || availableHeight == 0) {
                contentWidth = paddingLeft + paddingRight
                contentHeight = paddingTop + paddingBottom
            } else {
                val itemOverlapPx = getScaledItemOverlapPx()
                // Used when a wrapped line is pushed mid-row, because more content always follows
                // it in the same row.
                val lineHeight = iconHeight + lineSpacing
                var usedHeight = 0

                run {
                    sourceRows.forEachIndexed { rowIndex, srcRow ->
                        if (usedHeight + iconHeight > availableHeight) return@run

                        // Blank rows still take a full icon height, so empty input lines keep
                        // their vertical gap.
                        if (srcRow.isEmpty()) {
                            lines.add(emptyList())
                            usedHeight += iconHeight
                            if (rowIndex != sourceRows.lastIndex) usedHeight += lineSpacing
                            return@forEachIndexed
                        }

                        var currentLine = mutableListOf<LineItem>()
                        var currentWidth = 0

                        // Closes the current wrapped line; returns false when the next line would
                        // not fit vertically, which ends measurement through return@run.
                        fun pushCurrentLineIfNeeded(): Boolean {
                            if (currentLine.isEmpty()) return true
                            lines.add(currentLine.toList())
                            usedHeight += lineHeight
                            if (usedHeight + iconHeight > availableHeight) return false
                            currentLine = mutableListOf()
                            currentWidth = 0
                            return true
                        }

                        for (item in srcRow) {
                            val nextWidth = if (currentLine.isEmpty()) {
                                item.width
                            } else {
                                currentWidth + item.width - itemOverlapPx
                            }

                            // Example: availableWidth 100, overlap 4 and items 40 wide give 40,
                            // then 76; a third item would make 112 > 100, so the line is pushed
                            // and that item starts a new line at 40.
                            if (currentLine.isNotEmpty() && nextWidth > availableWidth) {
                                if (!pushCurrentLineIfNeeded()) return@run
                            }


                            // An item wider than the whole width is skipped when it would start a
                            // line; the check never skips when the width is unbounded
                            // (Int.MAX_VALUE).
                            if (currentLine.isEmpty() && item.width > availableWidth && availableWidth != Int.MAX_VALUE) {
                                continue
                            }


                            val appendWidth = if (currentLine.isEmpty()) {
                                item.width
                            } else {
                                currentWidth + item.width - itemOverlapPx
                            }
                            currentWidth = appendWidth
                            currentLine.add(item)
                        }

                        // The last wrapped part of a row adds spacing only if another source row
                        // follows, the same rule blank rows use.
                        if (currentLine.isNotEmpty()) {
                            if (usedHeight + iconHeight > availableHeight) return@run
                            lines.add(currentLine.toList())
                            usedHeight += iconHeight
                            if (rowIndex != sourceRows.lastIndex) usedHeight += lineSpacing
                        }
                    }
                }

                if (lines.isEmpty()) {
                    contentWidth = paddingLeft + paddingRight
                    contentHeight = paddingTop + paddingBottom
                } else {
                    val itemOverlapPxForWidth = getScaledItemOverlapPx()
                    val firstLine = lines.first()
                    val maxLineWidth = if (firstLine.isEmpty()) {
                        0
                    } else {
                        val totalItemsWidth = firstLine.sumOf { it.width }
                        val overlapCount = (firstLine.size - 1).coerceAtLeast(0)
                        (totalItemsWidth - overlapCount * itemOverlapPxForWidth)
                    }

                    // The fold starts from the first line's width and also visits that line again,
                    // so the result is the widest line; blank lines count as 0.
                    val finalMaxLineWidth = lines.fold(maxLineWidth) { acc, line ->
                        if (line.isEmpty()) maxOf(acc, 0) else {
                            val totalItemsWidth = line.sumOf { it.width }
                            val overlapCount = (line.size - 1).coerceAtLeast(0)
                            val width = (totalItemsWidth - overlapCount * itemOverlapPxForWidth)
                            maxOf(acc, width)
                        }
                    }

                    contentWidth =
                        paddingLeft + paddingRight + finalMaxLineWidth
                    // Example: 3 lines at 36px with 8px spacing give 108 + 16 = 124, plus vertical
                    // padding.
                    contentHeight = paddingTop + paddingBottom + lines.size * iconHeight + (lines.size - 1)
                        .coerceAtLeast(0) * lineSpacing
                }
            }
        }
        // resolveSize keeps the content size unless the spec fixes it or caps it below that size.
        val measuredWidth = resolveSize(contentWidth, widthMeasureSpec)
        val measuredHeight = resolveSize(contentHeight, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Clearing lines here means old wrapped lines are never drawn before the next measure.
     */
    private fun render() {
        sourceRows.clear()
        lines.clear()

        if (iconHeight <= 0 || TextUtils.isEmpty(text)) {
            contentWidth = paddingLeft + paddingRight
            contentHeight = paddingTop + paddingBottom
            requestLayout()
            invalidate()
            return
        }

        // Example: "1.2k\n\n5" gives rows [1 . 2 k], [] and [5]; the empty last piece after a
        // trailing newline adds no row.
        val rawLines = text.split('\n')
        rawLines.forEachIndexed { rowIndex, rawLine ->
            val row = mutableListOf<LineItem>()

            fun findRes(name: String): Int {
                // The mipmap lookup comes first, then drawable; 0 from both makes the caller skip
                // the character.
                val mipmapId = resources.getIdentifier(name, "mipmap", context.packageName)
                if (mipmapId != 0) return mipmapId
                val drawableId = resources.getIdentifier(name, "drawable", context.packageName)
                return drawableId
            }

            for (ch in rawLine) {
                // Characters without an icon, such as spaces or other letters, are dropped.
                val resName = when (ch) {
                    in '0'..'9' -> "ic_number_${ch}"
                    '.' -> "ic_number_dot"
                    'k', 'K' -> "ic_number_k"
                    'm', 'M' -> "ic_number_m"
                    'b', 'B' -> "ic_number_b"
                    else -> null
                } ?: continue

                val resId = findRes(resName)
                if (resId == 0) continue
                // mutate() keeps later state changes on this drawable from being shared with other
                // drawables loaded from the same resource.
                val drawable = ContextCompat.getDrawable(context, resId)?.mutate() ?: continue
                val intrinsicWidth =
                    if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else iconHeight
                val intrinsicHeight =
                    if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else iconHeight
                // Keeps the aspect ratio at iconHeight. A 20x30 drawable at iconHeight 54 becomes
                // 36 wide, a drawable without an intrinsic size becomes square, and the result is
                // at least 1px.
                val scaledWidth =
                    (iconHeight.toFloat() / intrinsicHeight.toFloat() * intrinsicWidth).roundToInt()
                        .coerceAtLeast(1)
                row.add(LineItem(drawable, scaledWidth))
            }

            if (row.isNotEmpty()) {
                sourceRows.add(row)
            } else if (rawLine.isEmpty() && rawLines.size > 1) {
                if (rowIndex != rawLines.lastIndex) {
                    sourceRows.add(emptyList())
                }
            }
        }

        requestLayout()
        invalidate()
    }

    /**
     * Null counts as empty text, and unchanged text skips the rebuild.
     */
    fun setIconText(sequence: CharSequence?) {
        val newText = sequence?.toString() ?: ""
        if (text == newText) return
        text = newText
        render()
    }
}
