/*
 * Shows a PK room's host microphone seat and, beside it, the avatar, name and value of two PK
 * users in the MVP and star slots. Seat data comes from a RoomMicViewModel shared with the
 * activity, and the two users come from a PkUserViewModel scoped to this fragment; each lazy binds
 * its view model to the activity's room data whenever that data changes. initView resets the views
 * and builds the seat holder, initObserver turns LiveData emissions into diffed seat updates and
 * text, and initListener wires throttled clicks. onDestroyView removes the listeners and clears
 * the references so the next view starts from a clean state.
 */
package com.model.room.ui.fragment.pk

import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.AppNavigator.Companion.navigateForResult as navigateForObject
import com.base.common.utils.applyGradientText
import com.base.common.utils.dp2px
import com.base.common.utils.formatCount
import com.base.common.utils.getStringById
import com.base.common.utils.loadImageWithSize as loadImageWithPlaceholder
import com.base.common.utils.loadSvga
import com.base.common.utils.resolveUrl
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.setThrottleClickListener
import com.base.common.widget.GradientMarqueeTextView
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.MySvgaImageView
import com.base.network.bean.PKUserBean
import com.base.network.bean.RoomInfoBean
import com.base.network.http.addTo
import com.cheers.samer.R
import com.model.chat.ui.activity.LayoutChangeListener
import com.model.main.ui.fragment.otherUserInfo.CallbackHandler
import com.model.room.ui.adapter.mic_holder.PkMicSeatType
import com.model.room.ui.adapter.mic_holder.PkMicSeatViewHolder
import com.model.room.ui.viewmodel.RoomMicViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.pk.PkUserViewModel as RoomPkViewModel
import com.model.room.widgets.diff.MicDiff
import databinding.FragmentRoomPkHostBinding
import app.ui.binding.PkMicSeatBinding

/**
 * PK 房间的主持麦位，以及 MVP 与明星用户的头像、名称和数值展示。
 */
class RoomPkHostFragment : BaseFragment<FragmentRoomPkHostBinding>() {
    /**
     * Read through pkViewModel. Each read also makes sure the room-data observer is attached to
     * the current view lifecycle, so reading it while the fragment has no view throws.
     */
    private val pkViewModelLazy = FragmentPkLazy(this)
    val pkViewModel: RoomPkViewModel
        get() = pkViewModelLazy.value
    /**
     * Public so that initObserver and the seat click handler share one activity-scoped instance;
     * the first read needs the fragment to be attached to a RoomActivity.
     */
    val micViewModelLazy= ActivityMicLazy(this)
    private val roomViewModel: com.model.room.ui.viewmodel.RoomViewModel by activityViewModels()

    /**
     * Last host seat seen by the mic list observer. It is the baseline for the next diff, the
     * target of seat clicks and the source of the key for sound levels, and it is cleared when the
     * view is destroyed.
     */
    var hostMicInfo: RoomInfoBean.MicInfo? = null
    var layoutChangeListener: LayoutChangeListener? = null

    /** Screen centre of the host seat, as LayoutChangeListener last pushed it to the seat map. */
    val lastLocation = IntArray(2)
    var isRecycled = false
    /**
     * True between initView and onDestroyView.
     */
    var isViewReady = false
    var preDrawListener: HostPreDrawListener? = null
    var animatorSet: AnimatorSet? = null
    val location = IntArray(2)

    /**
     * Fragment 级别的 PK ViewModel 懒加载，并跟随房间数据绑定或解绑。
     */
    private class FragmentPkLazy(private val fragment: Fragment) :
        Lazy<RoomPkViewModel> {
        // The view model is created once from the fragment's own store and kept for the fragment's
        // lifetime, across view rebuilds.
        private var cached: RoomPkViewModel? = null
        // Compared by identity, so a new viewLifecycleOwner after a view rebuild gets a fresh
        // observer, while repeat reads within one view add none.
        private var observedOwner: LifecycleOwner? = null
        override val value: RoomPkViewModel
            get() {
                // The cast throws ClassCastException if any other activity hosts the fragment.
                val activity = fragment.requireActivity() as com.model.room.ui.activity.RoomActivity
                // The observer is registered again for each new view lifecycle. It uses
                // viewLifecycleOwner, so every read must happen while the fragment has a view.
                val vm = cached ?: ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory
                ).get(RoomPkViewModel::class.java).also { cached = it }
                val owner = fragment.viewLifecycleOwner
                if (observedOwner !== owner) {
                    observedOwner = owner
                    // LiveData removes observers bound to an old view lifecycle when that view is
                    // destroyed, so at most one stays active. A newly attached observer receives
                    // the current room value at once if one is set.
                    activity.getViewModel().roomModelLiveData.observe(owner) { roomService ->
                        // 房间数据为 null 时解绑，否则绑定
                        if (roomService == null) vm.clearBinder() else vm.bindRoomService(roomService)
                    }
                }
                return vm
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }

