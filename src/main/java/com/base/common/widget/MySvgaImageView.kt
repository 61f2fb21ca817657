/*
 * Shows an SVGA animation, PAG content or a plain image in one SVGAImageView, with the loader
 * chosen by the address or asset name. PAG sources go to loadPag. Names ending in .svga are
 * decoded through a parser that obtainParser keeps in the view's svga_parser tag. Anything else
 * goes to the image loader. Because obtainParser records the URL in the svga_url tag, a repeated
 * load of the same address only restarts the animation. With refactoring mode on, onTouchEvent
 * turns a tap inside the touch slop into a single DOWN for the superclass.
 */
package com.base.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.base.common.base.app.BaseApp
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.clearSvga
import com.base.common.utils.log.LogUtils
import com.base.common.utils.resolveUrl
import com.base.common.widget.svga.SvgaParserCallback
import com.cheers.samer.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import java.net.URL

/**
 * 功能作用：加载SVGA/图片
 */
open class MySvgaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : SVGAImageView(context, attrs, defStyle) {

    /**
     * When false, onTouchEvent defers entirely to the superclass; it is set through
     * setIsRefactoring.
     */
    private var isRefactoring = false
    /**
     * Device-scaled distance in pixels a finger may move before a press stops counting as a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var pressed = false
    private val touchDownPoint = PointF()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isRefactoring) {
            return super.onTouchEvent(event)
        }
        if (event == null) {
            return super.onTouchEvent(event)
        }
        // 按下后未超出滑动阈值即抬起时，以 ACTION_DOWN 交给父类处理
        val action = event.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                touchDownPoint.set(event.x, event.y)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // The press is cancelled when either axis moves past the slop. With a slop of 8, a
                // down at (10,10) followed by a move to (19,10) gives dx 9 > 8, so the later UP is
                // swallowed.
                if (pressed &&
                    (Math.abs(event.x - touchDownPoint.x) > touchSlop
                            || Math.abs(event.y - touchDownPoint.y) > touchSlop)
                ) {
                    pressed = false
                    return true
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                // An UP after the press was cancelled falls through to return true, so it is
                // consumed without reaching the superclass.
                if (pressed) {
                    event.action = MotionEvent.ACTION_DOWN
                    return super.onTouchEvent(event)
                }
            }

            else -> return super.onTouchEvent(event)
        }
        return true
    }

    /**
     * Whether the address is PAG is checked before anything else. Otherwise any PAG content is
     * released and the address is loaded as SVGA or as an image, with the two resource ids used
     * only by the PAG and image paths.
     */
    fun loadSvgaByUrl(placeholderRes: Int, errorRes: Int, url: String?) {
        if (SVGAImageView.isPagUrl(url)) {
            // Earlier image or SVGA content is cleared only when no PAG source is already bound.
            if (!hasPagSource()) {
                //清空掉之前绑定的普通图片、SVGA 图片
                ImageViewUtils.clearImage(this)
                clearSvga(this)
            }
            //自行处理
            setTag(R.id.svga_url, null)
            //加载操作中监听
            setTag(R.id.svga_loading_url, null)
            loadPag(resolveUrl(url), placeholderRes, errorRes)
            return
        }
        releasePag()

        try {
            // The suffix test ignores case, so a.SVGA is decoded as an animation. Every other
            // non-PAG address, null included, goes to the image loader.
            if (url != null && url.endsWith(".svga", ignoreCase = true)) {
                val finalUrl = resolveUrl(url)
                val svgaParser = obtainParser(finalUrl)
                // A null parser means this URL is already shown, so no decode is started.
                svgaParser?.decodeFromURL(URL(finalUrl), SvgaParserCallback(this, finalUrl))
                return
            } else {
                ImageViewUtils.loadImageWithPlaceholder(this, url, placeholderRes, errorRes, 0)
            }
        } catch (e: Throwable) {
            // Any failure, including a malformed address rejected by URL(...), is logged, and the
            // view is stopped and emptied.
            LogUtils.logError("MySvgaImageView", "Error in loadSvgaByUrl: ${e.message}", e)
            try {
                stopAnimation(true)
                setImageDrawable(null)
            } catch (e2: Exception) {
                // 忽略恢复失败
            }
        }
    }

