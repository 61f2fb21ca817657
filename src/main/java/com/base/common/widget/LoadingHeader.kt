/*
 * Refresh header that shows a looping GIF icon while refreshing and a static tail image otherwise.
 * onKernelReady preloads the GIF, onStateChanged switches between the GIF and the tail image by
 * state, and onDragEvent stops a running animation while the user drags. It translates with the
 * content, cannot be dragged itself, and onFinish reports 300.
 */
package com.base.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.base.common.utils.ImageViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cheers.samer.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import loading.LoadingDrawable
import refresh.RefreshHeader
import refresh.RefreshLayout
import style.SpinnerStyle

class LoadingHeader @JvmOverloads constructor(
    context: Context
) : LinearLayout(context), RefreshHeader {
    private val refreshIcon: ImageView

    init {
        // Inflates into this LinearLayout, so the layout must contain ivRefresh or the non-null
        // assignment throws.
        View.inflate(context, R.layout.layout_refresh_normber, this)
        refreshIcon = findViewById(R.id.ivRefresh)
    }

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun getView(): View = this

    @SuppressLint("RestrictedApi")
    override fun onKernelReady(kernel: SmartRefreshLayout.RefreshKernelImpl, height: Int, maxDragHeight: Int) {
        // 预加载gif动画
        Glide.with(refreshIcon)
            .asGif()
            .load(R.mipmap.ic_loading)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(R.mipmap.ic_loading)
            .error(R.mipmap.ic_loading_main_tail)
            .preload()
    }

    /**
     * This and the other empty callbacks do nothing; the header reacts only through onKernelReady,
     * onStateChanged and onDragEvent.
     */
    @SuppressLint("RestrictedApi")
    override fun onViewAttached(refreshLayout: RefreshLayout?, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout?, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: SmartRefreshLayout?,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Cases match the enum ordinal, so they depend on the declaration order of RefreshState;
        // only 0, 2 and 12 act, and every other state leaves the icon as it is.
        when (newState.ordinal) {
            0 -> {
                val drawable = refreshIcon.drawable
                // Only a running LoadingDrawable is swapped for the tail image and stopped.
                if (drawable is LoadingDrawable && drawable.isRunning) {
                    ImageViewUtils.loadResourceImage(refreshIcon, R.mipmap.ic_loading_main_tail)
                    drawable.stop()
                }
            }
            2 -> {
                // Sets the tail image without checking or stopping the current drawable.
                ImageViewUtils.loadResourceImage(refreshIcon, R.mipmap.ic_loading_main_tail)
            }
            12 -> {
                // Uses the same GIF and fallbacks as the preload, so the cached copy can be
                // reused.
                Glide.with(refreshIcon)
                    .asGif()
                    .load(R.mipmap.ic_loading)
                    .placeholder(R.mipmap.ic_loading)
                    .error(R.mipmap.ic_loading_main_tail)
                    .into(refreshIcon)
            }
            else -> {}
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: SmartRefreshLayout?, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onPullProgress(percent: Float, offset: Int, headerHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onDragEvent(
        isDragging: Boolean,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int,
        percent: Float
    ) {
        val drawable = refreshIcon.drawable
        // Runs on every drag update; only a running LoadingDrawable is stopped, after the tail
        // image is set.
        if (drawable is LoadingDrawable && drawable.isRunning) {
            ImageViewUtils.loadResourceImage(refreshIcon, R.mipmap.ic_loading_main_tail)
            drawable.stop()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setNoMoreData(noMoreData: Boolean): Boolean = true

    /**
     * Returns false, so the header itself takes no drags.
     */
    override fun canDrag(): Boolean = false

    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 300

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {
    }
}
