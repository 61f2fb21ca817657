/*
 * Shows recommended rooms as rank-styled cards in a multi-type list and passes taps to a listener
 * that the adapter holds only weakly. onCreateViewHolder builds a RoomHolder for view types 520
 * through 523. convert fills that holder from the item's roomData and uses the item's index in the
 * adapter data for rank frames and numbering, while selectedRoomId marks one card as the current
 * room. resetViews returns every RoomHolder to a blank state when it is recycled or when the
 * adapter leaves its RecyclerView, so stale covers, frames and click handlers never carry over to
 * another room.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemRoomExitHotListBinding
import com.base.common.utils.AppUtils
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.formatWealth
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.ClickThrottle
import com.base.network.bean.MainVoiceRoomRecommendListBean.RecommendRoomVO
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import com.model.room.bean.HomeRoomRecommendItem
import com.model.room.widget.RankFrameCoverImageView
import rank.RankBadgeUtils
import country.CountryFlags
import java.lang.ref.WeakReference

class RoomExitHotListAdapter(clickListener: RoomClickListener) :
    BaseMultiItemQuickAdapter<HomeRoomRecommendItem, BaseViewHolder>(null) {

    /**
     * Callback for a card tap; it receives the room bound to that card.
     */
    interface RoomClickListener {
        fun onRoomClick(room: RecommendRoomVO?)
    }

    /**
     * Held weakly so the adapter does not keep the listener alive; once the listener is collected,
     * taps are silently dropped.
     */
    private val clickListenerRef = WeakReference(clickListener)

    /**
     * Compared with each room's id in convert; the matching card gets the selected background, the
     * mask and the in-room marker, and its index number is hidden.
     */
    var selectedRoomId: String? = ""

    /**
     * Carries the weak listener reference so the throttled click set in convert can reach the
     * listener without holding it strongly.
     */
    class RoomHolder(view: View, val clickListenerRef: WeakReference<RoomClickListener>) : BaseViewHolder(view) {
        val binding: ItemRoomExitHotListBinding = ItemRoomExitHotListBinding.bind(view)

        /**
         * Undoes everything convert sets, including the rank frames (with the same scale modes 4
         * and 2 that convert uses), the badge number, loaded images, the member list and the click
         * handler.
         */
        fun resetViews() = with(binding) {
            tvRoomMsg.text = ""
            tvRoomMsg.visibility = View.INVISIBLE
            roomType.setImageDrawable(null)
            roomTypeBadge.visibility = View.GONE
            mask.visibility = View.GONE
            isInRoom.visibility = View.GONE
            onlineMemberView.visibility = View.GONE
            border.setVisibleOrGone(false)
            border.setImageDrawable(null)
            RankFrameCoverImageView.applyRankFrame(ivRoomCover, false, borderView = root, scaleMode = 4)
            RankFrameCoverImageView.applyRankFrame(mask, false, scaleMode = 2)
            RankBadgeUtils.setRankNumber(ivRoomRankBadge, 0)
            itemIndex.setVisibleOrGone(false)
            itemIndex.text = ""
            root.setOnClickListener(null)
            ImageViewUtils.clearImage(ivRoomCover)
            ImageViewUtils.clearImage(ivCountry)
            onlineMemberView.setMemberList(null)
            // Clearing the nested list's pool drops avatar views cached for this card's member
            // list.
            onlineMemberView.recycledViewPool.clear()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // 遍历所有可见的 ViewHolder 并重置
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val holder = recyclerView.getChildViewHolder(child)
            // Only RoomHolders are reset; holders of other view types keep their state.
            if (holder is RoomHolder) {
                holder.resetViews()
            }
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        if (holder is RoomHolder) {
            holder.resetViews()
        }
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
            // Only these four view types use the room card layout; any other type falls through to
            // the layouts registered with the base adapter.
            if (viewType == 520 || viewType == 521 || viewType == 522 || viewType == 523) {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_room_exit_hot_list, parent, false)
                return RoomHolder(view, clickListenerRef)
            }

        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: HomeRoomRecommendItem) {
        // Non-room holders and items without roomData are skipped, which leaves the holder as
        // resetViews last left it.
        val holder = helper as? RoomHolder ?: return
        val room = item.roomData ?: return
        // The position comes from a linear search of the data list rather than the adapter
        // position, so equal items all get the index of the first match.
        val position = data.indexOf(item)

        val binding = holder.binding

        if (selectedRoomId == room.id) {
            binding.frameContentBounds.setBackgroundResource(R.drawable.draw_home_room_grid_selected)
            binding.mask.setVisibleOrGone(true)
            binding.isInRoom.setVisibleOrGone(true)
        } else {
            binding.frameContentBounds.setBackgroundResource(android.R.color.transparent)
            binding.mask.setVisibleOrGone(false)
            binding.isInRoom.setVisibleOrGone(false)
        }

        // Only the first three positions get a medal frame. For example, position 1 picks the
        // second-place frame and badge number 2, while position 5 gets no frame, badge 6 and a
        // visible index "6".
        val rankRes = when (position) {
            0 -> R.mipmap.ic_room_room_board_top_one
            1 -> R.mipmap.ic_room_room_board_top_two
            2 -> R.mipmap.ic_room_room_board_top_three
            else -> 0
        }
        if (rankRes == 0) {
            binding.border.setImageDrawable(null)
        } else {
            binding.border.setImageResource(rankRes)
        }
        binding.border.setVisibleOrGone(rankRes != 0)
        RankFrameCoverImageView.applyRankFrame(
            binding.ivRoomCover,
            rankRes != 0,
            borderView = binding.root,
            scaleMode = 4
        )
        RankFrameCoverImageView.applyRankFrame(binding.mask, rankRes != 0, scaleMode = 2)
        RankBadgeUtils.setRankNumber(binding.ivRoomRankBadge, position + 1)
        binding.itemIndex.text = (position + 1).toString()
        // The index text appears only outside the top three and never on the selected card, which
        // already shows the in-room marker.
        binding.itemIndex.setVisibleOrGone(position !in 0..2 && selectedRoomId != room.id)

        // The cover is requested at 180 dp square, with a default placeholder and center crop.
        AppUtils.loadImage(
            binding.ivRoomCover,
            room.roomCover(),
            DensityUtils.dpToPx(180f), DensityUtils.dpToPx(180f),
            R.drawable.draw_default_cover,
            centerCrop = true
        )

        binding.tvRoomName.text = room.name

        ImageViewUtils.loadResourceIcon(
            binding.ivOnlineCount, R.mipmap.ic_list_online_member_icon_white
        )

        binding.tvOnlineCount.text = formatWealth(room.wealth)
        ImageViewUtils.loadFlag(binding.ivCountry, CountryFlags.getFlagRes(binding.ivCountry.context, room.region))

        binding.tvRoomMsg.text = room.announcement ?: ""
        // INVISIBLE rather than GONE keeps the message row's space in the layout even when there
        // is no announcement.
        binding.tvRoomMsg.visibility =
            if (room.announcement.isNullOrBlank()) View.INVISIBLE else View.VISIBLE

        binding.roomTypeBadge.visibility = View.VISIBLE

        // The type checks run in the order pk, cp, game, so a room flagged as more than one type
        // shows the first match.
        binding.tvRoomType.setText(
            when {
                room.isPk -> R.string.voiceroom_text_pk
                room.isCp -> R.string.text_cp
                room.isGame -> R.string.text_game
                else -> R.string.text_chat
            }
        )

        // Uses the same precedence as the label. A PK room picks its icon by isPkStateActive, a
        // game room uses its own gameIcon, and a result of 0 hides the icon.
        val typeIconRes = when {
            room.isPk -> if (room.isPkStateActive) R.mipmap.ic_room_icon_voice_room_pk_style else R.mipmap.ic_room_pk_style_nomber
            room.isCp -> R.mipmap.ic_room_icon_voice_room_cp_style
            room.isGame -> room.gameIcon
            else -> 0
        }
        with(binding.roomType) {
            // Cleared first so that an icon from a previous binding never shows when the new
            // result is 0.
            setImageDrawable(null)
            visibility = if (typeIconRes != 0) View.VISIBLE else View.GONE
            if (typeIconRes != 0) setImageResource(typeIconRes)
        }

        // Taps less than 500 ms apart are collapsed into one, and the listener is looked up
        // through the weak reference at tap time.
        ClickThrottle.throttleClick(binding.root, 500L) {
            holder.clickListenerRef.get()?.onRoomClick(room)
        }

        // A locked room swaps the online counter area for the lock icon.
        val showLock = room.status == "LOCK"

        binding.ivMainVoiceRoomLock.setVisibleOrGone(showLock)
        binding.vOnline.setVisibleOrGone(!showLock)


        // Locked rooms get an empty avatar list, which hides the member view; otherwise at most
        // five avatars are shown, and a null avatar list also hides the view.
        val userInfoList = if (showLock) emptyList<String>() else (room.onlineUserAvatar ?: emptyList()).take(5)
        binding.onlineMemberView.setMemberList(userInfoList)
        binding.onlineMemberView.visibility = if (userInfoList.isEmpty()) View.GONE else View.VISIBLE
    }
}
