/*
 * Releases images held by list rows as the RecyclerView recycles them, picking the expected
 * binding class from the type fixed at construction. Each branch casts the holder to
 * ViewBindingHolder and its binding to that class, so a row of any other kind fails the cast and
 * is skipped.
 */
package com.model.room.ui.fragment.home

import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.base.BaseFragment
import com.base.common.utils.ImageViewUtils
import com.model.room.ui.adapter.HomeRoomFollowListAdapter
import databinding.HomeRoomFollowItemBinding
import app.ui.binding.RoomProfileHolder
import databinding.SearchUserItemBinding

/**
 * 列表条目被回收时释放其中的图片等资源
 * type：0 关注列表，1 搜索房间列表，其他为搜索用户列表
 */
class RoomRecycledListener(private val owner: BaseFragment<*>, private val type: Int) : RecyclerView.RecyclerListener {

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (type) {
            0 -> {
                // Type 0 leaves the clean-up of follow rows to
                // HomeRoomFollowListAdapter.recycleItem.
                val binding = (holder as? ViewBindingHolder)?.binding as? HomeRoomFollowItemBinding
                if (binding != null) {
                    HomeRoomFollowListAdapter.recycleItem(binding)
                }
            }
            1 -> {
                val binding = (holder as? ViewBindingHolder)?.binding as? RoomProfileHolder
                if (binding != null) {
                    // The avatar tag is reset along with the three images, so a reused room row
                    // does not carry the previous room's tag.
                    binding.avatar.tag = null
                    ImageViewUtils.clear(binding.avatar)
                    ImageViewUtils.clear(binding.frameIcon)
                    ImageViewUtils.clear(binding.hot)
                }
            }
            else -> {
                val binding = (holder as? ViewBindingHolder)?.binding as? SearchUserItemBinding
                if (binding != null) {
                    ImageViewUtils.clear(binding.ivAvatar)
                    ImageViewUtils.clear(binding.ivRegion)
                    binding.userInfoMedal.clearMedals()
                }
            }
        }
    }

}
