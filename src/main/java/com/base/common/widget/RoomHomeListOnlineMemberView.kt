/*
 * Horizontal RecyclerView of avatar image URLs, capped at maxVisibleCount items. A negative item
 * offset pulls each avatar after the first back over the previous one. setMemberList trims the
 * list, and the adapter inflates an avatar row for each item and loads its URL into it at 16dp.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AvatarBinding as ItemRoomHomeOnlineMemberBinding
import com.base.common.base.adapter.BaseBindingAdapter
import viewholder.BaseViewHolder
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.BaseApplication
import com.base.common.utils.DensityUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageLoader
import com.base.common.widget.textview.CircleImageView
import com.cheers.samer.R

class RoomHomeListOnlineMemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {


    //设置最大展示数
    companion object {
        /**
         * Shared by every instance through the companion object, so changing it affects all lists,
         * including ones already filled.
         */
        var maxVisibleCount = 5
    }

    val memberAdapter = OnlineMemberAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = memberAdapter
        addItemDecoration(SpacingDecoration())
    }

    fun setMemberList(memberList: List<String>?) {
        val limitedList = memberList?.take(maxVisibleCount)
        memberAdapter.setData(limitedList)
    }

    class OnlineMemberAdapter : BaseBindingAdapter<Any, ViewBinding>() {
        override fun getItemCount(): Int {
            // Caps again here, so lowering maxVisibleCount after setMemberList also shortens a
            // list that is already shown.
            return minOf(maxVisibleCount, super.getItemCount())
        }

        override fun createBinding(
            parent: ViewGroup, viewType: Int, inflater: LayoutInflater
        ): ViewBinding {
            val v = inflater.inflate(R.layout.item_room_home_online_member, parent, false)
            // The item layout must contain ivAvatar and have a LinearLayout root; otherwise
            // creating an item throws.
            val ivAvatar = v.findViewById<CircleImageView>(R.id.ivAvatar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        v.resources.getResourceName(
                            R.id.ivAvatar
                        )
                    )
                )
            return ItemRoomHomeOnlineMemberBinding(v as LinearLayout, ivAvatar)
        }

        override fun onBindItem(helper: BaseViewHolder, item: Any?) {
            val holder = helper as ViewBindingHolder
            // Items are expected to be URL strings or null, as setMemberList supplies them.
            val b = holder.binding as ItemRoomHomeOnlineMemberBinding
            ImageLoader.loadImageWithPlaceholder(
                b.ivAvatar, item as String?,
                DensityUtils.dp2px(16f),
                DensityUtils.dp2px(16f),
                0
            )
        }
    }

    class SpacingDecoration : ItemDecoration() {
        /**
         * Negative, so each item after the first overlaps its neighbor instead of being spaced
         * apart from it.
         */
        private val spacing = -DensityUtils2.dp2px(4f)
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                // 第一个 item 不设置间距
                return
            }

            // The offset goes on the side that faces the previous item: left in LTR rows, and
            // right in RTL rows, where items run right to left.
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                outRect.right = spacing
            } else {
                outRect.left = spacing
            }
        }
    }

}
