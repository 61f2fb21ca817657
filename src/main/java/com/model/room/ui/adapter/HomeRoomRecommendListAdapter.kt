/*
 * Binds a mixed list of recommended voice rooms and a guild banner into a RecyclerView, filling
 * each row from the item's roomData or agentData. onCreateViewHolder inflates a grid room layout
 * for view types 520 to 523 and a banner layout for 524; each holder gets a lambda that reads
 * onRoomClickListener or onAgentClickListener only when clicked. Other types fall back to the base
 * adapter. convert sets each row's bottom margin from hasMore, then branches on the holder class.
 * Grid holders are cleared through reset when recycled or when the adapter leaves its
 * RecyclerView, so covers, badges and click handlers from an earlier room do not linger.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.youth.banner.listener.OnBannerListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.view.videoPhotoView.ClickUtils
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.RoomHomeListOnlineMemberView
import com.base.common.widget.RoundImageView
import com.base.network.bean.MainVoiceRoomRecommendListBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import com.model.room.bean.HomeRoomRecommendItem
import com.model.room.widget.RankFrameCoverImageView
import com.youth.banner.Banner
import country.CountryFlags
import app.ui.binding.RoomMemberItemBinding as RoomGridBinding
import app.ui.binding.RoomMemberBinding
import app.ui.binding.RoomMemberBinding2
import databinding.VoiceRoomMainRecommendAgentView2Binding
import drarotia.GuildBean
import rank.RankBadgeUtils
import views.ViewFinder
/**
 * Starts with an empty mutable list, so rows appear only after data is supplied through the base
 * adapter. The holder classes nested here each own a binding and a click callback. convert tells
 * them apart with is checks, not by view type.
 */
