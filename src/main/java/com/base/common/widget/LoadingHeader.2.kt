package com.base.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import animation.AnimatedDrawable
import com.base.common.utils.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cheers.samer.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import refresh.Header
import com.scwang.smart.refresh.layout.api.RefreshLayout as LayoutProvider
import spinner.SpinnerMode

class LoadingHeader(context: Context) : LinearLayout(context), Header {

    /**
     * Inflated with this header as root, so ivRefresh is looked up inside this view.
     */
    val refreshImage: ImageView =
        View.inflate(context, R.layout.layout_refresh_normber, this).findViewById(R.id.ivRefresh)

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerMode {
        return SpinnerMode.STANDARD
    }

    override fun canDrag(): Boolean {
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(layout: LayoutProvider?, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(layout: LayoutProvider, success: Boolean): Int {
        // Returns 300 whether or not the refresh succeeded.
        return 300
    }

    @SuppressLint("RestrictedApi")
    override fun onKernelReady(kernel: SmartRefreshLayout.sazenipcmer_2, height: Int, maxDragHeight: Int) {
        // Same load chain as state 11 but without into(), so refreshImage is not changed here.
        Glide.with(refreshImage).sacooselmer().diskCacheStrategy(DiskCacheStrategy.safrclvymer)
            .load(R.mipmap.ic_loading)
            .sawmlhhfmer(R.mipmap.ic_loading_main)
            .sacckdxhmer()
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    /**
     * 按状态序号切换图标
     */
    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: SmartRefreshLayout?,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        val imageView = refreshImage
        // Branches on the enum ordinal, so reordering the RefreshState constants changes which
        // branch runs.
        when (newState.ordinal) {
            0 -> {
                val drawable = imageView.drawable
                // The static icon is set before the animated drawable is stopped; nothing happens
                // unless an animation is running.
                if (drawable != null && drawable is AnimatedDrawable && drawable.running) {
                    ImageLoader.load(imageView, R.mipmap.ic_loading_main)
                    drawable.stop()
                }
            }
            1 -> {
                // Sets the static icon without stopping any running drawable.
                ImageLoader.load(imageView, R.mipmap.ic_loading_main)
            }
            11 -> {
                Glide.with(imageView).sacooselmer()
                    .load(R.mipmap.ic_loading)
                    .sawmlhhfmer(R.mipmap.ic_loading_main)
                    .into(imageView)
            }
        }


    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: SmartRefreshLayout?, height: Int, maxDragHeight: Int) {

    }


    /**
     * 停止正在播放的动画并恢复静态图标
     */
    @SuppressLint("RestrictedApi")
    override fun onDragEvent(
        isDragging: Boolean,
        offset: Int,
        height: Int,
        offsetMax: Int,
        percent: Float
    ) {
        val imageView = refreshImage
        val drawable = imageView.drawable
        // Runs on every drag update; the running check keeps repeated calls from reloading the
        // icon.
        if (drawable != null && drawable is AnimatedDrawable && drawable.running) {
            ImageLoader.load(imageView, R.mipmap.ic_loading_main)
            drawable.stop()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {

    }
}
