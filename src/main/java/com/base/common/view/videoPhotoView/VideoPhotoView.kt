package com.base.common.view.videoPhotoView

import android.util.LruCache
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.iielse.imageviewer.utils.Config
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import core.Photo
import gallelin.VideoViewHolder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import viewholder.ImageViewHolder
import java.io.File

/**
 * The viewer's loader: photos through Glide, large images downloaded to a file first and shown by
 * the subsampling view (their sources kept in [cache]), videos played by the page's video view
 * with the cover image shown until the first frame.
 */
class VideoPhotoView {

    fun loadPhoto(view: ImageView, item: Photo, holder: RecyclerView.ViewHolder) {
        Glide.with(view).load((item as MediaViewBean).url).into(view)
    }

    fun loadImage(view: SubsamplingScaleImageView, item: Photo, holder: ImageViewHolder) {
        val url = (item as MediaViewBean).url.orEmpty()
        val cached = cache.get(url)
        if (cached != null) {
            view.setImage(cached)
            return
        }
        Flowable.create(FileDownloadSource(url), BackpressureStrategy.LATEST).toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(DefaultImageLoaderLoad4(this, holder))
            .doFinally(HideLoadingTask(this, holder))
            .subscribe(DefaultImageLoaderLoad6(view, url), DefaultImageLoaderLoad7)
    }

    fun loadVideo(view: ExoVideoView2, item: Photo, holder: VideoViewHolder) {
        val url = (item as MediaViewBean).url.orEmpty()
        val cover = holder.binding.imageView
        cover.visibility = View.VISIBLE
        Glide.with(cover).load(url).into(cover)
        // The cover stays while the viewer opens; the first frame hides it earlier.
        val hideAction = Runnable { cover.visibility = View.GONE }
        view.startListeners.clear()
        view.startListeners.add(VideoStartCallback(cover, hideAction, this, holder))
        view.prepare(url)
        view.exoPlayer?.addAnalyticsListener(ErrorLoadListener(this, holder))
        cover.postDelayed(hideAction, Config.DURATION_TRANSITION)
    }

    companion object {
        /** Decoded large-image sources by url. */
        val cache = LruCache<String, ImageSource>(20)
    }
}
