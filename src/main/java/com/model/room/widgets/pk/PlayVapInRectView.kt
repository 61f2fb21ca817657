/*
 * Overlays a VapAnimationView on the activity's content, sized to playAnimRect and offset by its
 * left and top as margins from the top-left corner. The view is removed when playback finishes,
 * errors, reaches its last frames, or the activity is destroyed. finish invokes the callback and
 * then calls release, which detaches the listeners and the lifecycle observer and removes the
 * view; each of the two runs its body once, guarded by its flag. Calls from other threads are
 * reposted to the main looper as PlayVapTask runnables.
 */
package com.model.room.widgets.pk

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.base.common.widget.svga.SvgaAnimListener
import com.base.common.widget.vap.VapAnimationView
import sadvswpzmer.IFetchResource as FetchResource
import java.lang.ref.WeakReference

/**
 * 在指定屏幕矩形内播放 VAP。
 * 播放结束时自动回调并移除视图。
 */
class PlayVapInRectView(
    private val activity: FragmentActivity,
    val path: String,
    playAnimRect: Rect,
    private var callback: (() -> Unit)?,
    fetchResource: FetchResource?,
) {

    /**
     * Release clears all pending messages here, so a finish or release posted from another thread
     * but not yet run is dropped.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val lifecycleObserver = PlayVapLifecycleObserver(this)
    private val animView = VapAnimationView(activity)
    val vapPlayer get() = animView
    private var released = false
    private var finished = false

    init {
        activity.lifecycle.addObserver(lifecycleObserver)
        animView.layoutParams =
            FrameLayout.LayoutParams(playAnimRect.width(), playAnimRect.height()).apply {
                gravity = Gravity.TOP or Gravity.LEFT
                leftMargin = playAnimRect.left
                topMargin = playAnimRect.top
            }
        activity.addContentView(animView, animView.layoutParams)
        if (fetchResource != null) animView.setFetchResource(fetchResource)
        animView.setAnimListener(object : SvgaAnimListener {
            override fun onStart() {}

            override fun onFinish() {
                finish()
            }

            override fun onError() {
                finish()
            }
        })
        // Finishes once the frame index exceeds totalFrames minus 5; for a 100-frame clip that is
        // any index above 95. With a null config the total is 0, so any index above -5 finishes.
        animView.setOnVideoRenderListener { frameIndex, config ->
            val total = config?.totalFrames ?: 0
            if (frameIndex > total - 5) {
                finish()
            }
        }
    }

    /**
     * 释放 VAP 并移除视图，幂等。
     */
    fun release() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(PlayVapTask(this, TASK_RELEASE))
            return
        }
        if (released) return
        released = true
        activity.lifecycle.removeObserver(lifecycleObserver)
        // Dropping the callback here means a finish that arrives after release does not invoke it.
        callback = null
        animView.setAnimListener(null as SvgaAnimListener?)
        animView.setOnVideoRenderListener(null)
        mainHandler.removeCallbacksAndMessages(null)
        try {
            animView.clearMemoryLeak()
            (animView.parent as? ViewGroup)?.removeView(animView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 播放结束回调并触发释放，幂等。 */
    fun finish() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(PlayVapTask(this, TASK_FINISH))
            return
        }
        if (finished) return
        // The flag is set before the callback runs, so a re-entrant finish from inside the
        // callback returns early.
        finished = true
        callback?.invoke()
        release()
    }

    class PlayVapLifecycleObserver(view: PlayVapInRectView) : LifecycleEventObserver {

        /**
         * The weak reference keeps the lifecycle registry from holding this object reachable; once
         * it is collected, the observer unregisters itself on the next event.
         */
        private val viewRef = WeakReference(view)

        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            val view = viewRef.get()
            if (view == null) {
                source.lifecycle.removeObserver(this)
                return
            }
            if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                view.release()
            }
        }
    }
}
