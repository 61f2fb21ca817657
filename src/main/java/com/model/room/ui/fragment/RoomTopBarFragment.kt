/*
 * Builds and drives the room's top bar: it inflates the bar layout into a binding, then fills the
 * room name, ID, cover, online count, avatar strip and follow button from two view models. Room
 * info, owner and admin-list updates come from the info view model held by roomViewModelLazy,
 * while follow-status and room-update events come from the activity-scoped RoomViewModel, and
 * these sources write to the same views, so whichever fires last wins. The seat mode carried by
 * room info and room updates decides which ranking child fragment fills the ranking container.
 * Click listeners open the exit, members, room info, notice and share dialogs.
 */
package com.model.room.ui.fragment

import views.ViewFinder
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.RouteNavigator
import com.base.common.utils.DensityUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ViewUtils
import com.base.common.utils.formatNumber
import com.base.common.utils.loadRoundedImage
import com.base.common.utils.resolveUrl
import com.base.common.utils.showDialog
import com.base.common.view.videoPhotoView.throttleClick
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.StatusBarView
import com.cheers.samer.R
import com.model.room.bean.RoomUpdateBean
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.RoomTopBarOnlineMemberAdapter
import com.model.room.ui.dialog.RoomExitDialog
import com.model.room.ui.dialog.RoomNoticeDialog
import com.model.room.ui.dialog.RoomNoticeEditDialog
import com.model.room.ui.dialog.voiceroom.RoomInfoV2Dialog
import com.model.room.ui.fragment.voiceroomTopBar.RoomTopBarNormalFragment
import com.model.room.ui.fragment.voiceroomTopBar.RoomTopBarPkRankFragment
import com.model.room.ui.viewmodel.RoomInfoViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.widgets.SpaceItemDecoration
import app.ui.binding.ListPageBinding

/**
 * @ClassName RoomTopBarFragment
 * 房间顶部的view
 */
class RoomTopBarFragment : BaseFragment<ListPageBinding>() {

    /**
     * Both ranking child fragments are placed under this one tag, so a lookup returns whichever is
     * current and its class decides whether a swap is needed.
     */
    private val voiceRoomTopBarTag = "voiceRoomTopBarFragmentTag"
    /**
     * Scoped to the host activity, so follow and room-update events are shared with other
     * fragments of that activity.
     */
    val roomViewModel: RoomViewModel by activityViewModels()

    /**
     * 获取 VM
     */
    val roomViewModelLazy = RoomInfoViewModelLazy(this)

    /**
     * 在线用户列表
     */
    private val onlineMemberAdapter = RoomTopBarOnlineMemberAdapter()

