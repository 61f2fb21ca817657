/*
 * Shows a bottom-anchored profile card for one user in a voice room, whose id must be set as the
 * "userId" argument (through setUserId) before bindData runs, or the card dismisses itself.
 * bindData stores that id in the user-info view model, asks it to load the user once a room id is
 * known, and then fills the views from the userInfo, roomInfo, liked, userCharm and mic-list
 * LiveData. Two grids of actions come from this data: a fixed four-entry grid of follow, chat, @
 * and gift actions whose first entry is rewritten in place when follow state changes, and a
 * mic-management grid that refreshRoomOperateList rebuilds from the viewer's room role, the
 * target's role and whether the target holds a seat. onStart sizes the window to the measured
 * content, capped at 80% of the screen height, and attaches blur to two areas. onStop turns the
 * blur off, and onDestroyView removes the height callbacks, destroys both blur engines and
 * releases loaded images.
 */
package com.model.room.ui.dialog.voiceroom

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as LayoutBinding
import eightbitlab.com.blurview.BlurAlgorithm as BlurEngine
import eightbitlab.com.blurview.RenderEffectBlur as PlatformBlurEngine
import eightbitlab.com.blurview.RenderScriptBlur as ScriptBlurEngine
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.applyGradientText
import com.base.common.utils.dp2px
import com.base.common.utils.getStringById
import com.base.common.utils.isSvga
import com.base.common.utils.ImageViewUtils.loadImageSimple
import com.base.common.utils.ImageViewUtils.loadResourceWithTransform
import com.base.common.utils.loadWithPlaceholder
import com.base.common.utils.releaseImage
import com.base.common.utils.setVisible
import com.base.common.utils.stripPrefix
import com.base.common.view.videoPhotoView.onSingleClick
import com.base.common.widget.BlurDifferentRadiusView
import com.base.common.widget.GradientMarqueeTextView
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.MySvgaImageView
import com.base.common.widget.RoomUserMedalView
import com.base.common.widget.UserAgeGenderView
import com.base.common.widget.UserIdTextView
import com.base.network.bean.RoomInfoBean
import com.base.network.bean.RoomUserInfoBean
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.google.gson.annotations.SerializedName
import com.model.room.ui.viewmodel.RoomMicViewModel
import com.model.room.ui.viewmodel.RoomUserInfoViewModelV2
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.widgets.BaseRoomMsgAvatar
import com.opensource.svgaplayer.SVGAImageView
import country.CountryFlags
import app.ui.binding.RoomProfileBinding2 as DialogRoomUserInfoCardBinding
import app.ui.binding.ImageCardBinding2 as ItemRoomUserCardMedalsBinding
import databinding.ItemRoomUserCardOperateBinding
import databinding.ItemRoomUserInfoCardOperateBinding
import decoration.GridSpacingDecoration
import layout.DialogHeightUtils
import router.AppRouter
import views.ViewFinder as ViewLookup
/**
 * Registered with ARouter under this path, so callers can build the card by path instead of by
 * class.
 */
@Route(path = "/model_room/RoomUserInfoCardDialog")
class RoomUserInfoCardDialog : BaseDialogFragment<LayoutBinding>() {

    /**
     * 当前查看的是否是自己的资料卡
     */
    private var isSelf = false
    /**
     * Copy of the mic-list entry whose user id matches this card's user. It is null while that
     * user holds no seat, which leaves out the mic-down and lock-toggle actions. A change here
     * does not rebuild the action grid by itself. It is read on the next refreshRoomOperateList
     * call.
     */
    var micInfo: RoomInfoBean.MicInfo? = null

    /** The user whose card opens, handed in as the "userId" argument the card reads. */
    fun setUserId(userId: String) {
        // Reuses any existing arguments bundle so other arguments survive. bindData reads this
        // key, and a missing or empty value closes the card.
        arguments = (arguments ?: android.os.Bundle()).apply { putString("userId", userId) }
    }

