/*
 * Serves the picture selector's image loading through Glide, caching both data and resized results
 * on disk. Each load first returns early if the view's activity is finishing or destroyed, and it
 * also needs a non-null view and context. Album covers and grid cells go through the
 * three-argument loadImage. Pausing and resuming map onto Glide's requests for the given context.
 */
package com.base.common.utils.pictureSelector

import android.content.Context
import android.widget.ImageView
import com.base.common.view.videoPhotoView.findActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.engine.ImageEngine

/**
 * 图片加载
 */
class GlideImageLoader : ImageEngine {

    override fun loadImage(
        context: Context?,
        view: ImageView?,
        url: String?,
        width: Int,
        height: Int
    ) {
        // Glide.with runs only for a live activity; if no activity is found, both checks are false
        // and the load goes on.
        if (view?.findActivity()?.isFinishing == true) return //上下文检测判断
        if (view?.findActivity()?.isDestroyed == true) return //上下文检测判断
        if (view != null && context != null) {
            // override sizes the decoded picture to the requested width and height rather than to
            // the view.
            Glide.with(view)
                .load(url)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view!!)

        }
    }

    /**
     * 加载原始网络图片
     * @param context Context
     * @param url String?
     * @param view ImageView?
     */
    override fun loadImage(
        context: Context?,
        url: String?,
        view: ImageView?
    ) {
        if (view?.findActivity()?.isFinishing == true) return //上下文检测判断
        if (view?.findActivity()?.isDestroyed == true) return //上下文检测判断
        if (view != null && context != null) {
            // Without override, Glide takes its target size from the ImageView itself.
            Glide.with(view)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view!!)

        }
    }

    // The selector's album covers and grid cells load like any other picture of the list.
    override fun loadAlbumCover(context: Context?, url: String?, view: ImageView?) = loadImage(context, url, view)

    override fun loadGridImage(context: Context?, url: String?, view: ImageView?) = loadImage(context, url, view)

    override fun pauseRequests(context: Context?) {
        // A null context makes this a no-op; resumeRequests with the same context undoes the
        // pause.
        if (context != null) Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        if (context != null) Glide.with(context).resumeRequests()
    }
}
