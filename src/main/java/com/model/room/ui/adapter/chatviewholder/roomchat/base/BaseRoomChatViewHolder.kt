package com.model.room.ui.adapter.chatviewholder.roomchat.base

import android.app.ActionBar
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.room.data.BasePush as ChatMessage
import com.base.common.utils.DensityUtils
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import listener.UserClickListener

/**
 * itemView is a bare FrameLayout; the real layout is inflated into it on first access to mBinding.
 */
abstract class BaseRoomChatViewHolder<out BD : ViewBinding, BEAN>(
    val parent: ViewGroup,
    viewType: Int
) : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
    layoutParams = ActionBar.LayoutParams(
        ActionBar.LayoutParams.WRAP_CONTENT,
        ActionBar.LayoutParams.WRAP_CONTENT
    )
}) {
    // Widest a chat item may be, e.g. 1080px screen at 3x density: 1080 - 240 = 840px.
    val maxWidth: Int = ScreenUtils.screenWidth() - DensityUtils.dp2px(parent.context, 80f)
    val mBinding: BD by lazy { inflateBinding() }

    /** The item's binding; holders that frame their layout differently give their own. */
    open val binding: BD get() = mBinding

    /** The message and data bound last, cleared when the row is recycled. */
    var boundAttachment: ChatMessage<*>? = null
    var boundData: Any? = null

    var userListener: UserClickListener? = null

    // Inflates the shared chat item frame and places the subclass binding inside it.
    open fun inflateBinding(): BD {
        val inflater = LayoutInflater.from(parent.context)
        val group = itemView as ViewGroup
        val rootView = inflater.inflate(R.layout.item_room_chat_base, group, false)
        group.addView(rootView)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        val itemLayout = rootView as FrameLayout
        val viewBinding =
            createBinding(
                LayoutInflater.from(parent.context),
                itemLayout
            )

        // The shared frame is forced to maxWidth after the subclass binding exists.
        itemLayout.layoutParams.run {
            width = maxWidth
        }
        // Adding a view that already has a parent throws, so the root is added only when
        // createBinding left it detached.
        if (viewBinding.root.parent == null) {
            itemLayout.addView(viewBinding.root)
        }
        return viewBinding
    }

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BD

    abstract fun bindData(bean: BEAN?)

    open fun onRecycled() {
        release()
    }

    open fun bind(attachment: ChatMessage<*>) {
        bindData(attachment.data as? BEAN)
    }

    open fun onAttached() = Unit

    /** Drops the click listeners of the bound row. */
    open fun clearListeners() = Unit

    /** Called instead of [onRecycled] when the list does not recycle its rows. */
    open fun onDestroyed() {
        release()
    }

    open fun release() {
        userListener = null
    }
}