    /**
     * Grid adapter for the mic-management actions that refreshRoomOperateList collects. Each cell
     * shows the action's icon and its label.
     */
    class UserOperateRoomListAdapter(
    ) : BaseBindingAdapter<Any?, LayoutBinding>() {

        override fun bindViewHolder(helper: ViewBindingHolder, any: Any?) {
            // Items are expected to be UserRoomOperateListBean. A null item leaves the cell's icon
            // and label as they were.
            val data = any as UserRoomOperateListBean?
            val binding = helper.binding as ItemRoomUserInfoCardOperateBinding
            data?.let { binding.ivVoiceRoomItemUserRoomCardOperate.setImageResource(data.getSrc()) }
            // The word under the icon names what a tap on it does.
            data?.let { binding.rootView.findViewById<TextView>(R.id.tvVoiceRoomItemUserRoomCardOperate).setText(data.getTypeEnum().label) }
        }

        /**
         * Builds the item binding by hand. Only the icon is required here. The label is looked up
         * with findViewById each time a cell is bound.
         */
        override fun createBinding(parent: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): LayoutBinding {
            val itemRoot = layoutInflater.inflate(
                R.layout.item_room_user_info_card_operate, parent, false
            )
            val operateIcon = ViewLookup.findChild(R.id.ivVoiceRoomItemUserRoomCardOperate, itemRoot) as ImageView?
            if (operateIcon == null) {
                val resourceName = itemRoot.resources.getResourceName(R.id.ivVoiceRoomItemUserRoomCardOperate)
                // Fails while the view holder is being created, naming the missing view's resource
                // entry, so a broken layout surfaces before any binding happens.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return ItemRoomUserInfoCardOperateBinding(itemRoot as ConstraintLayout, operateIcon)
        }
    }

    /**
     * One mic-management action: which operation it is, plus the drawable resource used as its
     * icon.
     */
    data class UserRoomOperateListBean(
        @SerializedName("typeEnum")
        private val typeEnum: UserCardRoomOperateEnum,
        @SerializedName("src")
        private val src: Int,
    ) {
        /**
         * label is the string resource shown under the icon. value is a numeric code carried with
         * each operation.
         */
        enum class UserCardRoomOperateEnum(val value: Int, val label: Int) {
            USER_CARD_ROOM_OPERATE_MIC_DOWN(1, R.string.voiceroom_text_down_mic),
            USER_CARD_ROOM_OPERATE_CLOSE_WHEAT(2, R.string.voiceroom_text_mute_mic),
            USER_CARD_ROOM_OPERATE_OPEN_WHEAT(3, R.string.voiceroom_text_unmute_mic),
            USER_CARD_ROOM_OPERATE_CLEAR_DIAMONDS(4, R.string.text_func_charm_clear),//清空魅力值
            USER_CARD_ROOM_OPERATE_MIC_EXIT(5, R.string.text_kick_user_out_of_room)
        }

        fun getSrc() = src

        fun getTypeEnum(): UserCardRoomOperateEnum {
            return typeEnum
        }

    }

    /*房间内操作类别*/
    class UserOperateListAdapter(
    ) : BaseBindingAdapter<Any?, LayoutBinding>() {

        override fun bindViewHolder(helper: ViewBindingHolder, any: Any?) {
            // Items are expected to be UserOperateListBean. A null item skips the icon and sets
            // the tip text to null.
            val data = any as UserOperateListBean?
            val binding = helper.binding as ItemRoomUserCardOperateBinding
            data?.let { binding.ivVoiceRoomUserCardOperate.setImageResource(data.getSrc()) }
            binding.voiceRoomTvDialogUserInfoFollowTip.text = data?.let { data.getTip() }

        }

        /**
         * Both the SVGA icon and the marquee tip are required. missingId is advanced before each
         * lookup, so the exception names the view that failed. For example, if the icon is found
         * but the tip is not, the tip's id is reported.
         */
        override fun createBinding(parent: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): LayoutBinding {
            val itemRoot = layoutInflater.inflate(
                R.layout.item_room_user_card_operate, parent, false
            )
            var missingId = R.id.ivVoiceRoomUserCardOperate
            val operateIcon = ViewLookup.findChild(R.id.ivVoiceRoomUserCardOperate, itemRoot) as SVGAImageView?
            if (operateIcon != null) {
                missingId = R.id.voiceRoomTvDialogUserInfoFollowTip
                val operateTip = ViewLookup.findChild(R.id.voiceRoomTvDialogUserInfoFollowTip, itemRoot) as MarqueeTextView?
                if (operateTip != null) {
                    return ItemRoomUserCardOperateBinding(itemRoot as ConstraintLayout, operateIcon, operateTip)
                }
            }
            val resourceName = itemRoot.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    //房间内关注/私聊@操作
    data class UserOperateListBean(
        @SerializedName("typeEnum")
        private var typeEnum: UserCardOperateEnum,
        @SerializedName("src")
        private var src: Int,
        @SerializedName("tip")
        private var tip: String,
        @SerializedName("type")
        private var type: String = "PNG",
    ) {
        /**
         * The liked observer reads value 2 (USER_CARD_OPERATE_UN_LIKE) on operateList[0] to decide
         * which way to flip the follow entry.
         */
        enum class UserCardOperateEnum(val value: Int) {
            USER_CARD_OPERATE_LIKE(1),
            USER_CARD_OPERATE_UN_LIKE(2),
            USER_CARD_OPERATE_AT(3),
            USER_CARD_OPERATE_CHAT(4),
            USER_CARD_OPERATE_GIFT(5)
        }

        fun getTypeEnum(): UserCardOperateEnum {
            return typeEnum
        }

        /**
         * The setters exist because observers rewrite operateList[0] in place instead of replacing
         * the bean.
         */
        fun setTypeEnum(typeEnum: UserCardOperateEnum) {
            this.typeEnum = typeEnum
        }

        fun setTip(tip: String) {
            this.tip = tip
        }

        fun getSrc(): Int {
            return src
        }

        fun setSrc(src: Int) {
            this.src = src
        }

        fun getTip(): String {
            return tip
        }
    }

    /**
     * Backing holder for the user-info view model. Both userInfoViewModel and
     * getUserInfoViewModel() return its value.
     */
    private val userInfoViewModelLazy = RoomUserInfoCardDialogFragmentViewModelLazy(this)
    /**
     * Renames the JVM getter. Otherwise the property's getUserInfoViewModel() getter would clash
     * with the function of the same name and no parameters.
     */
    @get:JvmName("userInfoViewModelValue")
    val userInfoViewModel get() = userInfoViewModelLazy.value
    /**
     * Shared with the host activity. Its roomInfo decides whether the top-right button shows the
     * more icon or the report icon.
     */
    val roomViewModel by activityViewModels<RoomViewModel>()
    /**
     * Supplies micListData, which is observed in bindData to keep micInfo current.
     */
    private val micViewModelLazy = RoomUserInfoCardDialogActivityViewModelLazy(this)

    /**
     * Created on first use. bindData attaches it to the horizontal medal strip, and the userInfo
     * observer always feeds it exactly four entries.
     */
    val cardMedalsAdapter by lazy { CardMedalsAdapter() }
    class CardMedalsAdapter(
    ) : BaseBindingAdapter<Any?, LayoutBinding>() {

        override fun bindViewHolder(helper: ViewBindingHolder, any: Any?) {
            // Items are medal image URLs. Null or empty entries are the padding slots and load
            // nothing.
            val data = any as String?
            data?.apply {
                if (data.isNotEmpty()) {
                    (helper.binding as ItemRoomUserCardMedalsBinding).ivCardMedalsIcon
                        .loadWithPlaceholder(
                            data, dp2px(30f), dp2px(30f), 0
                        )
                }

            }
        }

        /**
         * Only the medal icon is required. A missing icon throws with its resource name while the
         * holder is being created.
         */
        override fun createBinding(parent: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): LayoutBinding {
            val itemRoot = layoutInflater.inflate(
                R.layout.item_room_user_card_medals, parent, false
            )
            //勋章icon
            val ivCardMedalsIcon = ViewLookup.findChild(R.id.ivCardMedalsIcon, itemRoot) as ImageView?
            if (ivCardMedalsIcon == null) {
                val resourceName = itemRoot.resources.getResourceName(R.id.ivCardMedalsIcon)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return ItemRoomUserCardMedalsBinding(itemRoot as ConstraintLayout, ivCardMedalsIcon)
        }
    }

    /**
     * Casts the base binding to the concrete card binding that inflateBinding returns. Every
     * access assumes the view still exists.
     */
    private val viewBinding: DialogRoomUserInfoCardBinding get() = binding as DialogRoomUserInfoCardBinding

    /**
     * The action beans are built once. refreshRoomOperateList adds these same instances each time
     * it rebuilds the list.
     */
    private val micDownOperate = UserRoomOperateListBean(
        UserRoomOperateListBean.UserCardRoomOperateEnum.USER_CARD_ROOM_OPERATE_MIC_DOWN,
        R.mipmap.ic_room_icon_dialog_user_info_mic_out
    )
    private val closeWheatOperate = UserRoomOperateListBean(
        UserRoomOperateListBean.UserCardRoomOperateEnum.USER_CARD_ROOM_OPERATE_CLOSE_WHEAT,
        R.mipmap.ic_room_icon_dialog_user_info_mic_open
    )
    private val openWheatOperate = UserRoomOperateListBean(
        UserRoomOperateListBean.UserCardRoomOperateEnum.USER_CARD_ROOM_OPERATE_OPEN_WHEAT,
        R.mipmap.ic_room_icon_dialog_user_info_hibi
    )
    //房间内清除魅力值
    private val clearDiamondsOperate = UserRoomOperateListBean(
        UserRoomOperateListBean.UserCardRoomOperateEnum.USER_CARD_ROOM_OPERATE_CLEAR_DIAMONDS,
        R.mipmap.ic_room_icon_dialog_user_info_clear_diamonds
    )
    //房间内踢下麦逻辑
    private val micExitOperate = UserRoomOperateListBean(
        UserRoomOperateListBean.UserCardRoomOperateEnum.USER_CARD_ROOM_OPERATE_MIC_EXIT,
        R.mipmap.ic_room_icon_dialog_user_info_mic_exit
    )

    /**
     * Backing list for the mic-management grid. It is cleared and refilled on every
     * refreshRoomOperateList call.
     */
    private val roomOperateList = arrayListOf<UserRoomOperateListBean>()
    val userOperateListAdapter = UserOperateListAdapter()
    val userOperateRoomListAdapter = UserOperateRoomListAdapter()

    /**
     * Index 0 must remain the follow entry: the liked and userInfo observers rewrite
     * operateList[0] and refresh cell 0. The four entries match the four-column grid set up in
     * bindData.
     */
    private val operateList = mutableListOf(
        /*大厅关注*/
        UserOperateListBean(
            UserOperateListBean.UserCardOperateEnum.USER_CARD_OPERATE_LIKE,
            R.mipmap.ic_room_icon_dialog_user_info_followed,
            R.string.text_follow.getStringById()
        ),
        /*大厅聊天*/
        UserOperateListBean(
            UserOperateListBean.UserCardOperateEnum.USER_CARD_OPERATE_CHAT,
            R.mipmap.ic_room_icon_dialog_user_info_chat,
            R.string.voiceroom_text_chat.getStringById()
        ),
        /*大厅@聊天*/
        UserOperateListBean(
            UserOperateListBean.UserCardOperateEnum.USER_CARD_OPERATE_AT,
            R.mipmap.ic_room_icon_dialog_user_info_at,
            R.string.voiceroom_text_at.getStringById()
        ),
        /*大厅送礼*/
        UserOperateListBean(
            UserOperateListBean.UserCardOperateEnum.USER_CARD_OPERATE_GIFT,
            R.mipmap.ic_room_icon_dialog_user_info_gift,
            R.string.voiceroom_text_gift.getStringById()
        )
    )

    /*卡片背景与操作区的模糊处理*/
    private var cardBlurEngine: BlurEngine? = null
    /**
     * Created on the first onStart after the view exists. onDestroyView destroys it and sets it
     * back to null, so the next view gets a fresh engine.
     */
    private var operationsBlurEngine: BlurEngine? = null

    /**
     * The viewer's role comes from the view model's roomInfo, and the target's role comes from
     * value. For example, a manager looking at an ordinary user on a locked seat gets mic-down,
     * close-wheat, clear-charm and kick, which makes a four-column row. An owner looking at an
     * unseated user gets clear-charm and kick, which makes two. A viewer who is neither owner nor
     * manager gets nothing for other users, and the grid is hidden.
     */
    private fun refreshRoomOperateList(value: RoomUserInfoBean) {
        // Cleared first, because both the roomInfo and userInfo observers call this method, and
        // repeated calls would otherwise add duplicate entries.
        roomOperateList.clear()
        /*是否是自己*/
        if (!isSelf) {//user
            // The actions tied to a seat are offered only when the target currently holds a seat
            // (micInfo is non-null).
            micInfo?.apply {
                /*当前用户在麦位*/
                if (getUserInfoViewModel().roomInfo.value?.isOwner == true) {
                    // An owner may take anyone off a seat. A manager may do so only when the
                    // target is neither the owner nor a manager.
                    roomOperateList.add(micDownOperate)

                } else if (getUserInfoViewModel().roomInfo.value?.isManager == true && value.identity != "OWNER" && !value.isManager()) {
                    roomOperateList.add(micDownOperate)
                }

                if ((getUserInfoViewModel().roomInfo.value?.isOwner
                        ?: false) || (getUserInfoViewModel().roomInfo.value?.isManager
                        ?: false)
                ) {
                    // isLock is the seat's own flag and picks which of the two toggle entries is
                    // added. Exactly one of them is added for an owner or manager viewer.
                    if (isLock) {
                        roomOperateList.add(closeWheatOperate)
                    } else {
                        roomOperateList.add(openWheatOperate)
                    }
                }
            }

            // Clearing charm is offered to owners and managers for any other user, whether or not
            // that user is seated and whatever their role.
            if (getUserInfoViewModel().roomInfo.value?.isOwner == true) {
                roomOperateList.add(clearDiamondsOperate)
            } else if (getUserInfoViewModel().roomInfo.value?.isManager == true) {
                roomOperateList.add(clearDiamondsOperate)
            }

            // The kick rule mirrors mic-down: an owner may kick anyone, and a manager may kick
            // only non-owner, non-manager users.
            if (getUserInfoViewModel().roomInfo.value?.isOwner == true) {
                roomOperateList.add(micExitOperate)
            } else if (getUserInfoViewModel().roomInfo.value?.isManager == true && value.identity != "OWNER" && !value.isManager()) {
                roomOperateList.add(micExitOperate)

            }
        } else {//self
            // When viewing your own card while seated, mic-down is always offered, whatever your
            // role.
            micInfo?.apply {
                roomOperateList.add(micDownOperate)
            }

            // On your own card, the lock toggle appears only if you are seated and are a manager
            // or owner.
            micInfo?.apply {
                if (getUserInfoViewModel().roomInfo.value?.isManager == true
                    || getUserInfoViewModel().roomInfo.value?.isOwner == true
                ) {
                    if (isLock) {
                        roomOperateList.add(closeWheatOperate)
                    } else {
                        roomOperateList.add(openWheatOperate)
                    }
                    return@apply
                }
            }
        }
        // With no entries the grid is removed from layout entirely instead of showing an empty
        // row.
        if (roomOperateList.isEmpty()) {
            viewBinding.rvUserMicOperateList.visibility = View.GONE
        } else {
            viewBinding.rvUserMicOperateList.visibility = View.VISIBLE
            // The span count equals the number of entries, so all actions share one row. For
            // example, three entries give three equal columns.
            viewBinding.rvUserMicOperateList.layoutManager = GridLayoutManager(requireContext(), roomOperateList.size)
            // 列数随列表变化，先移除旧的间距，避免重复叠加
            while (viewBinding.rvUserMicOperateList.itemDecorationCount > 0) {
                viewBinding.rvUserMicOperateList.removeItemDecorationAt(0)
            }
            // A new spacing decoration is built with the current entry count after the old ones
            // are removed.
            viewBinding.rvUserMicOperateList.addItemDecoration(GridSpacingDecoration(
                roomOperateList.size, 16,
                16, 1, 0
            ))
            viewBinding.rvUserMicOperateList.adapter = userOperateRoomListAdapter
            userOperateRoomListAdapter.setList(roomOperateList)
        }
    }

    /**
     * Anchors the dialog window to the bottom of the screen.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 按内容预先测量弹窗高度，最大不超过屏幕高度的80%
     */
    override fun getDialogHeight(): Int {
        // Returns -2 (WRAP_CONTENT) when there is no binding. heightAdjustRunnable and the layout
        // listener apply only positive heights, so this leaves the window unchanged.
        val rootView = (binding as DialogRoomUserInfoCardBinding?)?.rootView ?: return -2
        //限定宽度 当dialog宽度未生效时，limitWidth的值=屏幕宽度
        val limitWidth = dialog
            ?.window
            ?.attributes
            ?.width?.takeIf {
                // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are non-positive, so both fall back to
                // the full screen width.
                it > 0
            } ?: resources.displayMetrics.widthPixels
        // Measures at an exact width so that wrapping text and the grids take the same height they
        // will have on screen.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            limitWidth,
            View.MeasureSpec.EXACTLY
        )
        //屏幕高度
        val screenHeight = resources.displayMetrics.heightPixels
        //最大高度
        val maxScreenHeight = (screenHeight * 0.8f).toInt()
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            maxScreenHeight,
            View.MeasureSpec.AT_MOST //测量高度，最大高度不超过
        )
        //开始测量高度
        rootView.measure(
            widthMeasureSpec,
            heightMeasureSpec
        )
        // This is the content's natural height under the width above and the 80% ceiling. It is
        // passed on with a floor of 1 and the same ceiling.
        val preMeasuredHeight = rootView.measuredHeight

        //根据 预估高度、最小高度、最大高度 重新组装为新的高度
        val newHeight = DialogHeightUtils.resolveHeight(
            preMeasuredHeight,
            1,
            maxScreenHeight
        )

        return newHeight
    }

    /**
     * Touches outside the card dismiss it.
     */
    override fun isCancelOnTouchOutside(): Boolean? {
        return true
    }

    /**
     * Builds the card binding by hand. Lookups run in a fixed order, and the first one that fails
     * leaves the run block through return@lookup. At that moment missingId holds the failed view's
     * id, which is then thrown with its resource name. Some views, such as the barrier, the
     * surface, the tip views and the Flow, are only checked for presence and are not passed to the
     * binding.
     */
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutBinding {
        val view = layoutInflater.inflate(R.layout.dialog_room_user_info_card, container, false)
        var missingId = R.id.bvVoiceRoomGameList
        // The label lets any failed lookup jump straight to the throw that follows the block.
        run lookup@{
            val bvVoiceRoomGameList = ViewLookup.findChild(R.id.bvVoiceRoomGameList, view) as BlurDifferentRadiusView?
                ?: return@lookup
            missingId = R.id.cardContent
            val cardContent = ViewLookup.findChild(R.id.cardContent, view) as ConstraintLayout?
                ?: return@lookup
            missingId = R.id.cardContentBottom
            if (ViewLookup.findChild(R.id.cardContentBottom, view) as Barrier? == null) return@lookup
            missingId = R.id.cardSurface
            if (ViewLookup.findChild(R.id.cardSurface, view) as FrameLayout? == null) return@lookup
            missingId = R.id.frVoiceRoomCardMedals
            val frVoiceRoomCardMedals = ViewLookup.findChild(R.id.frVoiceRoomCardMedals, view) as ConstraintLayout?
                ?: return@lookup
            missingId = R.id.ivVoiceRoomCardMedalsTip
            if (ViewLookup.findChild(R.id.ivVoiceRoomCardMedalsTip, view) as ImageView? == null) return@lookup
            missingId = R.id.ivVoiceRoomTvDialogUserInfoAgency
            val ivVoiceRoomTvDialogUserInfoAgency =
                ViewLookup.findChild(R.id.ivVoiceRoomTvDialogUserInfoAgency, view) as ImageView? ?: return@lookup
            missingId = R.id.operationsBlur
            val operationsBlur = ViewLookup.findChild(R.id.operationsBlur, view) as BlurDifferentRadiusView?
                ?: return@lookup
            missingId = R.id.operationsBlurFallback
            val operationsBlurFallback = ViewLookup.findChild(R.id.operationsBlurFallback, view) ?: return@lookup
            missingId = R.id.rvUserMicOperateList
            val rvUserMicOperateList = ViewLookup.findChild(R.id.rvUserMicOperateList, view) as RecyclerView?
                ?: return@lookup
            missingId = R.id.rvUserOperateList
            val rvUserOperateList = ViewLookup.findChild(R.id.rvUserOperateList, view) as RecyclerView?
                ?: return@lookup
            missingId = R.id.rvVoiceRoomCarMedalsList
            val rvVoiceRoomCarMedalsList = ViewLookup.findChild(R.id.rvVoiceRoomCarMedalsList, view) as RecyclerView?
                ?: return@lookup
            missingId = R.id.svgVoiceRoomCardBg
            val svgVoiceRoomCardBg = ViewLookup.findChild(R.id.svgVoiceRoomCardBg, view) as MySvgaImageView?
                ?: return@lookup
            missingId = R.id.svgaDialogCardUserInfo
            val svgaDialogCardUserInfo = ViewLookup.findChild(R.id.svgaDialogCardUserInfo, view) as MySvgaImageView?
                ?: return@lookup
            missingId = R.id.tvVoiceRoomCardMedalsTip
            if (ViewLookup.findChild(R.id.tvVoiceRoomCardMedalsTip, view) as TextView? == null) return@lookup
            missingId = R.id.userAvatar
            val userAvatar = ViewLookup.findChild(R.id.userAvatar, view) as BaseRoomMsgAvatar? ?: return@lookup
            missingId = R.id.userDetailsFlow
            if (ViewLookup.findChild(R.id.userDetailsFlow, view) as Flow? == null) return@lookup
            missingId = R.id.view
            val dividerView = ViewLookup.findChild(R.id.view, view) ?: return@lookup
            missingId = R.id.voiceRoomIvDialogRoomInfoMore
            val voiceRoomIvDialogRoomInfoMore =
                ViewLookup.findChild(R.id.voiceRoomIvDialogRoomInfoMore, view) as ImageView? ?: return@lookup
            missingId = R.id.voiceRoomIvDialogUserInfoMedal
            val voiceRoomIvDialogUserInfoMedal =
                ViewLookup.findChild(R.id.voiceRoomIvDialogUserInfoMedal, view) as RoomUserMedalView? ?: return@lookup
            missingId = R.id.voiceRoomIvDialogUserInfoRegion
            val voiceRoomIvDialogUserInfoRegion =
                ViewLookup.findChild(R.id.voiceRoomIvDialogUserInfoRegion, view) as ImageView? ?: return@lookup
            missingId = R.id.voiceRoomTvDialogUserInfoAge
            val voiceRoomTvDialogUserInfoAge =
                ViewLookup.findChild(R.id.voiceRoomTvDialogUserInfoAge, view) as UserAgeGenderView? ?: return@lookup
            missingId = R.id.voiceRoomTvDialogUserInfoAgency
            val voiceRoomTvDialogUserInfoAgency =
                ViewLookup.findChild(R.id.voiceRoomTvDialogUserInfoAgency, view) as MarqueeTextView? ?: return@lookup
            missingId = R.id.voiceRoomTvDialogUserInfoCuteId
            val voiceRoomTvDialogUserInfoCuteId =
                ViewLookup.findChild(R.id.voiceRoomTvDialogUserInfoCuteId, view) as UserIdTextView? ?: return@lookup
            missingId = R.id.voiceRoomTvDialogUserInfoNickname
            val voiceRoomTvDialogUserInfoNickname =
                ViewLookup.findChild(R.id.voiceRoomTvDialogUserInfoNickname, view) as GradientMarqueeTextView?
                    ?: return@lookup
            missingId = R.id.voiceRoomTvDialogUserInfoRegion
            val voiceRoomTvDialogUserInfoRegion =
                ViewLookup.findChild(R.id.voiceRoomTvDialogUserInfoRegion, view) as TextView? ?: return@lookup
            // The layout's root must be a NestedScrollView. Any other root type fails this cast.
            return DialogRoomUserInfoCardBinding(
                view as NestedScrollView,
                bvVoiceRoomGameList, cardContent, frVoiceRoomCardMedals, ivVoiceRoomTvDialogUserInfoAgency,
                operationsBlur, operationsBlurFallback, rvUserMicOperateList, rvUserOperateList,
                rvVoiceRoomCarMedalsList, svgVoiceRoomCardBg, svgaDialogCardUserInfo, userAvatar, dividerView,
                voiceRoomIvDialogRoomInfoMore, voiceRoomIvDialogUserInfoMedal, voiceRoomIvDialogUserInfoRegion,
                voiceRoomTvDialogUserInfoAge, voiceRoomTvDialogUserInfoAgency, voiceRoomTvDialogUserInfoCuteId,
                voiceRoomTvDialogUserInfoNickname, voiceRoomTvDialogUserInfoRegion
            )
        }
        // Reached only through return@lookup, so missingId always names the view that was not
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /*按测量结果调整弹窗高度*/
    private val heightAdjustRunnable = Runnable {
        // Posted from onStart so it runs after the content has been laid out. The window keeps
        // full width and takes the measured height. A non-positive result is ignored.
        val height = getDialogHeight()
        if (height > 0) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }

    /**
     * Attached to cardContent in onStart, so the window height follows the content when its layout
     * changes.
     */
    private val contentLayoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // A callback without a view is ignored.
            val currentlyInflatedView = (v ?: return)
            // The listener removes itself on the first matching callback, so each onStart
            // registration causes at most one resize through this path.
            val isCurrentView = if (viewBinding.cardContent.id == currentlyInflatedView.id) {
                currentlyInflatedView.removeOnLayoutChangeListener(this)
                true
            } else {
                false
            }

            // A move of any edge counts as a change. A layout pass that leaves all four edges
            // where they were does not resize, even though the listener has already been removed.
            val isSizeChanged = right != oldRight ||
                bottom != oldBottom ||
                left != oldLeft ||
                top != oldTop

            // Skipped when the fragment has no dialog window to resize.
            if (isCurrentView && isSizeChanged && dialog != null) {
                val height = getDialogHeight()

                if (height > 0) {
                    val dialog = dialog!!
                    val window = dialog.window!!
                    // -1 is MATCH_PARENT, which keeps the card full width while only the height
                    // changes.
                    window.setLayout(-1, height)
                }
            }
        }
    }

    /**
     * Java-callable accessor for the same view model as userInfoViewModel.
     */
    fun getUserInfoViewModel(): RoomUserInfoViewModelV2 {
        return userInfoViewModelLazy.value
    }

    /**
     * Order matters here. The user id is validated and stored before any observer can fetch data,
     * and isSelf is set here, which refreshRoomOperateList reads when the user or room data
     * arrives.
     */
    override fun bindData() {
        activity?.window?.decorView?.let { decorView ->
            val content: ViewGroup = decorView.findViewById(android.R.id.content)
        }

        // Written by setUserId.
        val userId = arguments?.getString("userId")

        if (userId.isNullOrEmpty()) {
            // With no id there is nothing to load, so the card closes without registering any
            // observer.
            dismissAllowingStateLoss()
            return
        }

        // The id must be in the view model before getUserInfo runs, and that call happens only
        // once a non-null room id is observed. Every later non-null room id triggers a new fetch.
        getUserInfoViewModel().userId.value = userId

        getUserInfoViewModel().roomId.observe(this) {
            if (it != null) {
                getUserInfoViewModel().getUserInfo()
            }
        }


        // The medals scroll horizontally in a single row.
        viewBinding.rvVoiceRoomCarMedalsList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )


        viewBinding.rvVoiceRoomCarMedalsList.adapter = cardMedalsAdapter

        val currentUser = UserInfoBean.getUserInfoCache()
        // Compared against the cached current user. With no cached user this is false, because
        // userId is known to be non-empty at this point.
        isSelf = userId == currentUser?.id

        if (isSelf) {
            viewBinding.rvUserOperateList.visibility = View.GONE
            // INVISIBLE rather than GONE, so the button's space is kept and the header layout does
            // not shift on your own card.
            viewBinding.voiceRoomIvDialogRoomInfoMore.visibility = View.INVISIBLE
        } else {
            viewBinding.rvUserOperateList.visibility = View.VISIBLE
            viewBinding.voiceRoomIvDialogRoomInfoMore.visibility = View.VISIBLE
            // Four columns, one for each entry in operateList.
            viewBinding.rvUserOperateList.layoutManager = GridLayoutManager(
                requireContext(), 4
            )
            viewBinding.rvUserOperateList.adapter = userOperateListAdapter
        }
        // A tap on any medal cell is forwarded to the medal-wall container's own click handler.
        cardMedalsAdapter.setOnItemClickListener { _, _, _ ->
            viewBinding.frVoiceRoomCardMedals.performClick()
        }
        //勋章墙
        viewBinding.frVoiceRoomCardMedals.setOnClickListener(RoomUserInfoCardClickListener(this, 0))
        userOperateRoomListAdapter.setOnItemClickListener(RoomUserInfoCardItemClickListener(this, 1))

        userOperateListAdapter.setOnItemClickListener(RoomUserInfoCardItemClickListener(this, 2))

        viewBinding.userAvatar.setOnClickListener(RoomUserInfoCardClickListener(this, 1))

        //更多/举报
        // Owners and managers get the more-user menu, everyone else the report dialog.
        viewBinding.voiceRoomIvDialogRoomInfoMore.onSingleClick(500L, RoomUserInfoCardDialogViewClickHandler(this))

        //非房主/管理员时显示举报图标
        roomViewModel.roomInfo.observe(this) { data ->
            if (data.isOwner || data.isManager) {
                // Owners and managers see the more icon. return@observe skips the report icon.
                viewBinding.voiceRoomIvDialogRoomInfoMore.setImageResource(R.mipmap.ic_room_icon_dialog_user_info_more)
                return@observe
            }
            viewBinding.voiceRoomIvDialogRoomInfoMore.setImageResource(R.mipmap.ic_room_icon_room_info_report)
        }

        // Keeps micInfo in step with the seat list. When no seat holds this user, micInfo becomes
        // null.
        micViewModelLazy.value.micListData.observe(this) { data ->
            micInfo = data.firstOrNull {
                it.user?.id == userId
            }?.let { RoomInfoBean.MicInfo.copyOf(it) }
        }

        //互相关注后弹出提示
        getUserInfoViewModel().userCharm.observe(this) {
            // On a mutual follow, opens the follow-each-other dialog through the router. The cast
            // expects the route to produce a DialogFragment.
            if (it?.isMutualFollow() == true) {
                userId?.let { otherUserId ->
                    val result = AppRouter.getInstance()
                        .build("/model_chat/EachOtherFollowDialog")
                        .withString("otherUserId", otherUserId)
                        .withString("myAvatar", UserInfoBean.getUserInfoCache()?.avatar)
                        .withString("otherAvatar",
                            getUserInfoViewModel().userInfo.value?.avatar?.stripPrefix())
                        .withString("otherUserName",
                            getUserInfoViewModel().userInfo.value?.nickname)
                        .navigation()

                    (result as DialogFragment).show(parentFragmentManager, null)
                }

            }
        }
        //关注
        getUserInfoViewModel().liked.observe(this) { value ->
            if (value) {
                // Flips the follow entry. If it currently shows the unfollowed state (value 2), it
                // switches to followed. Otherwise it switches back to the follow prompt.
                val typeValue = operateList[0].getTypeEnum().value
                if (typeValue == 2) {
                    operateList[0].setTypeEnum(UserOperateListBean.UserCardOperateEnum.USER_CARD_OPERATE_LIKE)
                    operateList[0].setSrc(R.mipmap.ic_room_icon_dialog_user_info_follow)
                    operateList[0].setTip(R.string.voiceroom_text_followed.getStringById())
                } else {
                    operateList[0].setTypeEnum(UserOperateListBean.UserCardOperateEnum.USER_CARD_OPERATE_UN_LIKE)
                    operateList[0].setSrc(R.mipmap.ic_room_icon_dialog_user_info_followed)
                    operateList[0].setTip(R.string.text_follow.getStringById())
                }
                // Only cell 0 is rebound, because only the follow entry changed.
                userOperateListAdapter.notifyItemChanged(0)
                // Resetting to false makes each true a one-shot event. The false emission this
                // causes falls through the if and does nothing.
                getUserInfoViewModel().liked.value = false
            }
        }


        //房间角色身份改变
        getUserInfoViewModel().roomInfo.observe(this) {
            // A role change rebuilds the mic-management grid only once the user is loaded. Until
            // then, the userInfo observer will build it.
            getUserInfoViewModel().userInfo.value?.apply {
                refreshRoomOperateList(this)
            }
        }

        //信息修改
        getUserInfoViewModel().userInfo.observe(this) {

            // Runs on every user update. It rebuilds the action grids, the medal strip and all
            // header views from the bean.
            it?.let { bean ->
                refreshRoomOperateList(bean)
                //加载勋章，固定显示4个位置
                var medalList: List<String?> = (bean.medals ?: emptyList()).take(4)
                // Always shows exactly four slots. For example, one medal becomes [url, null,
                // null, null], and six medals keep only the first four.
                if (medalList.size < 4) {
                    val fillCount = 4 - medalList.size
                    val placeholders = ArrayList<String?>(fillCount)
                    for (index in 0 until fillCount) {
                        placeholders.add(null)
                    }
                    medalList = medalList + placeholders
                }
                cardMedalsAdapter.setList(medalList)
                //关注成功判断
                val available = bean.followed ?: false
                // followed being null counts as not followed. Followed sets the LIKE enum with the
                // followed text, and not followed sets UN_LIKE, which the liked observer later
                // flips.
                if (available) {
                    operateList[0].setTypeEnum(UserOperateListBean.UserCardOperateEnum.USER_CARD_OPERATE_LIKE)
                    operateList[0].setSrc(R.mipmap.ic_room_icon_dialog_user_info_follow)
                    operateList[0].setTip(R.string.voiceroom_text_followed.getStringById())
                } else {
                    operateList[0].setTypeEnum(UserOperateListBean.UserCardOperateEnum.USER_CARD_OPERATE_UN_LIKE)
                    operateList[0].setSrc(R.mipmap.ic_room_icon_dialog_user_info_followed)
                    operateList[0].setTip(R.string.text_follow.getStringById())
                }
                // The same operateList instance is handed to the adapter on every user update.
                userOperateListAdapter.setList(operateList)
                viewBinding.apply {

                    //头像框
                    userAvatar.setAvatar(
                        bean.avatar, bean.headWearUrl,
                        bean.headWearUrlCustomized, bean.nickname
                    )
                    //卡片背景色
                    bean.cardBgColorValue?.let { color -> bvVoiceRoomGameList.setBackgroundColor(Color.parseColor(color)) }
                    //卡片背景动效
                    bean.cardBgColorUrl?.let { url -> svgVoiceRoomCardBg.loadSvgaByUrl(0, 0, url) }

                    //资料卡装饰
                    bean.cardScreenUrl?.let { url ->
                        if (isSvga(bean.cardScreenType)) {
                            // The decoration's type decides between animated SVGA playback and a
                            // static image.
                            svgaDialogCardUserInfo.loadSvgaByUrl(0, 0, url)
                        } else {

                            // Static decorations are requested at 250 by 56 dp.
                            svgaDialogCardUserInfo.loadWithPlaceholder(
                                url,
                                dp2px(250),
                                dp2px(56),
                                0
                            )
                        }
                    }

                    //公会图标
                    ivVoiceRoomTvDialogUserInfoAgency.setVisible(!bean.guildRoleLogo.isNullOrEmpty())
                    // The logo view is shown only when there is a logo URL.
                    if (!bean.guildRoleLogo.isNullOrEmpty()) {
                        ivVoiceRoomTvDialogUserInfoAgency.loadImageSimple(
                            bean.guildRoleLogo
                        )
                    }
                    //公会名称
                    voiceRoomTvDialogUserInfoAgency.setVisible(!bean.guildRoleLogo.isNullOrEmpty())
                    // The guild name's visibility also follows the logo, not the name. A name
                    // without a logo stays hidden.
                    if (!bean.guildRoleLogo.isNullOrEmpty()) {
                        voiceRoomTvDialogUserInfoAgency.text = bean.guildName
                    }

                    //昵称
                    voiceRoomTvDialogUserInfoNickname.text = bean.nickname
                    // Applies the nickname's gradient colors, with the white color resource passed
                    // as the fallback.
                    voiceRoomTvDialogUserInfoNickname.applyGradientText(bean.nicknameColors, R.color.color_white)


                    //cuteId
                    voiceRoomTvDialogUserInfoCuteId.setUserId(
                        UserIdTextView.UserIdBean(
                            bean.getBeautyIdLabel(), bean.id,
                            bean.cuteId, bean.levelResource
                        )
                    )
                    //国家icon
                    voiceRoomIvDialogUserInfoRegion.loadResourceWithTransform(CountryFlags.getFlagRes(
                        requireContext(), bean.countryCode
                    ))
                    //国家
                    voiceRoomTvDialogUserInfoRegion.text = bean.countryCode?.uppercase()
                    //年龄 && 性别
                    voiceRoomTvDialogUserInfoAge.apply {
                        val age = bean.age
                        // Only "M" selects the male style. Any other value, including null, gets
                        // the female background and icon.
                        isSelected = bean.gender == "M"
                        val drawableTmp = if (isSelected) {
                            this.setBackgroundResource(R.drawable.draw_main_gender_male_1)
                            resources.getDrawable(R.mipmap.ic_sex_man)
                        } else {
                            this.setBackgroundResource(R.drawable.draw_main_gender_female_1)
                            resources.getDrawable(R.mipmap.ic_sex_girl)
                        }
                        drawableTmp.setBounds(4, 4, 14, 14)
                        this.setCompoundDrawablesWithIntrinsicBounds(
                            drawableTmp,
                            null,
                            null,
                            null
                        )
                        this.text = age
                        this.gravity = Gravity.CENTER_VERTICAL
                        // Refreshes state-based drawables after isSelected changes.
                        this.refreshDrawableState()
                    }

                    // Badge row order: the VIP icon first, then each level badge, then only the
                    // first nameplate.
                    val medalItems = ArrayList<RoomUserMedalView.MedalViewBean>()
                    //靓号
                    bean.vipLevelUrl?.let { icon ->
                        medalItems.add(RoomUserMedalView.MedalViewBean(icon, null))
                    }
                    //徽章
                    bean.levelPicList?.forEach { badge ->
                        medalItems.add(RoomUserMedalView.MedalViewBean(badge, null))
                    }
                    //座驾
                    bean.nameplateList?.firstOrNull()?.let { vehicle ->
                        medalItems.add(RoomUserMedalView.MedalViewBean(vehicle, null))
                    }
                    // Replaces the medal row with the items collected above.
                    voiceRoomIvDialogUserInfoMedal.showMedals(medalItems, null)


                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val windowLp = window?.attributes
        // Zero dim, so the activity behind the card is not darkened.
        windowLp?.dimAmount = 0f
        window?.attributes = windowLp

        /*内容布局变化时重新适配高度*/
        viewBinding.cardContent.removeOnLayoutChangeListener(contentLayoutChangeListener)
        // Removing before adding prevents a second registration when onStart runs again.
        viewBinding.cardContent.addOnLayoutChangeListener(contentLayoutChangeListener)
        /*等待View测量完成后再适配高度*/
        viewBinding.rootView.removeCallbacks(heightAdjustRunnable)
        // Any pending run is cancelled first, so only one height adjustment is queued at a time.
        viewBinding.rootView.post(heightAdjustRunnable)

        // The activity's content view is the source that the card background blurs.
        val groupContent = activity?.findViewById<ViewGroup>(android.R.id.content)
        if (groupContent != null) {
            val cardBlurView = viewBinding.bvVoiceRoomGameList
            try {
                // 创建模糊引擎（重用以避免重复分配）
                if (cardBlurEngine == null) {
                    // On API 31 and above the RenderEffect engine is used, otherwise RenderScript.
                    // An engine is created only once per view, because onDestroyView sets it back
                    // to null.
                    val engine: BlurEngine = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PlatformBlurEngine()
                    } else {
                        ScriptBlurEngine(requireContext().applicationContext)
                    }
                    cardBlurEngine = engine
                    cardBlurView.setupWith(groupContent, engine).apply {
                        setFrameClearDrawable(
                            activity?.window?.decorView?.background)
                        setBlurRadius(10f)
                    }
                }
                // Re-enabled on every start, because onStop disables it.
                cardBlurView.setBlurEnabled(true)

                val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // On low-RAM devices blur is turned off just before the first draw, so the view is
                // set up but effectively shows no blur.
                if (activityManager.isLowRamDevice) {
                    cardBlurView.doOnPreDraw {
                        cardBlurView.setBlurEnabled(false)
                    }
                }
            } catch (e: RuntimeException) {
                // 释放资源
                cardBlurView.setBlurEnabled(false)
            }
        }

        // The same setup as above, applied to the operations area with its own engine.
        val groupContent2 = activity?.findViewById<ViewGroup>(android.R.id.content)
        if (groupContent2 != null) {
            val operationsBlurView = viewBinding.operationsBlur
            try {
                // 创建模糊引擎（重用以避免重复分配）
                if (operationsBlurEngine == null) {
                    val engine: BlurEngine = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PlatformBlurEngine()
                    } else {
                        ScriptBlurEngine(requireContext().applicationContext)
                    }
                    operationsBlurEngine = engine
                    operationsBlurView.setupWith(groupContent2, engine).apply {
                        setFrameClearDrawable(
                            activity?.window?.decorView?.background)
                        setBlurRadius(10f)
                    }
                }
                operationsBlurView.setBlurEnabled(true)

                val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Same low-RAM rule as the card blur.
                if (activityManager.isLowRamDevice) {
                    operationsBlurView.doOnPreDraw {
                        operationsBlurView.setBlurEnabled(false)
                    }
                }
            } catch (e: RuntimeException) {
                // 释放资源
                operationsBlurView.setBlurEnabled(false)
            }
        }
    }

    /**
     * Blur is disabled before super.onStop. The nullable casts skip this when there is no binding.
     */
    override fun onStop() {
        (binding as DialogRoomUserInfoCardBinding?)?.bvVoiceRoomGameList?.setBlurEnabled(false)
        (binding as DialogRoomUserInfoCardBinding?)?.operationsBlur?.setBlurEnabled(false)
        super.onStop()
    }

    override fun onDestroyView() {
        // Stops a queued height adjustment and the layout listener from running against a
        // destroyed view.
        viewBinding.rootView.removeCallbacks(heightAdjustRunnable)
        viewBinding.cardContent.removeOnLayoutChangeListener(contentLayoutChangeListener)

        viewBinding.bvVoiceRoomGameList.setBlurEnabled(false)
        // Blur is disabled before its engine is destroyed. Setting the field to null lets the next
        // onStart build a new engine.
        cardBlurEngine?.destroy()
        cardBlurEngine = null
        viewBinding.operationsBlur.setBlurEnabled(false)
        operationsBlurEngine?.destroy()
        operationsBlurEngine = null
        // Image release failures are printed and do not stop super.onDestroyView below.
        try {
            val cardBinding = viewBinding
            val medalView = cardBinding.voiceRoomIvDialogUserInfoMedal

            cardBinding.userAvatar.clearImages()
            cardBinding.voiceRoomIvDialogUserInfoRegion.releaseImage()
            cardBinding.voiceRoomIvDialogRoomInfoMore.releaseImage()
            cardBinding.ivVoiceRoomTvDialogUserInfoAgency.releaseImage()

            try {
                // Only the medal view's direct ImageView children are released. The inner catch
                // stops one failed release from skipping the strip cleanup below.
                for (index in 0 until medalView.childCount) {
                    val child = medalView.getChildAt(index)
                    if (child is ImageView) {
                        child.releaseImage()
                    }
                }
            } catch (e: Exception) {
                // 单个勋章图片释放失败不影响后续释放
            }

            // Drops the SVGA drawables of the background and decoration views.
            cardBinding.svgVoiceRoomCardBg.setImageDrawable(null)
            cardBinding.svgaDialogCardUserInfo.setImageDrawable(null)

            try {
                // Only the medal cells currently attached to the layout manager are reached. A
                // failure here is swallowed.
                viewBinding.rvVoiceRoomCarMedalsList.layoutManager?.let { layoutManager ->
                    for (index in 0 until layoutManager.childCount) {
                        val child = layoutManager.getChildAt(index)
                        val itemView = child?.findViewById<ImageView>(R.id.ivCardMedalsIcon)
                        itemView?.releaseImage()
                    }
                }
            } catch (e: Exception) {
                // 勋章列表图片释放失败时忽略
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Called last so that the binding is still available throughout the cleanup above.
        super.onDestroyView()
    }
}
