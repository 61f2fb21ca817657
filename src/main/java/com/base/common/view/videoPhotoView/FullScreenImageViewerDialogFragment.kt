/*
 * Shows a ViewerBuilder's items as full-screen pages. The builder must be set before the view is
 * created. onCreateView stacks a background and a ViewPager2 in an InterceptLayout. onViewCreated
 * then loads the items, wires the data source's growth callbacks and the shared "dismiss" action,
 * and runs the enter animation. The items list is shared with the inner adapter, whose holders
 * report drags and releases back. The selected holder and the closed flag make sure the
 * viewProvider hears of page changes once and of the release at most once.
 */
package com.base.common.view.videoPhotoView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cheers.samer.R
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.ImageViewerAdapterListener
import com.github.iielse.imageviewer.utils.Config
import com.github.iielse.imageviewer.widgets.BackgroundView
import com.github.iielse.imageviewer.widgets.InterceptLayout
import core.Photo
import dravalia.ImageViewer
import gallelin.PhotoViewHolder
import gallelin.SubsamplingViewHolder
import gallelin.VideoViewHolder
import sadvkwmrmer.DefaultItemBinder

/**
 * The full-screen viewer that [ViewerBuilder.show] opens: one page per item, swiped sideways, closed
 * by dragging a page away, by a tap the item binder turns into the "dismiss" action, or by back.
 * Items after the first ones arrive once it is shown, items before them are put in front.
 */
class FullScreenImageViewerDialogFragment : DialogFragment() {

