/*
 * Customizes an image viewer. Each page gets an extra overlay layout, image and GIF pages close
 * the viewer on a throttled tap, and video pages get an overlay whose player controls start
 * hidden. When a video page is detached, a delayed VideoTimerObserver is started for it, and that
 * observer and its holder are remembered. Activity lifecycle events then pause, resume or release
 * that player. onViewReleased clears the remembered activity, timer and holder, and removes this
 * object as a lifecycle observer.
 */
package com.base.common.view.videoPhotoView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder as ChildViewFinder
import com.cheers.samer.R
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.utils.Config
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.google.android.exoplayer2.ui.PlayerControlView
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import io.reactivex.Observable as ApiCall
import io.reactivex.schedulers.Schedulers as WorkerSchedulers
import telrimex.ContainerFactory
import viewer.Item
import telrimex.ItemBinder
import viewer.ItemLifecycleListener
import viewholder.GifViewHolder
import viewholder.ImageViewHolder
import gallelin.VideoViewHolder

class DefaultImageViewerCustomizer : LifecycleEventObserver,
    ItemBinder,
    ContainerFactory,
    ItemLifecycleListener {
    /**
     * Only read in onViewReleased to remove this observer, so it must be the activity this object
     * was added to.
     */
    var activity: FragmentActivity? = null
    /**
     * Tap handlers send their dismiss event here; while it is null, taps do nothing.
     */
    var imageViewer: ImageViewerActionViewModel? = null

    /**
     * Timer observer for the most recently detached video page. It is disposed before a new
     * detach, on ON_DESTROY and on release.
     */
    private var disposable: VideoTimerObserver? = null
    /**
     * Last detached video holder; lifecycle events act only on its player.
     */
    private var videoHolder: VideoViewHolder? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The player is looked up on every event. It is null until a video page has been detached,
        // and then every branch does nothing.
        val player = videoHolder?.itemView?.findViewById<ExoVideoView>(R.id.videoView)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                player?.resume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Pause only clears playWhenReady and keeps the player and its position, so
                // ON_RESUME can continue.
                player?.exoPlayer?.playWhenReady = false
            }
            Lifecycle.Event.ON_DESTROY -> {
                // The player is released and the timer is cleared, so neither is kept after the
                // activity is destroyed.
                player?.release()
                disposable?.dispose()
                disposable = null
            }
            else -> {
            }
        }
    }

    override fun bindItem(item: Item, holder: RecyclerView.ViewHolder) {
        // Throws ClassCastException for any Item that is not a MediaViewBean.
        val bean = (item as MediaViewBean)
    }

    override fun createContainer(group: ViewGroup) {

    }

    override fun onViewDragged(holder: RecyclerView.ViewHolder, view: View, i: Float) {
    }

    override fun initialize(holder: RecyclerView.ViewHolder) {
        val containerView = holder.itemView
        // The overlay is added only when the item view is a ViewGroup. Because attachToRoot is
        // false, the overlay is added exactly once, by addView.
        if (containerView is ViewGroup) {
            val layout = LayoutInflater.from(containerView.context)
                .inflate(R.layout.item_image_custom, containerView, false)
            containerView.addView(layout)
        }
        when (holder) {
            is ImageViewHolder -> {
                holder.binding.subsamplingView.throttleClick(500) {
                    imageViewer?.let { viewer ->
                        val events = viewer.actionEvent
                        // 发出关闭事件后立即重置
                        events.value = Pair("dismiss", null)
                        // Resetting to null means the LiveData does not keep a dismiss value that
                        // a later observer would receive as soon as it subscribes.
                        events.value = null
                    }
                }
            }
            is GifViewHolder -> {
                holder.binding.photoView.throttleClick(500) {
                    imageViewer?.let { viewer ->
                        val events = viewer.actionEvent
                        events.value = Pair("dismiss", null)
                        // Same dismiss-then-reset sequence as image pages, behind the same 500 ms
                        // throttle.
                        events.value = null
                    }
                }
            }
            is VideoViewHolder -> {
                val binding = holder.binding
                // Inflated without a parent, so the overlay root's XML layout params are not
                // applied until addView.
                val customize = LayoutInflater.from(binding.rootView.context)
                    .inflate(R.layout.item_video_custom, null, false)
                // 布局缺少必需控件时抛出异常
                if (ChildViewFinder.findChildViewById<TextView>(R.id.errorPlaceHolder, customize) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + customize.resources.getResourceName(R.id.errorPlaceHolder)
                    )
                }
                // Like the error placeholder, a missing PlayerControlView throws with the resource
                // name of the missing ID.
                val vcv = ChildViewFinder.findChildViewById<PlayerControlView>(R.id.playerControlView, customize)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + customize.resources.getResourceName(R.id.playerControlView)
                    )
                // Requires the overlay root to be a ConstraintLayout; any other root throws
                // ClassCastException.
                binding.rootView.addView(customize as ConstraintLayout)

                vcv.visibility = View.GONE
                binding.videoView.throttleClick(500) {
                }
                binding.videoView.setOnLongClickListener(ConsumeLongClickListener())
            }
        }
    }

    override fun onPositionChanged(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        // The old timer is disposed and the previous video is rewound to 0 and paused, whatever
        // kind of page is detached.
        disposable?.dispose()
        videoHolder?.binding?.let {
            // 清理上一个播放
            it.videoView.exoPlayer?.seekTo(0)
            it.videoView.exoPlayer?.playWhenReady = false
        }
        // Only video pages start a new timer and replace the remembered holder. Detaching an image
        // page leaves the old, already disposed, timer in the field.
        if (holder is VideoViewHolder) {
            val player = holder.binding.videoView
            val ob = lifecycleOwnerOf(player).lifecycle
            // 延迟后在主线程交给 VideoTimerObserver 处理
            val observer = VideoTimerObserver(player, holder, ob)
            // The delay is Config.DURATION_TRANSITION plus 50 ms; the timer runs in the background
            // and the observer runs on the main thread.
            ApiCall.timer(Config.DURATION_TRANSITION + 50, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribeOn(WorkerSchedulers.computation())
                .subscribe(observer)
            // Stored so the next detach, ON_DESTROY or release can dispose it.
            disposable = observer
            videoHolder = holder
        }
    }

    override fun onViewScrolled(holder: RecyclerView.ViewHolder, view: View, i: Float) {

    }

    override fun onViewReleased(holder: RecyclerView.ViewHolder, view: View) {
        // Fades customizeDecor to alpha 0 over 200 ms when the item has one.
        holder.itemView.findViewById<View>(R.id.customizeDecor)?.animate()?.setDuration(200)
            ?.alpha(0f)?.start()
        // After this the activity no longer calls onStateChanged here, and no holder or timer is
        // kept.
        activity?.lifecycle?.removeObserver(this)
        activity = null
        disposable?.dispose()
        disposable = null
        videoHolder = null
    }
}