class HomeRoomRecommendListAdapter :
    BaseMultiItemQuickAdapter<HomeRoomRecommendItem, BaseViewHolder>(mutableListOf()) {

    /**
     * Read each time a grid room is clicked, not when the holder is created, so it can be set or
     * replaced after rows exist. While it is null, a click does nothing.
     */
    var onRoomClickListener: ((MainVoiceRoomRecommendListBean.RecommendRoomVO) -> Unit)? = null
    /**
     * Read each time a banner page is clicked, in the same way as onRoomClickListener. While it is
     * null, banner clicks are ignored.
     */
    var onAgentClickListener: ((GuildBean) -> Unit)? = null

    /** 底部间距：为 false 时列表最后一条为 30dp，其余为 12dp；为 true 时统一 12dp */
    var hasMore: Boolean = true

    /**
     * Holder for a ranked room row bound to RoomMemberBinding2. convert derives its rank from the
     * item's index in the adapter list, not from the item type. onRoomClick receives the bound
     * room.
     */
    class RoomHolderTop1(
        view: View,
        val onRoomClick: (MainVoiceRoomRecommendListBean.RecommendRoomVO) -> Unit
    ) : BaseViewHolder(view) {

        /**
         * Assigned once in init. Every view in it is looked up there, so a layout missing any
         * required id fails at holder creation rather than during binding.
         */
        val binding: RoomMemberBinding2

        /**
         * Each lookup that returns null throws a NullPointerException naming the missing resource
         * id. The casts also require the found views to have the stated types, or a
         * ClassCastException is thrown.
         */
        init {
            // bgView is also passed to applyRankFrame in convert, as the bounds for the rank
            // frame.
            val view1 = ViewFinder.findChildViewById(R.id.bgView, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bgView))
            val view2 = ViewFinder.findChildViewById(R.id.frameContentBounds, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.frameContentBounds)
                )
            val view3 = ViewFinder.findChildViewById(R.id.ivBoard, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivBoard))
            val view4 = ViewFinder.findChildViewById(R.id.ivCountry, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivCountry))
            val view5 = ViewFinder.findChildViewById(R.id.ivMainVoiceRoomLock, view) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.ivMainVoiceRoomLock)
                )
            val view6 = ViewFinder.findChildViewById(R.id.ivOnlineCount, view) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.ivOnlineCount)
                )
            // The cover must be a RankFrameCoverImageView, because convert passes it to
            // RankFrameCoverImageView.applyRankFrame.
            val view7 = ViewFinder.findChildViewById(R.id.ivRoomCover, view) as RankFrameCoverImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivRoomCover))
            val view8 = ViewFinder.findChildViewById(R.id.ivRoomRankBadge, view) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.ivRoomRankBadge)
                )
            val view9 = ViewFinder.findChildViewById(R.id.onlineMemberView, view) as RoomHomeListOnlineMemberView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.onlineMemberView)
                )
            val view10 = ViewFinder.findChildViewById(R.id.reserveSeat, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.reserveSeat)
                )
            val view11 = ViewFinder.findChildViewById(R.id.roomType, view) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.roomType)
                )
            // roomTypeBadge is only checked to exist. Its result is not passed to
            // RoomMemberBinding2.
            ViewFinder.findChildViewById(R.id.roomTypeBadge, view) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.roomTypeBadge)
                )
            val view12 = ViewFinder.findChildViewById(R.id.tvOnlineCount, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.tvOnlineCount)
                )
            val view13 = ViewFinder.findChildViewById(R.id.tvRoomLabel, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.tvRoomLabel)
                )
            val view14 = ViewFinder.findChildViewById(R.id.tvRoomMsg, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRoomMsg))
            val view15 = ViewFinder.findChildViewById(R.id.tvRoomName, view) as MarqueeTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.tvRoomName)
                )
            val view16 = ViewFinder.findChildViewById(R.id.tvRoomType, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.tvRoomType)
                )
            // vOnline is checked with an explicit if instead of an elvis throw. The outcome is the
            // same: a NullPointerException naming the id.
            val layout = ViewFinder.findChildViewById(R.id.vOnline, view) as LinearLayout?

            if (layout == null) {
                throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.vOnline)
                )
            }
            // The arguments are positional, so their order must match the RoomMemberBinding2
            // constructor. The root cast requires the inflated layout's top view to be a
            // ConstraintLayout.
            this.binding = RoomMemberBinding2(
                view as ConstraintLayout,
                view1,
                view2,
                view3,
                view4,
                view5,
                view6,
                view7,
                view8,
                view9,
                view10,
                view11,
                view12,
                view13,
                view14,
                view15,
                view16,
                layout
            )
        }
    }

    /**
     * Plain room row bound to RoomMemberBinding. Its cover is a RoundImageView with no rank frame.
     * Unlike the other room holders, convert always hides its rank number.
     */
    class RoomHolder(
        view: View,
        val onRoomClick: (MainVoiceRoomRecommendListBean.RecommendRoomVO) -> Unit
    ) : BaseViewHolder(view) {

        /**
         * Built once in init from the same id checks used by RoomHolderTop1, minus bgView,
         * frameContentBounds, ivBoard and ivRoomRankBadge.
         */
        val binding: RoomMemberBinding

        init {
            val view1 = ViewFinder.findChildViewById(R.id.ivCountry, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivCountry))
            val view2 = ViewFinder.findChildViewById(R.id.ivMainVoiceRoomLock, view) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.ivMainVoiceRoomLock)
                )
            val view3 = ViewFinder.findChildViewById(R.id.ivOnlineCount, view) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.ivOnlineCount)
                )
            // Here ivRoomCover must be a RoundImageView, while the other two room layouts need a
            // RankFrameCoverImageView under the same id.
            val view4 = ViewFinder.findChildViewById(R.id.ivRoomCover, view) as RoundImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivRoomCover))
            val view5 = ViewFinder.findChildViewById(R.id.onlineMemberView, view) as RoomHomeListOnlineMemberView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.onlineMemberView)
                )
            val view6 = ViewFinder.findChildViewById(R.id.reserveSeat, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.reserveSeat)
                )
            val view7 = ViewFinder.findChildViewById(R.id.roomType, view) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.roomType)
                )
            // roomTypeBadge is checked for presence only and is not handed to RoomMemberBinding.
            ViewFinder.findChildViewById(R.id.roomTypeBadge, view) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.roomTypeBadge)
                )
            val view8 = ViewFinder.findChildViewById(R.id.tvOnlineCount, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.tvOnlineCount)
                )
            val view9 = ViewFinder.findChildViewById(R.id.tvRoomLabel, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.tvRoomLabel)
                )
            val view10 = ViewFinder.findChildViewById(R.id.tvRoomMsg, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRoomMsg))
            val view11 = ViewFinder.findChildViewById(R.id.tvRoomName, view) as MarqueeTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.tvRoomName)
                )
            val view12 = ViewFinder.findChildViewById(R.id.tvRoomType, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.tvRoomType)
                )
            val layout = ViewFinder.findChildViewById(R.id.vOnline, view) as LinearLayout?

            if (layout == null) {
                throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.vOnline)
                )
            }
            // Positional arguments whose order must match the RoomMemberBinding constructor. The
            // root must be a ConstraintLayout.
            this.binding = RoomMemberBinding(
                view as ConstraintLayout,
                view1,
                view2,
                view3,
                view4,
                view5,
                view6,
                view7,
                view8,
                view9,
                view10,
                view11,
                view12,
                layout
            )
        }
    }

    /**
     * Holds the guild banner row. onAgentClick is invoked with the GuildBean of the banner page
     * that was clicked.
     */
    class AgentHolder(
        voiceRoomMainRecommendAgentView2Binding: VoiceRoomMainRecommendAgentView2Binding,
        val onAgentClick: (GuildBean) -> Unit
    ) : BaseViewHolder(voiceRoomMainRecommendAgentView2Binding.root) {

        /**
         * Kept as a property so convert can reach the banner through binding.banner.
         */
        val binding: VoiceRoomMainRecommendAgentView2Binding = voiceRoomMainRecommendAgentView2Binding

        companion object {
            const val AGENT_TYPE = 0
        }
    }

    /** 网格房间项；回收或从 RecyclerView 解绑时通过 [reset] 清空内容 */
    class RoomGridHolder(
        val binding: RoomGridBinding,
        val onRoomClick: (MainVoiceRoomRecommendListBean.RecommendRoomVO) -> Unit
    ) : BaseViewHolder(binding.root) {

        /**
         * Returns every view convert touches to its empty state: default cover, no rank (rank
         * number 0, no icon, no frame), hidden country, badges, footer and online members, and no
         * click listener. Called from onViewRecycled, onDetachedFromRecyclerView and convert when
         * roomData is null.
         */
        fun reset() {
            // Reset the cover to the default image.
            ImageViewUtils.clear(binding.rankFrame)
            // Both images are cleared through ImageViewUtils before the cover gets the default
            // drawable and the flag is hidden.
            ImageViewUtils.clear(binding.countryImage)
            binding.rankFrame.setImageResource(R.drawable.draw_default_cover)
            binding.countryImage.visibility = View.GONE
            binding.tagText.text = ""
            binding.announcementText.text = ""
            binding.announcementText.visibility = View.INVISIBLE
            binding.nameText.text = ""
            binding.footerLayout.visibility = View.GONE
            // An empty list plus GONE matches what convert shows for a locked room or a room with
            // no online avatars.
            binding.onlineMembers.setMemberList(emptyList())
            binding.onlineMembers.visibility = View.GONE
            binding.micIcon.setImageDrawable(null)
            binding.typeBadge.visibility = View.GONE
            binding.roomLabelText.visibility = View.GONE
            binding.countText.visibility = View.GONE
            // Rank 0 is the value convert passes for items whose type is not one of the three
            // ranked ordinals.
            RankBadgeUtils.setRankNumber(binding.rankBadge, 0)
            binding.badge.visibility = View.GONE
            binding.icon.setImageDrawable(null)
            binding.icon.visibility = View.GONE
            // false matches convert's hasRankFrame for unranked items, so a recycled top-three
            // cell does not keep its frame.
            RankFrameCoverImageView.applyRankFrame(binding.rankFrame, false, binding.frameContentBounds)
            // Removing the listener keeps a recycled view from opening the room it showed before.
            binding.root.setOnClickListener(null)
        }
    }

    /**
     * Only grid holders are reset here. The other holders keep their content until convert rebinds
     * them.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        if (holder is RoomGridHolder) holder.reset()
        super.onViewRecycled(holder)
    }

    /**
     * Visits only the views currently attached as children of the RecyclerView. Holders already in
     * the recycled pool were reset in onViewRecycled.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            val vh = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            if (vh is RoomGridHolder) vh.reset()
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Only view types 520 to 524 are built here. Any other type goes to the base adapter, so
     * RoomHolder and RoomHolderTop1 are not created by this method.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // All four grid view types share one layout and one holder class. Which of them an item
        // gets does not affect binding, because convert reads the rank from item.type instead.
        if (viewType == 520 || viewType == 521 || viewType == 522 || viewType == 523) {
            val view = layoutInflater.inflate(R.layout.item_home_room_recommend_grid, parent, false)
            val view1 = ViewFinder.findChildViewById(R.id.frameContentBounds, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.frameContentBounds)
                )
            val view2 = ViewFinder.findChildViewById(R.id.ivCountry, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivCountry))
            val view3 = ViewFinder.findChildViewById(R.id.ivMainVoiceRoomLock, view) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.ivMainVoiceRoomLock)
                )
            val view4 = ViewFinder.findChildViewById(R.id.ivRankFrame, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivRankFrame))
            val view5 = ViewFinder.findChildViewById(R.id.ivRoomCover, view) as RankFrameCoverImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivRoomCover))
            val view6 = ViewFinder.findChildViewById(R.id.ivRoomRankBadge, view) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.ivRoomRankBadge)
                )
            // nameRow is checked for presence only and is not passed to the binding.
            ViewFinder.findChildViewById(R.id.nameRow, view) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nameRow))
            val view7 = ViewFinder.findChildViewById(R.id.onlineMemberView, view) as RoomHomeListOnlineMemberView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.onlineMemberView)
                )
            val view8 = ViewFinder.findChildViewById(R.id.roomType, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.roomType))
            val layout = ViewFinder.findChildViewById(R.id.roomTypeBadge, view) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.roomTypeBadge)
                )
            val view9 = ViewFinder.findChildViewById(R.id.tvOnlineCount, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.tvOnlineCount)
                )
            val view10 = ViewFinder.findChildViewById(R.id.tvRoomLabel, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRoomLabel))
            val view11 = ViewFinder.findChildViewById(R.id.tvRoomMsg, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRoomMsg))
            val view12 = ViewFinder.findChildViewById(R.id.tvRoomName, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRoomName))
            val view13 = ViewFinder.findChildViewById(R.id.tvRoomRank, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRoomRank))
            val view14 = ViewFinder.findChildViewById(R.id.tvRoomType, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRoomType))
            val layout1 = ViewFinder.findChildViewById(R.id.vOnline, view) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vOnline))
            // Positional arguments. roomTypeBadge (layout) comes between roomType and
            // tvOnlineCount, so the order must track the RoomGridBinding constructor exactly.
            val binding = RoomGridBinding(
                view as ConstraintLayout,
                view1,
                view2,
                view3,
                view4,
                view5,
                view6,
                view7,
                view8,
                layout,
                view9,
                view10,
                view11,
                view12,
                view13,
                view14,
                layout1
            )
            // The lambda looks up onRoomClickListener at click time and returns from itself when
            // the listener is null, so the click is dropped.
            return RoomGridHolder(binding) { (onRoomClickListener ?: return@RoomGridHolder)(it) }
        }
        // The banner must be inside a LinearLayout root, which the binding constructor takes as
        // its root type.
        if (viewType == 524) {
            val view = layoutInflater.inflate(R.layout.view_home_room_recommend_agent_banner, parent, false)
            val banner = ViewFinder.findChildViewById(R.id.bannerRecommendAgent, view) as Banner<*, *>?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.bannerRecommendAgent)
                )
            val binding = VoiceRoomMainRecommendAgentView2Binding(view as LinearLayout, banner)
            // Same late lookup as the grid holder, using onAgentClickListener.
            return AgentHolder(binding) { (onAgentClickListener ?: return@AgentHolder)(it) }
        }
        // The base multi-item adapter builds the holder for any other type. What it produces
        // depends on layouts registered with the base class.
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Runs for every bind. The margin is set first for all holder types, then exactly one holder
     * branch fills the views. Each branch returns early when its data is missing.
     */
    override fun convert(helper: BaseViewHolder, item: HomeRoomRecommendItem) {
        val layoutParams = helper.itemView.layoutParams
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        if (marginLayoutParams != null) {
            // The item is compared by identity with the last list entry. With hasMore
            // false and three items, the bottom margins come out as 12, 12 and 30 dp. data is not
            // empty here because the bound item comes from it. Layout params that are not margin
            // params keep the margin they already had.
            val newPx = if (hasMore) 12 else (if (data.last() === item) 30 else 12)
            // Assigning the params back through setLayoutParams makes the view lay out again with
            // the new margin.
            marginLayoutParams.bottomMargin = DensityUtils2.dp(newPx.toFloat())
            helper.itemView.layoutParams = marginLayoutParams
        }
        // This local shadows the adapter's data list for the rest of the method. The top-1 branch
        // uses this.data to reach the list.
        val data = item.roomData

        if (helper is RoomGridHolder) {
            // A grid row without roomData is shown fully cleared rather than keeping a previous
            // room's content.
            if (data == null) {
                helper.reset()
                return
            }
            val itemType = item.type
            val binding = helper.binding
            val rankFrame = binding.rankFrame
            val dp180 = DensityUtils2.dp(180.0f)
            // The cover is requested at 180dp square with the default cover drawable as its
            // placeholder.
            ImageUtils.loadImage(
                rankFrame,
                data.coverUrl,
                dp180,
                dp180,
                R.drawable.draw_default_cover,
                null,
                false,
                false,
                true
            )
            binding.tagText.text = data.name.orEmpty()
            val annGrid = data.announcement
            binding.announcementText.text = annGrid.orEmpty()
            // INVISIBLE rather than GONE keeps the announcement's space, so rows line up whether
            // or not they have one. Blank text counts as absent here.
            binding.announcementText.visibility =
                if (annGrid.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
            val countryImage = binding.countryImage
            val context = countryImage.context
            ImageViewUtils.load(countryImage, CountryFlags.getFlagRes(context, data.countryCode))
            // PK wins over CP, and CP over game. A room flagged both PK and CP is labelled PK, and
            // any room with none of the flags is labelled chat.
            val str = if (data.isPk) {
                R.string.voiceroom_text_pk
            } else if (data.isCp) {
                R.string.text_cp
            } else if (data.isGame) {
                R.string.text_game
            } else {
                R.string.text_chat
            }
            binding.typeBadge.visibility = View.VISIBLE
            countryImage.visibility = View.VISIBLE
            binding.typeLabelText.setText(str)
            // Uses the same precedence as the label. A PK room picks its icon by isPkStateActive.
            // A game room uses its own gameIcon resource, and a chat room gets 0, which hides the
            // icon below.
            val gridLeftIcon = if (data.isPk) {
                if (data.isPkStateActive) {
                    R.mipmap.ic_room_icon_voice_room_pk_style
                } else {
                    R.mipmap.ic_room_pk_style_nomber
                }
            } else if (data.isCp) {
                R.mipmap.ic_room_icon_voice_room_cp_style
            } else if (data.isGame) {
                data.gameIcon
            } else {
                0
            }
            val micIcon = binding.micIcon
            // Cleared first so that a hidden icon never keeps a drawable from an earlier bind. If
            // gameIcon is 0, a game room also shows no icon.
            micIcon.setImageDrawable(null)
            micIcon.visibility = if (gridLeftIcon != 0) View.VISIBLE else View.GONE
            if (gridLeftIcon != 0) micIcon.setImageResource(gridLeftIcon)
            val roomLabel = data.roomLabel
            binding.roomLabelText.text = roomLabel.orEmpty()
            binding.roomLabelText.visibility = if (roomLabel.isNullOrBlank()) View.GONE else View.VISIBLE
            // Exact, case-sensitive comparison. Any other status, including null, counts as
            // unlocked.
            val isLocked = data.status == "LOCK"
            binding.badge.visibility = if (isLocked) View.VISIBLE else View.GONE
            // A locked room shows the badge instead of the footer, so the two never appear
            // together.
            binding.footerLayout.visibility = if (isLocked) View.GONE else View.VISIBLE
            binding.nameText.text = data.roomTitle.orEmpty()
            // At most five avatars are shown. For example, 8 avatars show the first 5, and a
            // locked room shows none, which also hides the member view.
            val onlineAvatars = if (isLocked) emptyList<String>() else (data.onlineUserAvatar ?: emptyList()).take(5)
            binding.onlineMembers.setMemberList(onlineAvatars)
            binding.onlineMembers.visibility =
                if (onlineAvatars.isEmpty()) View.GONE else View.VISIBLE
            // The rank comes from the ordinal of item.type, so it depends on the declaration order
            // of that enum. Ordinals 1, 2 and 3 give ranks 1 to 3, and every other ordinal,
            // including 0, gives rank 0.
            val rankPos = when (itemType.ordinal) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
            // The text is filled but the view is always hidden. The visible rank comes from
            // rankBadge and icon.
            binding.countText.text = if (rankPos > 0) rankPos.toString() else ""
            binding.countText.visibility = View.GONE
            RankBadgeUtils.setRankNumber(binding.rankBadge, rankPos)
            // Example: ordinal 2 gives rankPos 2, the top_two icon is shown, and hasRankFrame
            // becomes true. With rankPos 0 the icon is cleared and hidden, and no frame is
            // applied.
            val rankIconRes = when (rankPos) {
                1 -> R.mipmap.ic_room_room_board_top_one
                2 -> R.mipmap.ic_room_room_board_top_two
                3 -> R.mipmap.ic_room_room_board_top_three
                else -> 0
            }
            val icon = binding.icon
            if (rankIconRes == 0) icon.setImageDrawable(null) else icon.setImageResource(rankIconRes)
            icon.visibility = if (rankIconRes != 0) View.VISIBLE else View.GONE
            val hasRankFrame = rankIconRes != 0
            // frameContentBounds is passed as the bounds the frame is applied against. reset
            // passes the same pair with false.
            RankFrameCoverImageView.applyRankFrame(binding.rankFrame, hasRankFrame, binding.frameContentBounds)
            // The lambda captures this bind's room, and every rebind installs a new one, so a
            // click always opens the room currently shown.
            ViewUtils.setOnClick(binding.root) { helper.onRoomClick(data) }
            return
        }
        // A banner row without agentData returns early and leaves the banner as it was.
        if (helper is AgentHolder) {
            val data2 = item.agentData
            val agentHolder = helper
            if (data2 == null) return
            agentHolder.binding.banner.apply {
                // Each bind installs a fresh GuildBannerAdapter and click listener before the
                // data, so the listener always reaches this holder's onAgentClick.
                setAdapter(GuildBannerAdapter())
                setOnBannerListener(OnBannerListener<GuildBean> { guild, _ -> agentHolder.onAgentClick(guild) })
                isAutoLoop(true)
                setDatas(data2)
            }
            return
        }
        // Nothing is bound when roomData is null, so the row keeps whatever a previous bind set.
        if (helper is RoomHolder) {

            val roomMemberHolder = helper

            if (data != null) {
                val binding2 = roomMemberHolder.binding
                // Same PK, CP, game, chat precedence as the grid label.
                binding2.labelText.setText(
                    if (data.isPk) {
                        R.string.voiceroom_text_pk
                    } else if (data.isCp) {
                        R.string.text_cp
                    } else if (data.isGame) {
                        R.string.text_game
                    } else {
                        R.string.text_chat
                    }
                )
                binding2.nameText.text = data.name
                val z = data.isPk
                // Unlike the grid, a plain chat room still shows an icon here: the chat style
                // image.
                val levelImage = binding2.levelImage
                if (z) {
                    ViewUtils.setVisibleOrGone(levelImage, true)
                    if (data.isPkStateActive) levelImage.setImageResource(R.mipmap.ic_room_icon_voice_room_pk_style)
                    else levelImage.setImageResource(R.mipmap.ic_room_pk_style_nomber)
                } else {
                    if (data.isCp) {
                        ViewUtils.setVisibleOrGone(levelImage, true)
                        levelImage.setImageResource(R.mipmap.ic_room_icon_voice_room_cp_style)
                    } else if (data.isGame) {
                        ViewUtils.setVisibleOrGone(levelImage, true)
                        levelImage.setImageResource(data.gameIcon)
                    } else {
                        levelImage.setImageResource(R.mipmap.ic_room_chat_style)
                        ViewUtils.setVisibleOrGone(levelImage, true)
                    }
                }
                val annMemberA = data.announcement
                val rankText = binding2.rankText
                // Only null or empty text hides the announcement, so whitespace-only text is still
                // shown, unlike the grid's blank check. INVISIBLE keeps its space.
                if (annMemberA.isNullOrEmpty()) {
                    rankText.visibility = View.INVISIBLE
                } else {
                    ViewUtils.setVisibleOrGone(rankText, true)
                    rankText.text = data.announcement
                }
                val roomLabelText = binding2.roomLabelText
                val roomLabel = data.roomLabel
                // The label is hidden for null or empty values. Its text is replaced only when
                // shown, so a hidden label may still hold old text.
                ViewUtils.setVisibleOrGone(roomLabelText, !roomLabel.isNullOrEmpty())
                if (!roomLabel.isNullOrEmpty()) {
                    roomLabelText.text = data.roomLabel
                }
                val avatarImage = binding2.avatarImage
                val dp = DensityUtils2.dp(180.0f)
                ImageUtils.loadImage(
                    avatarImage,
                    data.coverUrl,
                    dp,
                    dp,
                    R.drawable.draw_default_cover,
                    null,
                    false,
                    false,
                    true
                )
                val countryImage2 = binding2.countryImage
                val context2 = roomMemberHolder.itemView.context
                ImageViewUtils.load(countryImage2, CountryFlags.getFlagRes(context2, data.countryCode))
                // Same exact "LOCK" check as the grid. A locked room hides infoLayout and, a few
                // steps on, shows lockImage.
                val isLocked = data.status == "LOCK"
                ViewUtils.setVisibleOrGone(binding2.infoLayout, !isLocked)
                binding2.titleText.text = data.roomTitle.orEmpty()
                ImageViewUtils.loadRes(binding2.onlineIcon, R.mipmap.ic_list_online_member_icon_white)
                // Uses ClickUtils with a 500L argument, where the grid and top-1 rows use
                // ViewUtils.setOnClick. The captured room is the one bound here.
                ClickUtils.onClick(binding2.root, 500L) { roomMemberHolder.onRoomClick(data) }
                ViewUtils.setVisibleOrGone(binding2.lockImage, isLocked)
                // Capped at five avatars and emptied when locked. An empty list hides the member
                // view.
                val onlineUserAvatars = if (isLocked) emptyList<String>() else (data.onlineUserAvatar ?: emptyList()).take(5)
                val onlineMemberView = binding2.onlineMemberView
                onlineMemberView.setMemberList(onlineUserAvatars)
                onlineMemberView.visibility = if (onlineUserAvatars.isEmpty()) View.GONE else View.VISIBLE
                binding2.rankNumberText.visibility = View.GONE
                return
            }
            return
        }
        if (helper is RoomHolderTop1) {
            val top1RoomHolder = helper
            if (data == null) {
                return
            }
            // Looked up in the adapter's list, not from item.type. indexOf uses equals and returns
            // the first match, or -1 if absent; -1 gives rank number 0, no frame and no icon.
            val indexOf = this.data.indexOf(item)
            val binding3 = top1RoomHolder.binding
            binding3.typeText.setText(
                if (data.isPk) {
                    R.string.voiceroom_text_pk
                } else if (data.isCp) {
                    R.string.text_cp
                } else if (data.isGame) {
                    R.string.text_game
                } else {
                    R.string.text_chat
                }
            )
            // Example: an item at index 1 gets a rank frame drawn against bgView, rank number 2
            // and the top_two icon. At index 5 it gets no frame, rank number 6 and no icon.
            val gridTop1RankFrame = indexOf in 0..2
            RankFrameCoverImageView.applyRankFrame(
                binding3.rankFrameCover,
                gridTop1RankFrame,
                binding3.bgView
            )
            RankBadgeUtils.setRankNumber(binding3.rankBadge, indexOf + 1)
            val rankIcon = binding3.rankIcon
            if (indexOf == 0) {
                rankIcon.setImageResource(R.mipmap.ic_room_room_board_top_one)
            } else if (indexOf == 1) {
                rankIcon.setImageResource(R.mipmap.ic_room_room_board_top_two)
            } else if (indexOf == 2) {
                rankIcon.setImageResource(R.mipmap.ic_room_room_board_top_three)
            } else {
                rankIcon.setImageDrawable(null)
            }
            val rankFrameCover3 = binding3.rankFrameCover
            // Passes null where the other branches pass the default cover drawable as placeholder.
            ImageUtils.loadImage(
                rankFrameCover3,
                data.coverUrl,
                DensityUtils2.dp(180.0f),
                DensityUtils2.dp(180.0f),
                null,
                null,
                false,
                false,
                true
            )
            binding3.roomNameText.text = data.name
            ImageViewUtils.loadRes(binding3.onlineIcon, R.mipmap.ic_list_online_member_icon_white)
            val annMemberC = data.announcement
            val announcementText = binding3.announcementText
            // Same null-or-empty rule as RoomHolder. Whitespace-only text stays visible, and
            // INVISIBLE keeps its space.
            if (annMemberC.isNullOrEmpty()) {
                announcementText.visibility = View.INVISIBLE
            } else {
                ViewUtils.setVisibleOrGone(announcementText, true)
                announcementText.text = data.announcement
            }
            // Same precedence as the label. The chat style icon is shown for rooms with no PK, CP
            // or game flag.
            val typeIcon = binding3.typeIcon
            if (data.isPk) {
                ViewUtils.setVisibleOrGone(typeIcon, true)
                if (data.isPkStateActive) typeIcon.setImageResource(R.mipmap.ic_room_icon_voice_room_pk_style)
                else typeIcon.setImageResource(R.mipmap.ic_room_pk_style_nomber)
            } else {
                if (data.isCp) {
                    ViewUtils.setVisibleOrGone(typeIcon, true)
                    typeIcon.setImageResource(R.mipmap.ic_room_icon_voice_room_cp_style)
                } else {
                    if (data.isGame) {
                        ViewUtils.setVisibleOrGone(typeIcon, true)
                        typeIcon.setImageResource(data.gameIcon)
                    } else {
                        typeIcon.setImageResource(R.mipmap.ic_room_chat_style)
                        ViewUtils.setVisibleOrGone(typeIcon, true)
                    }
                }
            }
            val roomLabelB = binding3.roomLabelText
            val roomLabel2 = data.roomLabel
            // The text is set only when the label is shown, so a hidden label may keep old text.
            ViewUtils.setVisibleOrGone(roomLabelB, !roomLabel2.isNullOrEmpty())
            if (!roomLabel2.isNullOrEmpty()) {
                roomLabelB.text = data.roomLabel
            }
            binding3.titleText.text = data.roomTitle
            val binding = binding3.countryImage
            ImageViewUtils.load(binding, CountryFlags.getFlagRes(binding.context, data.countryCode))
            // The avatars are passed even for a locked room. Visibility is decided separately
            // below, so a locked room's list stays loaded but hidden.
            val onlineUserAvatars = (data.onlineUserAvatar ?: emptyList()).take(5)
            val onlineM = binding3.onlineMemberView
            onlineM.setMemberList(onlineUserAvatars)
            // The click captures this bind's room and replaces any listener from a previous bind.
            ViewUtils.setOnClick(binding3.root) { top1RoomHolder.onRoomClick(data) }
            val isLocked = data.status == "LOCK"
            ViewUtils.setVisibleOrGone(binding3.lockImage, isLocked)
            ViewUtils.setVisibleOrGone(binding3.infoLayout, !isLocked)
            // The member view is shown only for an unlocked room with at least one avatar.
            // Otherwise it is GONE.
            val onlineVisible =
                !isLocked && onlineUserAvatars.isNotEmpty()
            onlineM.visibility = if (onlineVisible) View.VISIBLE else View.GONE
            // The reserve seat view is always hidden in this row.
            binding3.reserveSeat.visibility = View.GONE
            return
        }
    }
}