    /**
     * Must be set before the view is created. If it is unset, the dialog dismisses itself and
     * returns an empty view.
     */
    lateinit var builder: ViewerBuilder
    /**
     * The pager's backing list. It grows at both ends through the data source callbacks.
     */
    private val items = ArrayList<Photo>()
    private val adapter = PageAdapter()
    private lateinit var pager: ViewPager2
    private lateinit var background: BackgroundView
    /**
     * The holder the viewProvider was last told is current. select compares against it by identity
     * to skip repeats.
     */
    private var selected: RecyclerView.ViewHolder? = null
    /**
     * Makes close run only once, and stops onCancel from releasing a holder that close already
     * released.
     */
    private var closed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A frameless, full-screen black theme, so the pages cover the whole screen.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        if (!::builder.isInitialized) {
            dismissAllowingStateLoss()
            return View(context)
        }
        // Stores the item binder in ImageViewer's static defaultViewer while this view lives;
        // onDestroyView resets it to null.
        ImageViewer.defaultViewer = DefaultItemBinder(builder.itemBinder)
        background = BackgroundView(context)
        pager = ViewPager2(context)
        // The background is added first and the pager above it, so pages draw over the background
        // whose colour follows drags. The root is also handed to the container factory.
        val root = InterceptLayout(context)
        root.addView(background, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        builder.containerFactory?.createContainer(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!::builder.isInitialized) return
        // The first items are added before the adapter is set, so the pager's initial count
        // already includes them.
        items.addAll(builder.dataSource.items())
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Posted because the holder for a newly selected position may not exist yet.
                // select simply returns if it still can't find it.
                pager.post { select(position) }
            }
        })
        builder.dataSource.onAttach { after ->
            val start = items.size
            items.addAll(after)
            adapter.notifyItemRangeInserted(start, after.size)
        }
        builder.dataSource.loadBefore { before ->
            items.addAll(0, before)
            adapter.notifyItemRangeInserted(0, before.size)
        }
        // Scoped to the activity's ViewModel and observed only while this view lives. Any action
        // other than "dismiss" is ignored.
        ViewModelProvider(requireActivity())[ImageViewerActionViewModel::class.java].actionEvent.observe(viewLifecycleOwner) {
            if (it?.first == "dismiss") close()
        }
        enterFrom(builder.startView.getView())
    }

    /** Grows the pages out of the start view's place on the screen. */
    private fun enterFrom(start: View?) {
        // The start view's location comes from two tags. A missing or non-Int tag skips the
        // animation, and the pager simply appears.
        val x = start?.getTag(R.id.viewer_start_view_location_0) as? Int ?: return
        val y = start.getTag(R.id.viewer_start_view_location_1) as? Int ?: return
        // Posted so the pager has its size. The scale starts at start size divided by pager size;
        // for example, a 200 px wide thumbnail on a 1080 px pager starts at about 0.185 and grows
        // to 1 around the thumbnail's centre.
        pager.post {
            if (pager.width == 0 || pager.height == 0) return@post
            pager.pivotX = x + start.width / 2f
            pager.pivotY = y + start.height / 2f
            pager.scaleX = start.width / pager.width.toFloat()
            pager.scaleY = start.height / pager.height.toFloat()
            pager.animate().scaleX(1f).scaleY(1f).setDuration(Config.DURATION_TRANSITION).start()
        }
    }

    private fun select(position: Int) {
        // ViewPager2's child is its internal RecyclerView, and a page's holder can only be reached
        // through it.
        val recyclerView = pager.getChildAt(0) as? RecyclerView ?: return
        val holder = recyclerView.findViewHolderForAdapterPosition(position) ?: return
        val previous = selected
        if (previous === holder) return
        selected = holder
        // The old page is detached before the new one is announced. Only a video page reached from
        // another page is resumed here.
        if (previous != null) builder.viewProvider?.onViewDetached(previous)
        builder.viewProvider?.onPositionChanged(holder, position)
        if (previous != null && holder is VideoViewHolder) holder.binding.videoView.resume()
    }

    private fun close() {
        if (closed) return
        closed = true
        // The provider learns which view is being let go before the dialog goes. Allowing state
        // loss lets closing happen even after onSaveInstanceState.
        selected?.let { builder.viewProvider?.onViewReleased(it, it.itemView) }
        dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        // On the back or cancel path, this releases the current holder only if close has not
        // already done so.
        selected?.let { if (!closed) builder.viewProvider?.onViewReleased(it, it.itemView) }
        closed = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ImageViewer.defaultViewer = null
    }

    /** The pages, told by their holders when they are dragged, put back, or let go to close. */
    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ImageViewerAdapterListener {

        override fun getItemCount() = items.size

        /**
         * mediaType picks the holder: 2 is a subsampling image, 3 is a video, and any other value
         * is a plain photo.
         */
        override fun getItemViewType(position: Int) = items[position].mediaType()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                2 -> SubsamplingViewHolder(parent, this)
                3 -> VideoViewHolder(parent, this)
                else -> PhotoViewHolder(parent, this)
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // The item binder runs first, then the loader fills the holder's view for its type.
            builder.itemBinder?.bindItem(item, holder)
            when (holder) {
                is PhotoViewHolder -> builder.loader.loadPhoto(holder.binding.photoView, item, holder)
                is SubsamplingViewHolder -> builder.loader.loadImage(holder.binding.subsamplingView, item, holder)
                is VideoViewHolder -> builder.loader.loadVideo(holder.binding.videoView, item, holder)
            }
            // The first holder bound at the current page becomes selected, since onPageSelected
            // may have fired before any holder existed.
            if (selected == null && position == pager.currentItem) {
                selected = holder
                builder.viewProvider?.onPositionChanged(holder, position)
            }
        }

        override fun onDrag(vh: RecyclerView.ViewHolder, view: View, fraction: Float) {
            // The background colour follows the drag fraction, and onRestore sets it back to 0f
            // when the page returns.
            background.updateBackgroundColor(fraction)
            builder.viewProvider?.onViewDragged(vh, view, fraction)
        }

        override fun onRestore(vh: RecyclerView.ViewHolder, view: View, fraction: Float) {
            background.updateBackgroundColor(0f)
            builder.viewProvider?.onViewScrolled(vh, view, fraction)
        }

        override fun onRelease(vh: RecyclerView.ViewHolder, view: View) {
            // The released holder becomes selected, so close reports that same holder to
            // onViewReleased.
            selected = vh
            close()
        }
    }
}