    /**
     * Releases what initView and initListener attached. Binding is read throughout, so
     * super.onDestroyView runs last.
     */
    override fun onDestroyView() {
        // 1) 移除 PreDraw 监听
        preDrawListener?.let { l ->
            if (binding.root.viewTreeObserver.isAlive) {
                // Removal is guarded by isAlive because calling it on a dead ViewTreeObserver
                // throws IllegalStateException.
                binding.root.viewTreeObserver.removeOnPreDrawListener(l)
            }
        }
        preDrawListener = null
        // 2) 终止仍在运行的入场动画
        animatorSet?.cancel()
        animatorSet = null

        isViewReady = false
        layoutChangeListener?.let {
            // The same instance added in initListener must be removed; otherwise the seat view
            // keeps a listener that was built with this fragment.
            binding.hostMic.root.removeOnLayoutChangeListener(it)
        }
        layoutChangeListener = null
        // 清除点击监听器，避免 Fragment 销毁后 lambda 泄漏
        binding.hostMic.root.setOnClickListener(null)
        binding.ivMvpAvatar.setOnClickListener(null)
        binding.ivStarAvatar.setOnClickListener(null)
        // Stops the SVGA frame loaded in initView.
        binding.ivMvpSeat.stopAnimation(true)
        // 3) null 化 ViewHolder 引用，下次重建重置
        micSeatViewHolder = null
        // Cleared so the first list after a rebuild is compared against null rather than against a
        // seat from the old view.
        hostMicInfo = null
        super.onDestroyView()
    }
    /**
     * Created in initView over binding.hostMic and nulled in onDestroyView, so calls made through
     * it are skipped while no view exists.
     */
    var micSeatViewHolder: PkMicSeatViewHolder? = null
    override fun initView() {
        isViewReady = true
        // Each time the view is built, every view in this list starts fully transparent with no
        // horizontal offset, before the pre-draw listener registered below runs.
        val viewGroup = listOf<View>(
            binding.ivMvpAvatar,
            binding.ivMvpSeat,
            binding.tvMvpName,
            binding.tvMvpValue,
            binding.ivStarAvatar,
            binding.ivStarSeat,
            binding.tvStarName,
            binding.tvStarValue,
            binding.hostMic.root
        )
        viewGroup.forEach {
            it.alpha = 0f
            it.translationX = 0f
        }

        // 替换旧的 PreDraw 监听

        preDrawListener?.let { l ->
            if (binding.root.viewTreeObserver.isAlive) {
                binding.root.viewTreeObserver.removeOnPreDrawListener(l)
            }
        }

        // A new listener for each view, built with this fragment; onDestroyView removes it.
        preDrawListener = HostPreDrawListener(this)

        binding.root.viewTreeObserver.addOnPreDrawListener(preDrawListener)

        // Loads the MVP frame animation by asset name; onDestroyView stops it.
        binding.ivMvpSeat.loadSvga("room_pk_mvp_avatar_frame.svga")
        // 使用复合组件渲染主队麦位（Host），后续 updateWithDiffs 用于差分刷新
        micSeatViewHolder = PkMicSeatViewHolder(binding.hostMic)
        // The subscription is disposed through disposables.
        // The room's emojis reach the host seat through the shared handler (case 16).
        roomViewModel.emojiCallback.subscribe(CallbackHandler(this, 16)).addTo(disposables)
    }

    private fun getRoomProfile(roomService: RoomInfoBean?) {
    }

