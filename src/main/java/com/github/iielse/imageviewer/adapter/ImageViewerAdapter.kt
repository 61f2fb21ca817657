/*
 * A paging adapter for a media viewer. Each item's viewType picks a photo, subsampling or video
 * holder, which is bound through the helpers in ViewerConfig, or a new DefaultViewerHelper when
 * none is set. Holders get internalListener, which passes drag, release, click and ready events to
 * whatever listener is set when the event happens, so listener can be swapped after holders exist.
 * Binding also tags the view with the item's id, data and holder. It fires onItemReady once, for
 * the item whose id equals pendingItemId.
 */
package com.github.iielse.imageviewer.adapter

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R
import com.github.iielse.imageviewer.ViewerListener
import helper.DefaultViewerHelper
import config.ViewerConfig
import model.MediaItem
import viewholder.EmptyViewHolder
import viewholder.PhotoViewHolder
import viewholder.SubsamplingViewHolder
import gallelin.VideoViewHolder

class ImageViewerAdapter(var pendingItemId: Long): PagingDataAdapter<MediaItem, RecyclerView.ViewHolder>(
	MediaDiffCallback()
) {
	var listener: ViewerListener? = null
	/**
	 * Events reaching this object are dropped while listener is null.
	 */
	val internalListener: ViewerListener = object : ViewerListener {
		override fun onDrag(vh: RecyclerView.ViewHolder, view: View, ratio: Float) {
			listener?.onDrag(vh, view, ratio)
		}

		override fun onRelease(vh: RecyclerView.ViewHolder, view: View, ratio: Float) {
			listener?.onRelease(vh, view, ratio)
		}

		override fun onClick(vh: RecyclerView.ViewHolder, view: View) {
			listener?.onClick(vh, view)
		}

		override fun onItemReady(holder: RecyclerView.ViewHolder, position: Int) {
			listener?.onItemReady(holder, position)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = getItemOrNull(position)
		when (holder) {
			is PhotoViewHolder -> {
				// A null item leaves the holder's views and tags as they were.
				item?.let {
					holder.binding.photoView.let { photoView ->
						photoView.setTag(R.id.viewer_adapter_item_key, it.id())
						photoView.setTag(R.id.viewer_adapter_item_data, it)
						photoView.setTag(R.id.viewer_adapter_item_holder, holder)
					}
					(ViewerConfig.defaultViewer ?: DefaultViewerHelper()).bindItem(it, holder)
                    (ViewerConfig.config ?: DefaultViewerHelper()).loadPhoto(holder.binding.photoView, it, holder)
                }
			}
			is SubsamplingViewHolder -> {
				item?.let {
					holder.binding.subsamplingView.let { subsamplingView ->
						subsamplingView.setTag(R.id.viewer_adapter_item_key, it.id())
						subsamplingView.setTag(R.id.viewer_adapter_item_data, it)
						subsamplingView.setTag(R.id.viewer_adapter_item_holder, holder)
					}
					(ViewerConfig.defaultViewer ?: DefaultViewerHelper()).bindItem(it, holder)
                    (ViewerConfig.config ?: DefaultViewerHelper()).loadImage(holder.binding.subsamplingView, it, holder)
                }
			}
			is VideoViewHolder -> {
				item?.let {
                    holder.binding.videoView.let { videoView ->
                        videoView.setTag(R.id.viewer_adapter_item_key, it.id())
                        videoView.setTag(R.id.viewer_adapter_item_data, it)
                        videoView.setTag(R.id.viewer_adapter_item_holder, holder)
                    }
                    (ViewerConfig.defaultViewer ?: DefaultViewerHelper()).bindItem(it, holder)
					(ViewerConfig.config ?: DefaultViewerHelper()).loadVideo(holder.binding.videoView, it, holder)
                }
			}
		}

		// After the first match, pendingItemId becomes -1, so later binds of the same item stay
		// quiet; with pendingItemId 42, only the first bind of item 42 calls onItemReady.
		item?.id()?.also {
			if (it == pendingItemId) {
				listener?.onItemReady(holder, position)
				pendingItemId = -1L
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			1 -> PhotoViewHolder(parent, internalListener)
			2 -> SubsamplingViewHolder(parent, internalListener)
			3 -> VideoViewHolder(parent, internalListener)
			else -> {
				// Unrecognised types, including the -1 given for a missing item, get a bare View
				// so the list can still lay out.
				EmptyViewHolder(View(parent.context))
			}
		}
	}

	override fun getItemViewType(position: Int): Int {
		return getItemOrNull(position)?.viewType() ?: -1
	}

	fun getItemOrNull(position: Int): MediaItem? {
		// Any failure from getItem, such as an out-of-range position, becomes null.
		return try { getItem(position) } catch (e: Throwable) { null }
	}
}
