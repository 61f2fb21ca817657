/*
 * Shows a PAG animation inside a FrameLayout, loading it only while the host is attached and
 * shown. Attach and visibility changes call startIfAttached, which shows an asset path directly or
 * first fetches a remote URL through PagFileStore. Detach and hiding call stop, which tears down
 * the view and any pending load. Each stop bumps generation, and every asynchronous callback
 * compares the value it captured, so results of a stopped load are dropped.
 */
package com.lib.pag

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.File
import org.libpag.PAGImageView
import org.libpag.PAGScaleMode

internal class PagImageHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    internal data class Source(val path: String, val isAsset: Boolean) {
        // The path under the name the mic seat reads it by.
        val url: String get() = path
    }

    var source: Source? = null
    /**
     * Non-null only while a view is added as a child. Together with cancelRequest, it tells
     * startIfAttached that a load is already underway.
     */
    internal var pagView: PAGImageView? = null
        private set
    /**
     * Canceller from PagFileStore.request, set while the download runs.
     */
    private var cancelRequest: (() -> Unit)? = null
    internal var generation = 0
        private set
    private val handler = Handler(Looper.getMainLooper())

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startIfAttached()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) startIfAttached() else stop()
    }

    /** Loads the set source now if the host is showing (the mic seat's name for it). */
    fun startLoad() = startIfAttached()

    /** Drops the shown animation and any pending load (the mic seat's name for it). */
    fun clearPag() = stop()

    private fun startIfAttached() {
        val source = source ?: return
        // isShown also requires every ancestor to be visible. The last two checks stop a second
        // load from starting while one is pending or showing.
        if (!isAttachedToWindow || !isShown || cancelRequest != null || pagView != null) return
        val requestGeneration = generation
        if (source.isAsset) {
            showView(source.path, requestGeneration, cacheFile = null)
            return
        }
        cancelRequest = PagFileStore.request(context, source.path) { cacheFile ->
            if (requestGeneration != generation) return@request
            // Cleared even when the file is null, so a later attach or visibility change retries
            // the load.
            cancelRequest = null
            if (cacheFile != null) showView(cacheFile.absolutePath, requestGeneration, cacheFile)
        }
    }

    private fun showView(path: String, requestGeneration: Int, cacheFile: File?) {
        val view = try {
            PAGImageView(context).apply {
                setScaleMode(PAGScaleMode.LetterBox)
                setRepeatCount(0)
                setCacheAllFramesInMemory(false)
            }
        } catch (e: LinkageError) {
            // The native PAG library is missing or incompatible; skip the view
            // instead of crashing.
            return
        }
        pagView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        view.setPathAsync(path) { succeeded ->
            if (!succeeded || requestGeneration != generation || cacheFile != null && !cacheFile.exists()) {
                // Only removes the view if it is still the current one; otherwise stop has already
                // detached it.
                if (pagView === view) {
                    view.setComposition(null)
                    removeView(view)
                    pagView = null
                }
                return@setPathAsync
            }
            view.play()
        }
    }

    private fun stop() {
        // Bumped first, so any callback already posted is ignored, e.g. one that captured 3 when
        // this makes it 4.
        generation++
        cancelRequest?.invoke()
        cancelRequest = null
        pagView?.let {
            it.pause()
            it.setComposition(null)
            removeView(it)
        }
        pagView = null
    }
}
