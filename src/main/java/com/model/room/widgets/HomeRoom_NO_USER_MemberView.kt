/*
 * Shows members' avatars in a horizontal list that displays at most six rows and, while more than
 * six members exist, moves the first member to the end every three seconds. The rotation is a
 * chain of postDelayed callbacks on this view's main-thread handler. checkAndStartScroll starts
 * the chain only while the view is attached and the host lifecycle is resumed. The chain stops on
 * pause, on detach, or when the list drops to six or fewer members. isScrolling is the shared flag
 * that keeps one chain at a time, and SpacingDecoration makes neighbouring avatars overlap by 4dp.
 */
package com.model.room.widgets

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.BaseApplication
import com.base.common.utils.DensityUtils
import com.base.common.utils.DimenUtils
import com.base.common.utils.ImageViewUtils
import com.cheers.samer.R
import app.binding.ItemImageBinding as ItemHomeRoomOnlineMemberBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.viewbinding.ViewBinding
import kotlin.math.min

class HomeRoom_NO_USER_MemberView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0) : RecyclerView(context, attributeSet, defStyleAttr) {

    private val onlineMemberAdapter: OnlineMemberAdapter = OnlineMemberAdapter()
    /**
     * True while a rotation chain is pending. checkAndStartScroll reads it so that a second chain
     * is never started beside the first, since two chains would rotate twice as often.
     */
    var isScrolling = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null when the context is not a LifecycleOwner, and then checkAndStartScroll never starts
     * rotation.
     */
    val lifecycle: Lifecycle?
    private val lifecycleObserver: LifecycleEventObserver

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        this.adapter = onlineMemberAdapter
        lifecycle = (context as? LifecycleOwner)?.lifecycle
        lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                checkAndStartScroll()
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                handler.removeCallbacksAndMessages(null)
                isScrolling = false
            }
        }
        addItemDecoration(SpacingDecoration())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the lifecycle is already resumed, adding the observer replays ON_RESUME and starts
        // the chain, so the direct call below finds isScrolling set and does nothing.
        lifecycle?.addObserver(lifecycleObserver)
        checkAndStartScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycle?.removeObserver(lifecycleObserver)
        handler.removeCallbacksAndMessages(null)
        isScrolling = false
    }

    /**
     * Rotates once immediately, then again every 3000 ms. Example with seven members a..g: the
     * list becomes b..g,a, and the adapter is told that row 0 left and row 5 arrived, so the
     * visible six change from a..f to b..g. With six or fewer members it ends the chain instead.
     */
    fun scrollMembers() {

        (onlineMemberAdapter.data.size > 6).let {
            if (it) {
                // Moves the first member to the end and schedules the next rotation.
                onlineMemberAdapter.data.let { list ->
                    list.add(list.removeAt(0))
                    onlineMemberAdapter.notifyItemRemoved(0)
                    onlineMemberAdapter.notifyItemInserted(5)
                }

                handler.postDelayed({ scrollMembers() }, 3000)
            } else {
                handler.removeCallbacksAndMessages(null)
                isScrolling = false
            }
        }
    }

    fun checkAndStartScroll() {
        if (lifecycle != null) {
            val state = lifecycle.currentState
            if (state != null && state >= Lifecycle.State.RESUMED &&
                isAttachedToWindow && !isScrolling) {
                    isScrolling = true
                    scrollMembers()
            }
        }
    }

    /**
     * A null list counts as zero members. If a chain is already running, the check below leaves it
     * in place and it continues over the new data.
     */
    fun setMemberList(members: List<String>?) {
        onlineMemberAdapter.setList(members)
        if ((members?.size ?: 0) > 6) {
            checkAndStartScroll()
        } else {
            handler.removeCallbacksAndMessages(null)
            isScrolling = false
        }
    }

    /**
     * getItemCount reports at most six rows even when data holds more, which is what lets
     * scrollMembers bring hidden members into view.
     */
    class OnlineMemberAdapter : BaseBindingAdapter<Any, ViewBinding>() {
        override fun getItemCount(): Int {
            return min(6, super.getItemCount())
        }

        override fun createBinding(
            parent: ViewGroup?,
            viewType: Int,
            layoutInflater: LayoutInflater
        ): ViewBinding {
            val view = layoutInflater.inflate(R.layout.item_home_room_online_member, null, false)
            val ivAvatar = ViewFinder.findChildViewById(R.id.ivAvatar, view) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.ivAvatar)
                )
            return ItemHomeRoomOnlineMemberBinding(view as ConstraintLayout, ivAvatar)
        }

        override fun convert(helper: BaseViewHolder, item: Any?) {
            val holder = helper as ViewBindingHolder
            val ivAvatar = (holder.binding as ItemHomeRoomOnlineMemberBinding).ivAvatar
            ImageViewUtils.loadImage(ivAvatar, item as String?, DimenUtils.dp2px(16f), DimenUtils.dp2px(16f))
        }
    }

    class SpacingDecoration : ItemDecoration() {
        private val offset = -DensityUtils.dp2px(BaseApplication.getInstance(), 4f)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            val position = parent.getChildAdapterPosition(view)
            // Every item except adapter position 0 gets the negative offset on its leading side,
            // so in a left-to-right layout each avatar overlaps the previous one by 4dp. Other
            // direction values leave outRect unchanged.
            if (position != DEFAULT_POSITION) {
                when (parent.layoutDirection) {
                    View.LAYOUT_DIRECTION_LTR -> outRect.left = offset
                    View.LAYOUT_DIRECTION_RTL -> outRect.right = offset
                }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