    fun playSvgaAsset(fileName: String?) = loadSvgaAsset(fileName)

    /**
     * Works like loadSvgaByUrl, but PAG names go to loadPag unresolved with the extra true
     * argument, and SVGA names are decoded from the app's assets.
     */
    fun loadSvgaAsset(fileName: String?) {
        if (SVGAImageView.isPagUrl(fileName)) {
            if (!hasPagSource()) {
                //清空掉之前绑定的普通图片、SVGA 图片
                ImageViewUtils.clearImage(this)
                clearSvga(this)
            }
            //自行处理
            setTag(R.id.svga_url, null)
            //加载操作中监听
            setTag(R.id.svga_loading_url, null)
            loadPag(fileName, 0, 0, true)
            return
        }
        releasePag()
        try {
            // obtainParser runs before the empty check, so a running animation is stopped even
            // when fileName is null or empty.
            val svgaParser = obtainParser(fileName)
            if (svgaParser == null || fileName == null || fileName.isEmpty()) return
            svgaParser.decodeFromAssets(fileName, SvgaParserCallback(this, fileName))
        } catch (e: Throwable) {
            LogUtils.logError("MySvgaImageView", "Error in loadAsset: ${e.message}", e)
            //出现异常时尝试恢复 View 状态，避免壳子空转
            try {
                stopAnimation(true)
                setImageDrawable(null)
            } catch (e2: Exception) {
                // 忽略恢复失败
            }
        }
    }

    /**
     * 获取 SVGA 解析器，当前数据源已加载时返回 null
     *
     * @param url SVGA 数据源
     */
    fun obtainParser(url: String?): SVGAParser? {
        // The same non-empty URL with a drawable present counts as already loaded, and this is the
        // only case where the current animation is kept.
        if (getTag(R.id.svga_url) == url && !url.isNullOrEmpty() && drawable != null) {
            if (isAttachedToWindow) {
                // 不知道为什么有的时候 ImageView 被添加到界面中却不会走到 onAttachedToWindow
                // 方法 下面手动启动动画 避免动画没有自动启动 或者动画禁止不了
                startAnimation()
            }
            return null
        }
        // For a new or empty URL the current animation is stopped first.
        stopAnimation(true)
        var parser: SVGAParser? = null
        // A null or empty URL leaves all tags unchanged and returns null. Otherwise the cached
        // parser is reused and the URL is recorded before decoding starts.
        if (!url.isNullOrEmpty()) {
            parser = getTag(R.id.svga_parser) as? SVGAParser
            if (parser == null) {
                parser = SVGAParser(BaseApp.instance)
            }
            setTag(R.id.svga_parser, parser)
            setTag(R.id.svga_url, url)
        }
        return parser
    }

    fun startSvga() {
        startAnimation()
    }

    fun stopSvga(clear: Boolean = true) {
        stopAnimation(clear)
    }

    fun setIsRefactoring(isRefactoring: Boolean) {
        this.isRefactoring = isRefactoring
    }

    /** Whether the room's SVGA cache is loading an address for this view (its svga_loading_url tag). */
    val isSvgaLoading: Boolean get() = getTag(R.id.svga_loading_url) != null

    fun restartAnimation() = startAnimation()

    fun setClearOnStop(clear: Boolean) {
        clearsAfterStop = clear
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            val drawable = drawable
            // Only SVGA drawables are restarted when the view is attached again; other drawables
            // are left as they are.
            if (drawable is SVGADrawable) {
                startAnimation()
            }
        } catch (e: Throwable) {
            LogUtils.logError("MySvgaImageView", "Error in onAttachedToWindow: ${e.message}", e)
            // 尝试恢复状态，避免重复错误
            try {
                stopAnimation(true)
                setImageDrawable(null)
            } catch (e2: Exception) {
                // 忽略恢复失败
            }
        }
    }
}
