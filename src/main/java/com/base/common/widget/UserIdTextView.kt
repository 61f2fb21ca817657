/*
 * Builds a horizontal ID row on demand: setUserId clears the children and rebuilds them from a
 * UserIdBean. For a plain ID it adds one text view with the formatted userId. When isCute is "YES"
 * it nests that same text view, with a fixed width and gradient colors, inside a 110x30 dp frame
 * whose optional background image comes from the bean's level resource. Text size, angle, color,
 * spacing and an optional trailing icon come from XML attributes read once in init.
 */
package com.base.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.cheers.samer.R
import com.google.gson.annotations.SerializedName

/**
 * 用户ID展示控件
 *
 * - 默认：展示普通数字ID（userId）
 * - isCute == "YES"：展示 cuteId + 漂亮靓号背景（通过 [setUserId] 传入）
 */
class UserIdTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    data class UserIdBean(
        @SerializedName("isCute") val isCute: String?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("cuteId") val cuteId: String?,
        @SerializedName("levelResource") val levelResource: String? = null
    ) {
        /**
         * Returns null for a missing or blank value; otherwise it passes the trimmed string on,
         * e.g. "  a.png " becomes resolveUrl("a.png").
         */
        fun levelResourceUrl(): String? {
            val raw = levelResource?.trim()?.takeIf { it.isNotEmpty() } ?: return null
            return resolveUrl(raw)
        }
    }


    /**
     * One instance is created lazily and reused across setUserId calls.
     */
    private val gradientUserIdTextView: GradientTextView2 by lazy { GradientTextView2(context) }
    private val gradientColors = listOf("#FFFFFF", "#FFDB7A")
    /**
     * Holds pixels: the attribute is read as a pixel dimension, and the fallback 12 is also raw
     * pixels.
     */
    private var textSize: Int = 12 // ID文字大小（px）
    private var colorAngle: Int = 0
    private var idTextColor: Int = Color.WHITE
    /**
     * Raw pixels, used as both width and height of the icon.
     */
    private val iconSize: Int = 40 // icon尺寸
    /**
     * -1 means no rightIcon attribute was set, and then setUserId adds no icon.
     */
    private var iconResId: Int = -1 // 复制图标资源ID
    private var spacing: Int = 4 // 间距
    var userIdBean: UserIdBean? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.UserIdTextView, defStyleAttr, 0)
            colorAngle = typedArray.getInt(R.styleable.UserIdTextView_colorAngle, 0)
            textSize = typedArray.getDimensionPixelSize(R.styleable.UserIdTextView_idTextSize, 12)
            iconResId = typedArray.getResourceId(R.styleable.UserIdTextView_rightIcon, -1)
            idTextColor = typedArray.getColor(R.styleable.UserIdTextView_idColor, Color.WHITE)
            spacing = typedArray.getDimensionPixelSize(R.styleable.UserIdTextView_android_drawablePadding, 4)
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val newHeightPx = measuredHeight
    }


    @SuppressLint("SetTextI18n")
    fun setUserId(bean: UserIdBean) {
        this.userIdBean = bean
        removeAllViews() // 清空之前的视图


        (gradientUserIdTextView.parent as? ViewGroup)?.removeView(gradientUserIdTextView)

        // This only applies when layout params already exist, for example once the view is
        // attached.
        layoutParams?.height = DensityUtils.dp(30)
        // Only the exact string "YES" selects the cute layout; null or any other value falls back
        // to the plain ID.
        val isCute = userIdBean?.isCute == "YES"

        gradientUserIdTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        gradientUserIdTextView.setTypeface(null, Typeface.BOLD)
        gradientUserIdTextView.setColorAngle(colorAngle)
        gradientUserIdTextView.setGravity(Gravity.CENTER)
        // Forced left-to-right so the ID keeps its character order in right-to-left locales.
        gradientUserIdTextView.layoutDirection=LAYOUT_DIRECTION_LTR
        gradientUserIdTextView.textDirection= TEXT_DIRECTION_LTR

        if (isCute) {
            gradientUserIdTextView.setShowGradient(true)
            gradientUserIdTextView.setGradientTextColor(gradientColors.toMutableList())
            gradientUserIdTextView.setShadowLayer(3f, 3f, 3f, Color.argb(155, 45, 25, 4))
            gradientUserIdTextView.text = userIdBean?.cuteId

        } else {
            gradientUserIdTextView.setShowGradient(false)
            gradientUserIdTextView.setTextColor(idTextColor)
            gradientUserIdTextView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
            // The "--" placeholder is shown as is; any other value, null included, is inserted
            // into the text_id_format string.
            gradientUserIdTextView.text = if (userIdBean?.userId == "--") "--" else String.format(getStringById(R.string.text_id_format), userIdBean?.userId)
        }

        // Cute IDs get a fixed 61 dp width and sit 34 dp from the frame's start; plain IDs wrap
        // their text.
        val width=if(isCute) DensityUtils.dp(61) else ViewGroup.LayoutParams.WRAP_CONTENT
        val layoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
            if (isCute) {
                marginStart = DensityUtils.dp(34)
                marginEnd = spacing
            } else {
                marginEnd = spacing
            }
        }

        if (isCute) {
            background = null
            val w = DensityUtils.dp(110)
            val h = DensityUtils.dp(30)
            val containerLayout = FrameLayout(context).apply {
                this.layoutParams = LayoutParams(w, h)
            }

            val bgImageView = AppCompatImageView(context).apply {
                val p = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                this.layoutParams = p
                scaleType = ImageView.ScaleType.FIT_XY
            }
            val levelUrl = bean.levelResourceUrl()
            // Without a level URL the frame holds only the text row, so no background image
            // appears.
            if (!levelUrl.isNullOrBlank()) {
                ImageViewUtils.loadImageWithPlaceholder(bgImageView, levelUrl, w,  h,0)
                containerLayout.addView(bgImageView)
            }

            val textContainerLayout = LinearLayout(context).apply {
                this.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutDirection = LAYOUT_DIRECTION_LTR
                textDirection = TEXT_DIRECTION_LTR
                gravity = Gravity.CENTER_VERTICAL
            }

            textContainerLayout.addView(gradientUserIdTextView, layoutParams)

            containerLayout.addView(textContainerLayout)

            addView(containerLayout)
        } else {
            background = null
            this@UserIdTextView.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            addView(gradientUserIdTextView, layoutParams)
        }
        if (iconResId != -1) {
            val iconView = ImageView(context)
            // The icon sits a fixed 6 dp after the cute frame, or the XML spacing after a plain
            // ID.
            val iconLayoutParams = LayoutParams(iconSize, iconSize).apply {
                gravity = Gravity.CENTER_VERTICAL
                if (isCute) {
                    marginStart = DensityUtils.dp(6)
                } else {
                    marginStart = spacing
                }
            }
            addView(iconView, iconLayoutParams)

            ImageViewUtils.loadResourceIcon(iconView, iconResId)
            // The listener is given the cute flag and this view, so it can reach the current
            // userIdBean.
            iconView.setOnClickListener(CopyClickListener(isCute, this))
        }

        // 强制请求重新测量/布局
        requestLayout()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
