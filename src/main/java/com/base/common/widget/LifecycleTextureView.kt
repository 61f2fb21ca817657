/*
 * Abstract TextureView that wraps its SurfaceTexture in its own Surface and serves lockCanvas and
 * unlockCanvasAndPost from it, using a hardware canvas when allowed. A ReentrantLock is held from
 * a successful lockCanvas until unlockCanvasAndPost, and the destroy callback takes the same lock,
 * so the surface is not released in the middle of a frame. Listeners set by callers are stored and
 * called from the internal listener instead of replacing it. Subclasses free their resources in
 * releaseResources, which runs on detach.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.os.Build
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.locks.ReentrantLock

abstract class LifecycleTextureView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(ctx, attrs, defStyleAttr) {

    // API 29 always falls back to the software canvas
    private val allowHardwareCanvas = Build.VERSION.SDK_INT !in arrayOf(29)
    private val surfaceLock = ReentrantLock()

    @Volatile
    var proxySurface: Surface? = null
    private var userSurfaceListener: SurfaceTextureListener? = null
    private var useHardwareCanvas: Boolean? = null

    private val surfaceListener = object : SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            // Set when the surface becomes available; while it is still null, lockCanvas takes the
            // software path.
            useHardwareCanvas = allowHardwareCanvas && isHardwareAccelerated
            proxySurface = Surface(surface)

            post {
                invalidate()
            }
            userSurfaceListener?.onSurfaceTextureAvailable(surface, width, height)
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            surfaceLock.lock()
            proxySurface?.release()
            proxySurface = null

            // With no user listener it returns true, so the SurfaceTexture is released.
            val result = userSurfaceListener?.onSurfaceTextureDestroyed(surface) ?: true
            surfaceLock.unlock()
            return result
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            userSurfaceListener?.onSurfaceTextureSizeChanged(surface, width, height)
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            userSurfaceListener?.onSurfaceTextureUpdated(surface)
        }
    }

    /**
     * The context must be a LifecycleOwner, or construction throws ClassCastException.
     */
    val lifecycle: Lifecycle = (context as LifecycleOwner).lifecycle


    init {
        // super is called here because this class's setSurfaceTextureListener override only stores
        // the caller's listener.
        super.setSurfaceTextureListener(surfaceListener)
        isOpaque = false
    }

    abstract fun releaseResources()

    override fun getSurfaceTextureListener(): SurfaceTextureListener = surfaceListener

    final override fun lockCanvas(): Canvas? {
        surfaceLock.lock()

        val canvas =
            if (useHardwareCanvas == true) proxySurface?.lockHardwareCanvas() else proxySurface?.lockCanvas(
                null
            )

        // On failure the lock is released at once, so unlockCanvasAndPost, which unlocks
        // unconditionally, pairs only with a non-null canvas.
        if (canvas == null) {
            surfaceLock.unlock()
        }


        return canvas
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseResources()
    }

    override fun setSurfaceTextureListener(surfaceTextureListener: SurfaceTextureListener?) {
        userSurfaceListener = surfaceTextureListener
    }

    final override fun unlockCanvasAndPost(canvas: Canvas) {
        proxySurface?.unlockCanvasAndPost(canvas)
        surfaceLock.unlock()
    }
}