    /**
     * Observers are bound to viewLifecycleOwner so they stop with the view; the first read of
     * roomViewModelLazy.value here also creates the info view model and its binder observer.
     */
    override fun initView() {
        binding.rvOnlineMember.apply {
            // reverseLayout is true, so the first item sits at the end side and later items extend
            // toward the start.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)
            addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(requireContext(), 3f)))
            adapter = onlineMemberAdapter
        }

        // Room info shows at most three avatars while owner and admin updates below allow five, so
        // the strip length depends on which source fired last.
        roomViewModelLazy.value.roomInfoLiveData.observe(viewLifecycleOwner) {
            // 房间在线人数，同时需要设置在线列表
            binding.countText.text = it.onlineNum.formatNumber()
            // 仅保留前3个
            onlineMemberAdapter.setList(it.onlineUserAvatarList?.take(3)?.let { list -> ArrayList(list) })

            // 房间名称，ID
            binding.tvNickname.text = it.roomName
            // roomCuteId is passed through the text_id_format string resource rather than shown
            // raw.
            binding.tvUserId.text = String.format(getString(R.string.text_id_format), it.roomCuteId)
            // 加载头像
            binding.ivUserAvatar.loadRoundedImage(
                it.cover.resolveUrl(),
                DensityUtils2.dp2px(8),
                DensityUtils2.dp2px(40),
                DensityUtils2.dp2px(40)
            )

            // 是否关注
            if (!it.isFollow) {
                // Selected state and drawable are always set together so a state-based background
                // and the image agree on followed versus not followed.
                binding.progressBar.isSelected = false
                setProgressStyle(binding.progressBar, R.mipmap.ic_room_follow_user)
            } else {
                binding.progressBar.isSelected = true
                setProgressStyle(binding.progressBar, R.mipmap.ic_room_followed_user)
            }
            // 房主
            ViewUtils.setVisibleOrGone(binding.progressBar, !it.isOwner)
            // 设置分页的类型
            switchRankingFragment(it.micMode)
        }
        // Owner and admin updates carry their own count and member list; updateOnlineMembers trims
        // to five and skips the reset when nothing changed.
        roomViewModelLazy.value.ownerLiveData.observe(viewLifecycleOwner) {
            // 房间在线人数
            binding.countText.text = it.onlineNum.formatNumber()
            // 在线用户
            updateOnlineMembers(it)
        }
        roomViewModelLazy.value.adminListLiveData.observe(viewLifecycleOwner) {
            // 房间在线人数，还有在线用户列表
            binding.countText.text = it.onlineNum.formatNumber()
            // 在线用户
            updateOnlineMembers(it)
        }

        // 关注状态的变化
        roomViewModel.followStatus.observe(viewLifecycleOwner) {
            // Any string other than these three leaves the button untouched.
            when (it) {
                "FOLLOW" -> {
                    binding.progressBar.isSelected = true
                    setProgressStyle(binding.progressBar, R.mipmap.ic_room_followed_user)
                }

                "UN_FOLLOW" -> {
                    binding.progressBar.isSelected = false
                    setProgressStyle(binding.progressBar, R.mipmap.ic_room_follow_user)
                }

                "FOLLOW_ING" -> {
                    // Only the drawable changes here; isSelected keeps its last value until FOLLOW
                    // or UN_FOLLOW arrives.
                    setProgressStyle(binding.progressBar, R.drawable.draw_room_bg_progress_room_follow)
                }
            }
        }

        // 房主的名字和头像
        roomViewModel.roomUpdate.observe(viewLifecycleOwner) {
            // A null update clears the name and hands a null mode to switchRankingFragment, which
            // turns it into an empty string before the PK check.
            binding.tvNickname.text = it?.name
            binding.ivUserAvatar.loadRoundedImage(
                it?.cover.resolveUrl(),
                DensityUtils2.dp2px(8),
                DensityUtils2.dp2px(40),
                DensityUtils2.dp2px(40)
            )
            switchRankingFragment(it?.micMode)
        }
    }

    /**
     * 刷新在线用户列表
     */
    private fun updateOnlineMembers(bean: RoomUpdateBean?) {
        // 仅保留前5个
        val onlineMembers = bean?.onlineUser?.take(5)?.let { list -> ArrayList(list) }
        // Lists are compared with equals, so a repeated update with the same five members does not
        // reset the adapter.
        if (onlineMemberAdapter.data != onlineMembers) {
            onlineMemberAdapter.setList(onlineMembers)
        }
    }

    /**
     * 设置关注按钮的图片
     */
    private fun setProgressStyle(bar: ProgressBar, drawableRes: Int) {
        // Padding is cleared so the image fills the whole bar.
        bar.setPadding(0, 0, 0, 0)
        // The same drawable instance goes to both indeterminate and progress slots, so the image
        // shows whichever mode the bar is drawing.
        val drawable = bar.context.getDrawable(drawableRes)
        bar.indeterminateDrawable = drawable
        bar.progressDrawable = drawable
        // Toggling INVISIBLE then VISIBLE forces a redraw with the new drawable and always leaves
        // the bar visible, which is why the room info observer applies the owner check only after
        // calling this.
        bar.visibility = View.INVISIBLE
        bar.visibility = View.VISIBLE
    }

    /**
     * 根据座位类型切换排行分页
     */
    private fun switchRankingFragment(seatsType: String?) {
        // A null mode becomes an empty string, so the PK check never receives null.
        if (SeatsType.isPkSeat(seatsType ?: "")) {
            // PK 房间
            val fragment = childFragmentManager.findFragmentByTag(voiceRoomTopBarTag)
            // With nothing tagged yet, fragment is null and the class comparison is unequal, so
            // the first call always places a fragment; repeat calls with the same type do nothing.
            if (fragment?.javaClass != RoomTopBarPkRankFragment::class.java) {
                childFragmentManager.beginTransaction().apply {
                    // The fragment manager creates the fragment from its class with null
                    // arguments; commit is asynchronous, so a second call before it runs may not
                    // yet find the tag.
                    replace(R.id.flRanking, RoomTopBarPkRankFragment::class.java, null, voiceRoomTopBarTag)
                    commit()
                }
            }
        } else {
            // 普通房间
            val fragment = childFragmentManager.findFragmentByTag(voiceRoomTopBarTag)
            // Any mode not reported as PK, including null, lands in this branch.
            if (fragment?.javaClass != RoomTopBarNormalFragment::class.java) {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.flRanking, RoomTopBarNormalFragment::class.java, null, voiceRoomTopBarTag)
                    commit()
                }
            }
        }
    }

    /**
     * Inflates without a parent, looks up each required child and throws naming the resource when
     * one is absent, then passes the found views to the binding in constructor order.
     */
    override fun getViewBinding(inflater: LayoutInflater): ListPageBinding {
        val view = inflater.inflate(R.layout.fragment_room_top_bar, null, false)

        // 缺少必需的控件时抛出异常
        fun missingView(id: Int): Nothing {
            // getResourceName returns the full package:type/name form, making the failing view
            // easy to find.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val ctlUserInfo = ViewFinder.findChildViewById(R.id.ctlUserInfo, view) as LinearLayout?
            ?: missingView(R.id.ctlUserInfo)
        // Views not kept here are still checked, so a layout lacking them fails at inflation
        // rather than later.
        ViewFinder.findChildViewById(R.id.flRanking, view) as FrameLayout?
            ?: missingView(R.id.flRanking)
        val ivExitRoom = ViewFinder.findChildViewById(R.id.ivExitRoom, view) as ImageView?
            ?: missingView(R.id.ivExitRoom)
        val ivFollow = ViewFinder.findChildViewById(R.id.ivFollow, view) as ProgressBar?
            ?: missingView(R.id.ivFollow)
        val ivRoomNotice = ViewFinder.findChildViewById(R.id.ivRoomNotice, view) as TextView?
            ?: missingView(R.id.ivRoomNotice)
        val ivShareRoom = ViewFinder.findChildViewById(R.id.ivShareRoom, view) as ImageView?
            ?: missingView(R.id.ivShareRoom)
        val ivUserAvatar = ViewFinder.findChildViewById(R.id.ivUserAvatar, view) as ImageView?
            ?: missingView(R.id.ivUserAvatar)
        val onClickMember = ViewFinder.findChildViewById(R.id.onClickMember, view)
            ?: missingView(R.id.onClickMember)
        val rvOnlineMember = ViewFinder.findChildViewById(R.id.rvOnlineMember, view) as RecyclerView?
            ?: missingView(R.id.rvOnlineMember)
        ViewFinder.findChildViewById(R.id.sbvTopSpace, view) as StatusBarView?
            ?: missingView(R.id.sbvTopSpace)
        val tvNickname = ViewFinder.findChildViewById(R.id.tvNickname, view) as MarqueeTextView?
            ?: missingView(R.id.tvNickname)
        val tvOnlineCount = ViewFinder.findChildViewById(R.id.tvOnlineCount, view) as TextView?
            ?: missingView(R.id.tvOnlineCount)
        val tvUserId = ViewFinder.findChildViewById(R.id.tvUserId, view) as MarqueeTextView?
            ?: missingView(R.id.tvUserId)
        ViewFinder.findChildViewById(R.id.viewMember, view) as LinearLayout?
            ?: missingView(R.id.viewMember)

        // The root is cast to ConstraintLayout; a layout with a different root type throws
        // ClassCastException here.
        return ListPageBinding(
            view as ConstraintLayout,
            ctlUserInfo,
            ivExitRoom,
            ivFollow,
            ivRoomNotice,
            ivShareRoom,
            ivUserAvatar,
            onClickMember,
            rvOnlineMember,
            tvNickname,
            tvOnlineCount,
            tvUserId
        )
    }

    /**
     * Throttled listeners use a 500 ms window to drop rapid repeat taps.
     */
    override fun initListeners() {
        // 退出
        binding.ivExitRoom.throttleClick(500L) {
            // Shown with no tag, so nothing here prevents a second copy.
            RoomExitDialog().show(parentFragmentManager, null)
        }
        // 点击在线用户列表
        ViewUtils.setClickListener(binding.dividerView) {
            // The route string doubles as the dialog tag; a new dialog is shown only when none is
            // found or the found one is not added, so repeated taps don't stack copies.
            val dialog = parentFragmentManager.findFragmentByTag("/model_room/RoomMembersDialog")
            if (dialog == null || !dialog.isAdded) {
                (RouteNavigator
                    .navigateForObject(
                        "/model_room/RoomMembersDialog",
                        "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                    ) as DialogFragment)
                    .show(parentFragmentManager, "/model_room/RoomMembersDialog")
            }
        }

        // 点击个人信息
        binding.ctlUserInfo.throttleClick(500L) {
            RoomInfoV2Dialog().show(parentFragmentManager, "RoomInfoV2Dialog")
        }
        // 进度条关注状态
        binding.progressBar.setOnClickListener(WalletClickListener(this@RoomTopBarFragment, 1))

        // 房间通知；如果是房主即是编辑通知，不是即是查看房间通知详细
        binding.textOne.throttleClick(500L) {
            // Reads the binder set by the lazy's observer; when the binder or its roomInfo is null
            // the user is treated as a non-owner and the read-only notice opens.
            if (roomViewModelLazy.value.binder?.roomInfo?.isOwner == true) {
                RoomNoticeEditDialog().show(parentFragmentManager, "RoomNoticeEditDialog")
            } else {
                RoomNoticeDialog().show(parentFragmentManager, "RoomNoticeDialog")
            }
        }
        // 房间分享
        binding.imageTwo.throttleClick(500L) {
            // Sharing is skipped when roomInfo is null or has no roomId; a missing name or cover
            // is sent as an empty string.
            roomViewModel.roomInfo.value?.let {
                val roomId = it.roomId ?: return@throttleClick
                val roomName = it.roomName.orEmpty()
                val roomCover = it.cover.orEmpty()
                // 小窗口打开 ShareToContactDialogFragment
                (ARouter.getInstance().build("/model_chat/ShareToContactDialogFragment")
                    .withString("roomId", roomId)
                    .withString("roomName", roomName)
                    .withString("roomCover", roomCover)
                    .navigation() as DialogFragment)
                    .showDialog(parentFragmentManager, "shareVoiceRoom")
            }
        }
    }

    /**
     * Both hook names run the same setup, so listeners are registered once through initListeners.
     */
    override fun initListener() = initListeners()

    /**
     * 自定义的 Lazy 接口
     */
    class RoomInfoViewModelLazy(fragment: Fragment) : Lazy<RoomInfoViewModel> {
        private val fragment: Fragment
        private var cachedViewModel: RoomInfoViewModel? = null
        // The first read builds the view model from the fragment's own store, so it lives with
        // this fragment rather than the activity; later reads return the cached one.
        // requireActivity and the cast run on every read, so reading while detached or from
        // another activity throws even after caching.
        override val value: RoomInfoViewModel
            get() {
                // 通过 RoomActivity 注入 binder
                val activity = fragment.requireActivity() as RoomActivity
                var viewModel = cachedViewModel
                if (viewModel == null) {
                    // Despite the name this is a ViewModelProvider, combining the fragment's store
                    // with its default factory.
                    val factory = ViewModelProvider(
                        fragment.viewModelStore,
                        fragment.defaultViewModelProviderFactory
                    )

                    // get returns the instance already held in the fragment's store if one exists,
                    // otherwise creates it.
                    viewModel = factory.get(RoomInfoViewModel::class.java)
                    // Registered only once, on first read, against the fragment itself, so it
                    // lasts as long as the cached view model, across view recreation. A null binder
                    // clears the one held by the view model instead of keeping a stale one.
                    activity.viewModel.binderLiveData.observe(
                        fragment
                    ) { binder ->
                        if (binder == null) viewModel.clearBinder()
                        else viewModel.binder = binder
                    }
                    // Caching happens only after the observer is registered, so the binder
                    // observer is added once per lazy instance.
                    cachedViewModel = viewModel
                }
                return viewModel
            }

        override fun isInitialized(): Boolean = throw NullPointerException()

        init {
            this.fragment = fragment
        }
    }
}