    /**
     * Binds all LiveData to the given owner. pkViewModel is read here, so this must run while the
     * fragment has a view.
     */
    override fun initObserver(owner: LifecycleOwner) {
        val micViewModel = micViewModelLazy.value
        // 主麦位数据：增量刷新避免整行闪烁
        micViewModel.micListData.observe(owner) { list ->
            val newHost = list?.firstOrNull()
            val prev = hostMicInfo
            // The same user id and the same lock state mean the same occupant, so only changed
            // fields are redrawn. Two nulls also compare equal, so null after null takes this path
            // with an empty diff list. Example: previous user 7 with avatar a, then user 7 with
            // avatar b and a changed charm, gives [AVATAR, CHARM].
            if (prev?.user?.id == newHost?.user?.id && prev?.isLock == newHost?.isLock) {
                // 相同麦位：仅按差异刷新（头像/状态/昵称等）
                val diffList = mutableListOf<Any>()
                if (prev?.user?.avatar != newHost?.user?.avatar) diffList.add(MicDiff.AVATAR)
                if (prev?.user?.head != newHost?.user?.head) diffList.add(MicDiff.HEAD)
                if (prev?.user?.nickname != newHost?.user?.nickname) diffList.add(MicDiff.NICKNAME)
                if (prev?.micSeatPosition != newHost?.micSeatPosition) diffList.add(MicDiff.STATUS)
                if (prev?.isLock != newHost?.isLock) diffList.add(MicDiff.LOCK)
                if (prev?.user?.charm != newHost?.user?.charm) diffList.add(MicDiff.CHARM)
                micSeatViewHolder?.updateWithDiffs(newHost, diffList)
            } else {
                // 麦位切换（不同用户/锁定状态突变）：走完整 bind
                micSeatViewHolder?.bind(newHost, PkMicSeatType.Host)
            }
            // Stored after either path so the next emission diffs against this one.
            hostMicInfo = newHost
        }
        // Fills the MVP slot. Null shows the placeholder image and hides the name and value text.
        pkViewModel.hostUser.observe(owner) {
            if (it == null) {
                binding.ivMvpAvatar.setImageResource(R.mipmap.ic_room_pk_mic_seat_mvp)
            } else {
                binding.ivMvpAvatar.loadImageWithPlaceholder(
                    it.avatar?.resolveUrl(),
                    dp2px(94),
                    dp2px(106)
                )
                // vipLevel is a string that is parsed as a Long before formatting, and a
                // non-numeric value leaves the text null. The hostName observer writes the same
                // view, so whichever emits last wins.
                binding.tvMvpValue.text = it.vipLevel?.toLongOrNull()?.formatCount()
                // Mystic users show a fixed label instead of their name and get no gradient; the
                // avatar click handler also refuses to open their card.
                if (it.mysticState=="YES"){
                    binding.tvMvpName.text = getStringById(R.string.voiceroom_text_mystery_man)
                }else{
                    binding.tvMvpName.text = it.name
                    binding.tvMvpName.applyGradientText(
                        it.vipLevel,
                        R.color.color_white
                    )
                }
            }
            binding.tvMvpName.setVisibleOrGone(it != null)
            binding.tvMvpValue.setVisibleOrGone(it != null)
        }
        // Mirror of the MVP slot for the star slot, using the star views and the star placeholder.
        pkViewModel.guestUser.observe(owner) {
            if (it == null) {
                binding.ivStarAvatar.setImageResource(R.mipmap.ic_room_pk_mic_seat_star)
            } else {
                binding.ivStarAvatar.loadImageWithPlaceholder(
                    it.avatar?.resolveUrl(),
                    dp2px(94),
                    dp2px(106)
                )
                binding.tvStarValue.text = it.vipLevel?.toLongOrNull()?.formatCount()
                if (it.mysticState=="YES"){
                    binding.tvStarName.text = getStringById(R.string.voiceroom_text_mystery_man)
                }else{
                    binding.tvStarName.text = it.name
                    binding.tvStarName.applyGradientText(it.vipLevel, R.color.color_white)
                }
            }
            binding.tvStarName.setVisibleOrGone(it != null)
            binding.tvStarValue.setVisibleOrGone(it != null)
        }
        // Overwrites the MVP value text with this string parsed as a count; non-numeric input
        // gives the same null result.
        pkViewModel.hostName.observe(owner) {
            binding.tvMvpValue.text = it?.toLongOrNull()?.formatCount()
        }
        pkViewModel.guestName.observe(owner) {
            binding.tvStarValue.text = it?.toLongOrNull()?.formatCount()
        }
        // 发言音量变化：刷新主持麦位的音量动画
        micViewModel.micSoundLevels.observe(owner) { map ->
            val userId = hostMicInfo?.user?.rtcUserId ?: return@observe
            // Levels are keyed by the host's rtcUserId. An empty host seat, or a map without that
            // id, leaves the current animation untouched.
            val level = map[userId] ?: return@observe
            binding.hostMic.micAvatar.setMicSoundLevel(level)
        }
    }

