package com.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.base.common.utils.loadDefaultSvga
import com.base.common.utils.loadSvgaUrl
import com.opensource.svgaplayer.SVGACallback

class RoomMicDiffuseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : MySvgaImageView(context, attrs, defStyleAttr) {

    val TAG = "RoomMicDiffuseView"
    private val drawWindowMs = 600  // 允许绘制的剩余时间窗口（毫秒）
    var lastDrawTime = -1L
    var svgaUrl: String? = null
    var useDefaultWave = false
    var canDraw = false

    init {
        loops = -1
        callback = object : SVGACallback {
            override fun onStep() {
                val now = System.currentTimeMillis()

                // Draws only if the last frame time is under 600ms old: 400ms ago draws, 700ms ago
                // hides. After stop it is -1, so the gap is huge and drawing stops.
                val remainTime = now - lastDrawTime
                canDraw = remainTime < drawWindowMs
            }
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An existing drawable is kept on reattach; with no url nothing loads, even when
        // useDefaultWave is set.
        if (drawable != null) return
        if (svgaUrl.isNullOrEmpty()) return

        if (useDefaultWave) {
            loadDefaultSvga(this, "room_mic_wave_default.svga")
        } else {
            loadSvgaUrl(this, svgaUrl!!)
        }
    }

    /**
     * When canDraw is false the frame is skipped while the animation keeps running.
     */
    override fun onDraw(canvas: Canvas) {
        if (canDraw) super.onDraw(canvas)
    }

    /** Restarts the wave from frame [frame]; it shows while sound keeps arriving. */
    fun startDiffuse(frame: Int) {
        stepToFrame(frame)
    }

    fun stop() {
        lastDrawTime = -1L
        canDraw = false
        svgaUrl = null
        useDefaultWave = false
        loadSvgaUrl(this, null)
        loadDefaultSvga(this, null)
        loadSvgaByUrl(0, 0, null)
    }
}
