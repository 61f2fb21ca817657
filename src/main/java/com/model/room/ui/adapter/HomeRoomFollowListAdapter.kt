/*
 * Shows followed rooms as cards in a paged list. createBinding inflates each card and looks up
 * every required child view, turning them into a binding or throwing with the name of the first
 * missing view. convert fills one card from a room item: cover, name, label, flag, play type and
 * icon, subtitle, lock state and up to five member avatars. For the optional parts it sets both
 * the text and the visibility, so a reused card does not keep the previous room's state.
 * resetHolder returns a card to its blank state; it runs for each attached card when the adapter
 * leaves a RecyclerView, and through recycleItem.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MemberListItemBinding as HomeRoomFollowBinding
import views.ViewFinder as ViewLookup
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageLoader
import com.base.common.utils.ImageViewUtils
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.RoomHomeListOnlineMemberView
import com.base.common.widget.RoundImageView
import com.base.network.bean.RoomFollowListBean as RoomListBean
import com.cheers.samer.R
import country.CountryFlags
import viewholder.ItemViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule

class HomeRoomFollowListAdapter :
    BaseBindingAdapter<RoomListBean.RoomItem, HomeRoomFollowBinding>(), LoadMoreModule {
    companion object {
        /**
         * 清理卡片的图片、文案和显隐状态。
         */
        private fun resetHolder(binding: HomeRoomFollowBinding) {
            // Both images are cleared first, and the avatar then gets the default cover, so a
            // blank card still shows the placeholder.
            ImageViewUtils.clearImage(binding.avatar)
            ImageViewUtils.clearImage(binding.countryFlag)
            binding.avatar.setImageResource(R.drawable.draw_default_cover)
            binding.countryFlag.isVisible = false
            binding.roomName.text = ""
            binding.idText.text = ""
            // isInvisible keeps the label's space in the layout, whereas isVisible = false removes
            // it.
            binding.idText.isInvisible = true
            binding.nameText.text = ""
            binding.footerLayout.isVisible = false
            binding.onlineMembers.setMemberList(emptyList())
            binding.onlineMembers.isVisible = false
            binding.roomTypeIcon.setImageDrawable(null)
            binding.infoLayout.isVisible = false
            binding.subtitleText.isVisible = false
            binding.lockIcon.isVisible = false
        }

        /** A recycled card lets go of its images and texts the same way. */
        fun recycleItem(binding: HomeRoomFollowBinding) = resetHolder(binding)
    }

    /**
     * RecyclerView 分离时重置所有卡片。
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Only children currently attached are visited; holders already in the recycled pool are
        // not reset here.
        for (i in 0 until recyclerView.childCount) {
            val holder =
                recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            // Safe casts skip any holder that is not a ViewBindingHolder or whose binding is of
            // another type.
            val binding =
                (holder as? ViewBindingHolder)?.binding as? HomeRoomFollowBinding
            binding?.let { resetHolder(it) }
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * 初始化房间 Item 的视图绑定。
     */
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): HomeRoomFollowBinding {
        val view = layoutInflater.inflate(R.layout.item_home_room_follow_list, parent, false)
        // 逐个查找必需的子 View，缺失时记录其 ID
        var missingId = R.id.ivCountry
        run {
            val countryFlag = ViewLookup.findChildViewById(R.id.ivCountry, view) as ImageView? ?: return@run
            missingId = R.id.ivMainVoiceRoomLock
            val lockIcon = ViewLookup.findChildViewById(R.id.ivMainVoiceRoomLock, view) as ImageView? ?: return@run
            missingId = R.id.ivOnlineCount
            // ivOnlineCount must exist, but it is not passed into the binding.
            ViewLookup.findChildViewById(R.id.ivOnlineCount, view) as ImageView? ?: return@run
            missingId = R.id.ivRoomCover
            val roomCover = ViewLookup.findChildViewById(R.id.ivRoomCover, view) as RoundImageView? ?: return@run
            missingId = R.id.onlineMemberView
            val onlineMemberView =
                ViewLookup.findChildViewById(R.id.onlineMemberView, view) as RoomHomeListOnlineMemberView?
                    ?: return@run
            missingId = R.id.reserveSeat
            val reserveSeat = ViewLookup.findChildViewById(R.id.reserveSeat, view) ?: return@run
            missingId = R.id.roomType
            val roomType = ViewLookup.findChildViewById(R.id.roomType, view) as ImageView? ?: return@run
            missingId = R.id.roomTypeBadge
            val roomTypeBadge = ViewLookup.findChildViewById(R.id.roomTypeBadge, view) as LinearLayout? ?: return@run
            missingId = R.id.tvOnlineCount
            val tvOnlineCount = ViewLookup.findChildViewById(R.id.tvOnlineCount, view) as TextView? ?: return@run
            missingId = R.id.tvRoomLabel
            val tvRoomLabel = ViewLookup.findChildViewById(R.id.tvRoomLabel, view) as TextView? ?: return@run
            missingId = R.id.tvRoomMsg
            val tvRoomMsg = ViewLookup.findChildViewById(R.id.tvRoomMsg, view) as TextView? ?: return@run
            missingId = R.id.tvRoomName
            val tvRoomName = ViewLookup.findChildViewById(R.id.tvRoomName, view) as MarqueeTextView? ?: return@run
            missingId = R.id.tvRoomType
            val tvRoomType = ViewLookup.findChildViewById(R.id.tvRoomType, view) as TextView? ?: return@run
            missingId = R.id.vOnline
            val vOnline = ViewLookup.findChildViewById(R.id.vOnline, view) as LinearLayout? ?: return@run
            // This return leaves createBinding itself from inside the inline run block, so the
            // throw below runs only after a failed lookup.
            return HomeRoomFollowBinding(
                view as ConstraintLayout, countryFlag,
                lockIcon, roomCover, onlineMemberView, reserveSeat, roomType, roomTypeBadge,
                tvOnlineCount, tvRoomLabel, tvRoomMsg, tvRoomName, tvRoomType, vOnline
            )
        }
        // getResourceName gives the full package:type/entry name, which is clearer in the crash
        // message than a raw integer id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * 绑定当前房间数据。
     */
    override fun convert(helper: ViewBindingHolder, item: RoomListBean.RoomItem) {
        // The cast relies on every holder's binding coming from createBinding above.
        val binding = helper.binding as HomeRoomFollowBinding

        // 封面图
        val coverW = DensityUtils.dpToPx(180f)
        // Both sides are 180dp converted to pixels, so the cover is requested as a square.
        val coverH = DensityUtils.dpToPx(180f)
        ImageLoader.loadImage(
            binding.avatar, item.cover,
            width = coverW, height = coverH,
            placeholder = R.drawable.draw_default_cover,
            fitCenter = true,
            isFixMax250 = true
        )

        // 房间名称
        binding.roomName.text = item.name ?: ""

        // 房间标签
        binding.idText.text = item.label ?: ""
        // A null or blank label hides the text but keeps its space.
        binding.idText.isInvisible = item.label.isNullOrBlank()

        // 国旗
        binding.countryFlag.isVisible = true
        // The flag is always shown for a bound room; its resource is looked up from the item's
        // region.
        ImageViewUtils.loadWithTransform(binding.countryFlag, CountryFlags.getFlagRes(binding.countryFlag.context, item.region))

        // 玩法信息
        binding.infoLayout.isVisible = true

        // Order sets priority: a room flagged both PK and CP shows the PK text, and chat is used
        // when no flag is set.
        val typeText = when {
            item.isPk -> R.string.voiceroom_text_pk
            item.isCp -> R.string.text_cp
            item.isGame -> R.string.text_game
            else -> R.string.text_chat
        }
        binding.roomTypeText.setText(typeText)

        // 玩法图标
        val iconRes = when {
            // PK rooms pick one of two icons by isPkStateDefault.
            item.isPk -> {
                // PK 状态影响图标
                if (item.isPkStateDefault) {
                    R.mipmap.ic_room_icon_voice_room_pk_style
                } else {
                    R.mipmap.ic_room_pk_style_nomber
                }
            }

            item.isCp -> R.mipmap.ic_room_icon_voice_room_cp_style
            // Game rooms use the icon resource carried on the item; if that is 0, the icon is
            // hidden below.
            item.isGame -> item.gameIconRes
            else -> 0
        }

        // 先清空旧图标
        binding.roomTypeIcon.setImageDrawable(null)

        // Chat rooms always get 0 here, so their type icon stays hidden.
        binding.roomTypeIcon.isVisible = iconRes != 0
        if (iconRes != 0) {
            binding.roomTypeIcon.setImageResource(iconRes)
        }

        // 副标题，有内容时显示
        binding.subtitleText.text = item.subtitle ?: ""
        // A null or blank subtitle is hidden (GONE), unlike the label above.
        binding.subtitleText.isVisible = !item.subtitle.isNullOrBlank()

        // 上锁房间显示锁图标并隐藏底部在线信息
        val isLocked = item.lockType == "LOCK"
        // Only the exact string "LOCK" counts as locked; null or any other value leaves the room
        // open.
        binding.lockIcon.isVisible = isLocked
        binding.footerLayout.isVisible = !isLocked

        // 房主名称
        binding.nameText.text = item.ownerName ?: ""

        // 在线成员，最多显示 5 个
        val members = if (isLocked) {
            // Locked rooms pass an empty list, so the member strip is hidden as well as the
            // footer.
            emptyList()
        } else {
            (item.memberAvatars ?: emptyList()).take(5)
        }
        // take(5) keeps the first five: 8 avatars show 5, and 3 show all 3.
        binding.onlineMembers.setMemberList(members)
        binding.onlineMembers.isVisible = members.isNotEmpty()

        // 分割线
        binding.divider.isVisible = false
    }
}