    override fun initListener() {
        // Kept in a field so onDestroyView can remove exactly this instance.
        layoutChangeListener = LayoutChangeListener(this, 1)
        binding.hostMic.root.addOnLayoutChangeListener(layoutChangeListener)

        // Clicks within 500 ms of the previous one are dropped, and nothing happens until a host
        // seat has been received.
        binding.hostMic.root.setThrottleClickListener(500L) {
            hostMicInfo?.let {
                micViewModelLazy.value.clickMicSeat(it, this)
            }
        }

        binding.ivMvpAvatar.setThrottleClickListener(500L) {
            // Reads the current value at click time instead of capturing it, so the card follows
            // the latest MVP user.
            val info = pkViewModel.hostUser.value  ?: return@setThrottleClickListener
            if (info.mysticState != "YES") {
                navigateUserCard(this, info)
            }
        }

        binding.ivStarAvatar.setThrottleClickListener(500L) {
            val info = pkViewModel.guestUser.value  ?: return@setThrottleClickListener
            if (info.mysticState != "YES") {
                navigateUserCard(this, info)
            }
        }
    }

    override fun initData() {
    }

    /**
     * Inflates without a parent and looks up each child by id. Any missing view throws
     * NullPointerException naming the resource, and a root that is not a ConstraintLayout throws
     * ClassCastException at the cast.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentRoomPkHostBinding {
        val rootView = inflater.inflate(R.layout.fragment_room_pk_host, null, false)
        val i = R.id.hostMic
        val micSeat = rootView.findViewById<View?>(i) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(i)
            )
        )
        // The host seat is an included layout, so it gets its own PkMicSeatBinding over the view
        // found above.
        val micSeatBinding = PkMicSeatBinding.bind(micSeat)

        val ivMvpAvatar: ImageView = rootView.findViewById(R.id.ivMvpAvatar) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivMvpAvatar)))
        val ivMvpSeat: MySvgaImageView = rootView.findViewById(R.id.ivMvpSeat) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivMvpSeat)))
        val ivStarAvatar: ImageView = rootView.findViewById(R.id.ivStarAvatar) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivStarAvatar)))
        val ivStarSeat: ImageView = rootView.findViewById(R.id.ivStarSeat) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivStarSeat)))
        val tvMvpName: GradientMarqueeTextView = rootView.findViewById(R.id.tvMvpName) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvMvpName)))
        val tvMvpValue: MarqueeTextView = rootView.findViewById(R.id.tvMvpValue) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvMvpValue)))
        val tvStarName: GradientMarqueeTextView = rootView.findViewById(R.id.tvStarName) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvStarName)))
        val tvStarValue: MarqueeTextView = rootView.findViewById(R.id.tvStarValue) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvStarValue)))

        return FragmentRoomPkHostBinding(
            rootView as ConstraintLayout,
            micSeatBinding,
            ivMvpAvatar,
            ivMvpSeat,
            ivStarAvatar,
            ivStarSeat,
            tvMvpName,
            tvMvpValue,
            tvStarName,
            tvStarValue
        )
    }



    /**
     * Activity 级别的麦位 ViewModel 懒加载。
     */
    class ActivityMicLazy(private val fragment: Fragment) : Lazy<RoomMicViewModel> {
        /**
         * Created once from the activity's store, so this is the same instance that other
         * activity-scoped readers get.
         */
        private var cached: RoomMicViewModel? = null
        override val value: RoomMicViewModel
            get() {
                val activity = fragment.requireActivity() as com.model.room.ui.activity.RoomActivity
                // The room observer is registered only on the first read and is tied to the
                // activity lifecycle, not the fragment view, so it keeps binding the view model
                // after this view is destroyed.
                return cached ?: ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                ).get(RoomMicViewModel::class.java).also { vm ->
                    // 跟随 activity 的房间数据绑定或解绑
                    activity.getViewModel().roomModelLiveData.observe(activity) { roomService ->
                        if (roomService == null) vm.clearBinder() else vm.bindRoomService(roomService)
                    }
                    cached = vm
                }
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }


    companion object {
        /**
         * 打开用户资料卡弹窗，已显示时不重复打开。
         */
        private fun navigateUserCard(fragment: Fragment, info: PKUserBean) {
            // Users without an id get no card.
            val userId = info.userId ?: return
            val fm = fragment.parentFragmentManager
            val tag = "VoiceRoomCardDialog"
            // The fixed tag lets a second click find a card that is already shown and skip opening
            // another.
            val existing = fm.findFragmentByTag(tag)
            if (existing == null || existing.isAdded != true) {
                // The route result is cast to DialogFragment; anything else throws
                // ClassCastException.
                val dialog = navigateForObject(
                    "/model_room/RoomUserInfoCardDialog",
                    "userId",
                    userId
                ) as DialogFragment
                // Shown on the parent fragment manager, the same manager searched above.
                dialog.show(fm, tag)
            }
        }
    }


}
