/*
 * Keeps a chat RecyclerView following its last item unless the user has moved away, and offers a
 * button to jump back down instead. The scroll listener and scrollToBottom share the status field.
 * A drag sets Touching. When scrolling goes idle, a status other than CanAutoScrollBottom is
 * recomputed from whether the last visible row is among the final two. scrollToBottom reads that
 * status to scroll, show the button, or do nothing. bind must run first, since it installs the
 * layout manager, adapter and listener that everything else reads.
 */
package evvinia

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.model.room.ui.fragment.chat.enumStatus.ChatListStatus

/**
 * hasMoreButton is shown when content arrives while the user is touching the list, and hidden once
 * the list rests at the bottom or auto-scrolls.
 */
class ChatScrollHelper(
    val recyclerView: RecyclerView,
    val hasMoreButton: View,
    mContext: Context
) {
    /**
     * Built from the constructor context and given to the RecyclerView in bind. The listener and
     * scrollToBottom query this instance directly, not recyclerView.layoutManager, so swapping the
     * RecyclerView's layout manager elsewhere would leave them reading the wrong positions.
     */
    val layoutManager = LinearLayoutManager(mContext)

    /**
     * Starts as CanAutoScrollBottom, so the first messages follow to the bottom. Within this class
     * only the scroll listener assigns it.
     */
    var status : ChatListStatus = ChatListStatus.CanAutoScrollBottom

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when(newState){
                RecyclerView.SCROLL_STATE_IDLE ->{
                    val last = layoutManager.findLastVisibleItemPosition()
                    // 最后可见位置在倒数两条以内视为已到底部
                    val isAtBottom = if (last >= 0) {
                        val count = this@ChatScrollHelper.recyclerView.adapter?.itemCount ?: 0
                        // Example: with 50 items, last visible 48 gives 48 >= 48, so the list is
                        // at the bottom; last visible 47 is not.
                        last >= count - 2
                    } else {
                        // With no visible item, last is -1 and the list counts as at bottom.
                        true
                    }
                    // These values only feed the debug log and do not affect the decision.
                    val currentStatus = status
                    val adapterCount = this@ChatScrollHelper.recyclerView.adapter?.itemCount ?: 0
                    val layoutCount = layoutManager.itemCount
                    val first = layoutManager.findFirstVisibleItemPosition()
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    val childCount = this@ChatScrollHelper.recyclerView.childCount
                    val canScrollDown = this@ChatScrollHelper.recyclerView.canScrollVertically(1)
                    Log.d(
                        "VoiceRoomChat",
                        "chatScrollState: " +
                                "scene=${"idle"}, " +
                                "status=$currentStatus, " +
                                "isAtBottom=$isAtBottom, " +
                                "adapterCount=$adapterCount, " +
                                "layoutCount=$layoutCount, " +
                                "first=$first, last=$lastVisible, " +
                                "childCount=$childCount, " +
                                "canScrollDown=$canScrollDown"
                    )
                    // CanAutoScrollBottom is kept even if the list comes to rest away from the
                    // bottom. Only Touching or NoAutoScrollBottom get recomputed, so a drag that
                    // ends away from the bottom turns auto-scroll off until the list rests within
                    // the last two rows again.
                    if ((status != ChatListStatus.CanAutoScrollBottom)) {
                        if (isAtBottom) {
                            status = ChatListStatus.CanAutoScrollBottom
                        } else {
                            status = ChatListStatus.NoAutoScrollBottom
                        }
                    }
                    // Resting at the bottom, after a drag or a button tap, hides the button
                    // whatever the status is.
                    if(isAtBottom){
                        hideMoreButton()
                    }
                }
                // SCROLL_STATE_SETTLING is not handled, so after a fling the status stays Touching
                // until the list goes idle.
                RecyclerView.SCROLL_STATE_DRAGGING ->{
                    status = ChatListStatus.Touching
                }
            }
        }
    }

    /**
     * Shared by the more button and by animated scrollToBottom.
     */
    class BottomSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // Aligns the target item's bottom edge with the list's bottom edge, so the last
            // message ends fully in view.
            return SNAP_TO_END
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 480 dpi this is 300 / 480 = 0.625 ms, so 1000 px take
            // about 625 ms. That is about 1.875 ms per dp on any density.
            return 300f / displayMetrics.densityDpi
        }
    }

     /**
      * Installs the layout manager, adapter and scroll listener. Calling it again adds the scroll
      * listener a second time. The more button scrolls to the last item.
      */
     fun bind(mAdapter : RecyclerView.Adapter<*>){
        val manager = layoutManager
        recyclerView.layoutManager = manager
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(scrollListener)
        hasMoreButton.setOnClickListener {
             // An empty adapter gives -1, which equals NO_POSITION, so nothing is scrolled.
             val position = (recyclerView.adapter?.itemCount ?: 0) - 1
             // When the list is already at its end, no scroll starts. The button is hidden by the
             // idle handler, not here.
             if (position != RecyclerView.NO_POSITION && recyclerView.canScrollVertically(1)) {
                 val smoothScroller = BottomSmoothScroller(recyclerView.context)
                 smoothScroller.targetPosition = position
                 recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
             }
        }
    }

    fun hideMoreButton(){
        hasMoreButton.visibility = View.GONE
    }

    fun scrollToBottom(
        withAnim: Boolean
    ){
        // While Touching, the button is shown instead of scrolling. Under NoAutoScrollBottom the
        // call does nothing and leaves the button as it is.
        when(status){
            ChatListStatus.Touching ->{
                hasMoreButton.visibility = View.VISIBLE
            }
            ChatListStatus.CanAutoScrollBottom ->{
                hideMoreButton()
                val count = recyclerView.adapter?.itemCount ?: 0
                // Nothing to scroll to, and the button is already hidden.
                if (count <= 0) {
                    return
                }
                val position = count - 1
                val layoutManager = layoutManager
                val last = layoutManager.findLastVisibleItemPosition()
                // 不需要动画或距离底部超过 20 条时直接跳转
                val needImmediateJump = !withAnim || last < 0 || position - last > 20
                val currentStatus = status
                val adapterCount = count
                val layoutCount = layoutManager.itemCount
                val target = position
                val first = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = last
                val scrollState = recyclerView.scrollState
                val canScrollDown = recyclerView.canScrollVertically(1)
                Log.d(
                    "VoiceRoomChat",
                    "scrollToBottom: " +
                            "status=$currentStatus, " +
                            "withAnim=$withAnim, " +
                            "adapterCount=$adapterCount, " +
                            "layoutCount=$layoutCount, " +
                            "target=$target, " +
                            "first=$first, " +
                            "last=$lastVisible, " +
                            "needImmediate=$needImmediateJump, " +
                            "scrollState=$scrollState, " +
                            "canScrollDown=$canScrollDown"
                )
                // Example: 100 items give position 99. With last visible 70 the gap is 29 > 20, so
                // it jumps; with last visible 85 the gap is 14, so it animates.
                if (needImmediateJump) {
                    // The message is logged only when an animation was requested but the gap was
                    // too large.
                    if (withAnim) {
                        Log.d(
                            "VoiceRoomChat",
                            "聊天列表距离底部过远，改用无动画滚动到底部，目标位置=$position，最后可见位置=$last"
                        )
                    }
                    recyclerView.scrollToPosition(position)
                } else {
                    val smoothScroller = BottomSmoothScroller(recyclerView.context)
                    smoothScroller.targetPosition = position
                    recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
            // The user stopped away from the bottom, so new content is left off screen.
            ChatListStatus.NoAutoScrollBottom ->{

            }
        }
    }

}
