/*
 * Drives the gift, car and proposal effects layered over a room screen, along with the combo-send
 * button and its floating balance box. initView and initData attach observers to activity-scoped
 * view models. Each observer checks the room's current mic state (giftAllowed, carAllowed,
 * hitAllowed, isRestricted) before it hands a PlayResourceRequest to resourcePlayView or a
 * trajectory to GiftTrajectory. Incoming gift messages go first through handleSendGift for
 * full-screen effects and trajectories, then through playCommonGiftByIn, which sends single sends
 * to playGiftByIn and combos to a three-slot repeat lane. Banner slots are reused by index and
 * hidden after two seconds by Rx timers held in animDisposables, which onDestroyView clears along
 * with the slots' images.
 */
package com.model.room.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.base.common.event.EventMessage
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.base.common.widget.StatusBarView
import com.base.common.widget.anim.RoomFullScreenAnimView
import com.base.common.widget.combo_hit_gift.GiftComboHitListener
import com.base.common.widget.combo_hit_gift.GiftComboHitView
import com.base.common.widget.playresource.AnimType
import com.base.common.widget.playresource.PlayAnimType
import com.base.common.widget.playresource.PlayResourceRequest
import com.base.common.widget.trajectory_anim.GiftTrajectoryGLTextureView
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.room.bean.GiftPlayInfo
import com.model.room.bean.RoomSendGiftInfo
import com.model.room.bean.RoomSendGiftInfo.RecvUser
import com.model.room.bean.msgattachments.SendGiftAllRoomAttachment
import com.model.room.bean.msgattachments.SendGiftAttachment
import com.model.room.bean.msgattachments.SendGiftRoomAttachment
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMicViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.gift.RoomAnimViewModel
import com.model.room.widgets.BalanceAnimatorListener
import com.model.room.widgets.HitGiftGoldBalanceView
import com.model.room.widgets.TextSetOnEndListener
import com.opensource.svgaplayer.SVGAImageView
import databinding.GiftAnimItemBinding
import databinding.RoomAnimFragmentBinding
import carloader.CpCarLoader as CpCarEffect
import effect.CpProposeEffect
import drarotia.GiftSendRequestBean as HitGiftEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import provider.CountProvider
import storage.MmkvUtils
import trajectory.GiftTrajectory
import views.ViewFinder as ViewHelper
import java.util.concurrent.TimeUnit
import com.base.network.http.addTo

/**
 * Implements CountProvider by reporting the trajectory view's id. The binding is built by
 * createBinding and read back through roomBinding.
 */
class RoomAnimFragment : BaseFragment<ViewBinding>(), CountProvider {
    /**
     * Room id from the last roomInfo emission. It is null until the first emission, so the first
     * room id always counts as a change and clears the saved balance-box position.
     */
    private var lastRoomId: String? = null

    /**
     * Previous giftAllowed and carAllowed from micState, kept so that playResourceView is reset
     * only on a true-to-false transition. Both stay null until micState first emits, so the first
     * emission never triggers a reset.
     */
    private var lastGiftAllowed: Boolean? = null
    private var lastCarAllowed: Boolean? = null

    /**
     * Holds the two-second hide timer of every banner slot. clear() in onDestroyView disposes them
     * but leaves the container usable when the view is recreated.
     */
    private val animDisposables = CompositeDisposable()

    /**
     * Shared with the host activity, so the room state observed here is the same instance that the
     * activity updates.
     */
    private val roomViewModel by activityViewModels<RoomViewModel>()

    /**
     * Also scoped to the activity. Its micSeatStateData supplies the seat map that trajectories
     * need to place the sender and the receivers.
     */
    private val micViewModel by lazy {
        ViewModelProvider(requireActivity())[RoomMicViewModel::class.java]
    }

    private val animViewModel by RoomAnimFragmentAnimLazy(this)

    /**
     * Valid only after createBinding has run; the cast holds because createBinding returns no
     * other binding type.
     */
    private val roomBinding: RoomAnimFragmentBinding
        get() = binding as RoomAnimFragmentBinding

    /**
     * Slot index for the single-send lane. It starts at -1 so the first increment lands on 0. With
     * giftAnimCount of 1, (i + 1) % 1 is always 0, so this lane reuses one view.
     */
    private var giftAnimIndex = -1
    private val giftAnimCount = 1
    /**
     * Slot index for the combo lane. With commonAnimCount 3 it cycles -1 → 0 → 1 → 2 → 0, so up to
     * three combo banners can show at once.
     */
    private var commonAnimIndex = -1
    val commonAnimCount = 3

    /**
     * Inflated lazily, one per slot index, and added to llFragmentAnimForGift in the same order,
     * so list position equals slot index.
     */
    private val giftAnimViews = arrayListOf<GiftAnimItemBinding>()

    /**
     * Filled the same way for llFragmentAnimForGiftRepeat, growing to at most commonAnimCount
     * entries.
     */
    private val commonAnimViews = arrayListOf<GiftAnimItemBinding>()

    /**
     * View-tag key under which each banner root stores its pending hide timer, so a reused slot
     * can cancel the old timer.
     */
    private val disposableTagKey = R.id.voiceroom_key_tag_by_disposable

    /**
     * View-tag key under which each banner root stores the sender id it last showed, used to find
     * banners from the same sender.
     */
    private val userIdTagKey = R.id.voiceroom_key_tag_by_user_id

    /**
     * Runs on the main thread for combo gifts sent by the current user. It ignores other keys,
     * non-hit sends, and rooms where hits are not allowed or are restricted, then draws the
     * trajectory from the current user's seat. handleSendGift skips messages whose sender is the
     * current user, so this path animates the user's own combos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun meSendHitGiftEvent(event: EventMessage<HitGiftEvent>?) {
        if (event == null || event.key != "room/me/send/hit/gift") {
            return
        }
        val hitGift = event.data
        // Comparing hitType with true also drops a null payload.
        if (hitGift?.hitType != true) {
            return
        }
        val roomStatus = roomViewModel.micState.value
        if (roomStatus == null || !roomStatus.hitAllowed || roomStatus.isRestricted) {
            return
        }
        // Only the id is known here, so the other receiver fields are left blank.
        val receivers = ArrayList<RecvUser>()
        for (receiverId in hitGift.recvUserIdList) {
            receivers.add(RecvUser(receiverId, "", ""))
        }
        val userId = UserInfoBean.userBean?.id
        val userMap = micViewModel.micSeatStateData.value
        val giftIconUrl = hitGift.giftIcon
        // All four inputs must be present. An empty seat map or a missing icon skips the
        // trajectory instead of drawing from an unknown position.
        if (receivers.isNotEmpty() &&
            !userId.isNullOrEmpty() &&
            !userMap.isNullOrEmpty() &&
            !giftIconUrl.isNullOrEmpty()) {
            GiftTrajectory.sendTrajectory(
                receivers,
                userId,
                userMap,
                giftIconUrl,
                roomBinding.sendGiftFromOneToOneView
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes every pending hide timer so none fires on a detached view.
        animDisposables.clear()

        // Releases the images held by every inflated slot of both lanes; the bindings themselves
        // stay in the lists.
        giftAnimViews.forEach {
            ImageViewUtils.clearImage(it.avatarImage)
            ImageViewUtils.clearImage(it.iconView)
        }

        commonAnimViews.forEach {
            ImageViewUtils.clearImage(it.avatarImage)
            ImageViewUtils.clearImage(it.iconView)
        }
    }

    /**
     * Registers for EventBus and wires observers for room changes, the combo send flow, balance
     * updates and mic presence, all using the fragment as lifecycle owner.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        roomViewModel.roomInfo.observe(this) {
            it ?: return@observe

            val roomId = it.roomId ?: return@observe

            // On entering a different room, the stored position of the balance box is forgotten. A
            // visible box is reset after the next layout pass via post, so it does not keep the
            // previous room's placement.
            if (lastRoomId != roomId) {
                MmkvUtils.remove("hit_gift_gold_balance_position_x")
                MmkvUtils.remove("hit_gift_gold_balance_position_y")

                if (roomBinding.hitGiftGoldBalanceView.visibility == View.VISIBLE) {
                    roomBinding.hitGiftGoldBalanceView.post {
                        roomBinding.hitGiftGoldBalanceView.reset()
                    }
                }
            }

            lastRoomId = roomId
        }

        roomBinding.voiceRoomFlBottomBarGift.post {
            val imageViewLocation = IntArray(2)
            roomBinding.voiceRoomFlBottomBarGift.svgaView?.getLocationOnScreen(imageViewLocation)
        }

        // A null event means the combo ended (onComboEnd in initData sets it to null), so the
        // balance box is hidden.
        roomViewModel.hitGiftEvent.observe(this) {
            it ?: run {
                roomBinding.hitGiftGoldBalanceView.hide()
                return@observe
            }

            val roomService = animViewModel.roomService

            // In a restricted room the hit is sent at once with a session id made of the user id
            // and the current time. This skips the combo button and the balance box.
            if (roomService?.roomStatus?.isRestricted == true) {

                val tbTitle = "${UserInfoBean.userBean?.id}${System.currentTimeMillis()}"

                roomViewModel.sendHitGift(tbTitle)
            }
            else {
                roomBinding.voiceRoomFlBottomBarGift.run {
                    // Each new combo gets a fresh session id of the same shape, and later taps
                    // reuse it through listener.onComboClick.
                    giftId = "${UserInfoBean.userBean?.id}${System.currentTimeMillis()}"

                    svgaView?.let { view -> ViewUtils.setVisibleOrGone(view, true) }
                    ViewUtils.setVisibleOrGone(comboButton, true)
                    // Starts the combo count at one and moves the svga view to frame 24.
                    comboCount = 1
                    svgaView?.stepToFrame(24)

                    // 重新开始连击倒计时
                    timeoutHandler.removeCallbacksAndMessages(null)
                    // Any pending timeout message is removed first so only one countdown is live.
                    // The new countdown waits one second less than delayMillis.
                    timeoutHandler.sendEmptyMessageDelayed(
                        timeoutHandler.messageWhat,
                        timeoutHandler.delayMillis - 1000L
                    )

                    // Fires the first send through whichever listener is currently assigned to the
                    // view; the listener from initData calls roomViewModel.sendHitGift.
                    giftId?.let { sessionId ->
                        listener?.onComboClick(sessionId)
                    }
                    // 背包里送礼使用就不弹余额框了
                    if (it.giftSource == "BACKPACK" || it.giftSource == "TIMEBACKPACK") {
                        roomBinding.hitGiftGoldBalanceView.hide()
                    } else {
                        // The box is shown at once and again after the next layout pass.
                        roomBinding.hitGiftGoldBalanceView.post {
                            roomBinding.hitGiftGoldBalanceView.show()
                        }
                        roomBinding.hitGiftGoldBalanceView.show()
                    }
                }
            }
        }

        // Shows the balance box on each combo tap unless the current event came from a backpack
        // source, and hides it when the combo ends. initData assigns another listener to the same
        // property, and the view calls whichever assignment ran last.
        roomBinding.voiceRoomFlBottomBarGift.listener = (
            object : GiftComboHitListener {
                override fun onComboClick(hitSessionId: String) {
                    val event = roomViewModel.hitGiftEvent.value ?: return
                    if (event.giftSource == "BACKPACK" ||
                        event.giftSource == "TIMEBACKPACK") {
                        return
                    }
                    roomBinding.hitGiftGoldBalanceView.post {
                        roomBinding.hitGiftGoldBalanceView.show()
                    }
                    roomBinding.hitGiftGoldBalanceView.show()
                }

                override fun onComboEnd() {
                    roomBinding.hitGiftGoldBalanceView.hide()
                }
            }
        )

        // 观察余额的变化
        roomViewModel.giftError.observe(this) {
            // Balances are compared as strings, so an unchanged value does nothing.
            it ?: return@observe
            val balanceView = roomBinding.hitGiftGoldBalanceView
            if (it == balanceView.balance) { return@observe }
            val old = balanceView.balance
            balanceView.balance = it

            val textView = balanceView.binding.balance
            // A previous balance of "0" or empty has no starting number, so the new text is set
            // directly; any other previous value is animated.
            if (old != "0" && old.isNotEmpty()) {
                // 检查是否有动画播放中，如果有则取消
                balanceView.animator?.cancel()

                // 创建弹跳动画
                val scaleX = ObjectAnimator.ofFloat(textView, "scaleX", 1f, 1.2f, 1f)
                val scaleY = ObjectAnimator.ofFloat(textView, "scaleY", 1f, 1.2f, 1f)

                // Thousands separators are stripped before parsing. For example, "1,200" to
                // "1,000" gives begin 1200, end 1000 and step -200; text that still fails to parse
                // counts as 0.
                val begin = old.replace(",", "").toLongOrNull() ?: 0L
                val end = it.replace(",", "").toLongOrNull() ?: 0L
                val step = end - begin

                // Drives a 0-to-1 fraction over 300 ms. BalanceAnimatorListener receives begin and
                // step to update the box while the fraction runs.
                val countAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 300
                    addUpdateListener(
                        BalanceAnimatorListener(begin, step, balanceView)
                    )
                }

                val animatorSet = AnimatorSet().apply {
                    playTogether(scaleX, scaleY, countAnimator)
                    interpolator = AccelerateDecelerateInterpolator()

                    // TextSetOnEndListener is given the final string for when the set ends.
                    addListener(TextSetOnEndListener(balanceView, it))
                }

                animatorSet.start()

                // Stored on the view so the next balance change can cancel it before starting its
                // own.
                balanceView.animator = animatorSet
            } else {
                textView.text = it
            }
        }

        roomViewModel.roomServiceState.observe(this) {
            // A missing state counts as not on mic.
            val inMic = it?.roomStatus?.inRoomMic ?: false

            roomBinding.resourcePlayView.apply {
                // A new RoomStatusUpdater is assigned on every emission, so it always wraps the
                // latest state.
                stateListener = RoomStatusUpdater(it)

                // Sitting on a mic seat selects zoomOut; otherwise zoomIn.
                if (inMic) {
                    zoomOut(this)
                } else {
                    zoomIn(this)
                }
            }
        }
    }

    /**
     * Inflates the layout without a parent and checks each required child in turn. missingId is
     * advanced before each lookup, so when a lookup returns null the exception names that id. The
     * guideline and the status bar are only checked for presence and are not passed to the
     * binding.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_room_anim, null, false)
        var missingId = R.id.glFragmentAnimForInRoom
        if (ViewHelper.findChildViewById<Guideline>(R.id.glFragmentAnimForInRoom, view) != null) {
            missingId = R.id.hitGiftGoldBalanceView
            val hitGiftGoldBalanceView =
                ViewHelper.findChildViewById<HitGiftGoldBalanceView>(R.id.hitGiftGoldBalanceView, view)
            if (hitGiftGoldBalanceView != null) {
                missingId = R.id.llFragmentAnimForGift
                val llFragmentAnimForGift =
                    ViewHelper.findChildViewById<LinearLayout>(R.id.llFragmentAnimForGift, view)
                if (llFragmentAnimForGift != null) {
                    missingId = R.id.llFragmentAnimForGiftRepeat
                    val llFragmentAnimForGiftRepeat =
                        ViewHelper.findChildViewById<LinearLayout>(R.id.llFragmentAnimForGiftRepeat, view)
                    if (llFragmentAnimForGiftRepeat != null) {
                        missingId = R.id.resourcePlayView
                        val resourcePlayView =
                            ViewHelper.findChildViewById<RoomFullScreenAnimView>(R.id.resourcePlayView, view)
                        if (resourcePlayView != null) {
                            missingId = R.id.sbvTitleBar
                            if (ViewHelper.findChildViewById<StatusBarView>(R.id.sbvTitleBar, view) != null) {
                                missingId = R.id.sendGiftFromOneToOneView
                                val sendGiftFromOneToOneView =
                                    ViewHelper.findChildViewById<GiftTrajectoryGLTextureView>(
                                        R.id.sendGiftFromOneToOneView, view)
                                if (sendGiftFromOneToOneView != null) {
                                    missingId = R.id.voiceRoomFlBottomBarGift
                                    val voiceRoomFlBottomBarGift =
                                        ViewHelper.findChildViewById<GiftComboHitView>(
                                            R.id.voiceRoomFlBottomBarGift, view)
                                    if (voiceRoomFlBottomBarGift != null) {
                                        missingId = R.id.voiceRoomTwentyChatMsg
                                        val voiceRoomTwentyChatMsg =
                                            ViewHelper.findChildViewById<FragmentContainerView>(
                                                R.id.voiceRoomTwentyChatMsg, view)
                                        if (voiceRoomTwentyChatMsg != null) {
                                            return RoomAnimFragmentBinding(
                                                view as ConstraintLayout,
                                                hitGiftGoldBalanceView,
                                                llFragmentAnimForGift,
                                                llFragmentAnimForGiftRepeat,
                                                resourcePlayView,
                                                sendGiftFromOneToOneView,
                                                voiceRoomFlBottomBarGift,
                                                voiceRoomTwentyChatMsg
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Wires observers for proposal effects, car entry effects, gift messages and mic permissions.
     * It also replaces the combo listener and starts collecting the view model's event flow.
     */
    override fun initData() {
        animViewModel.cpProposeEvent.observe(this) {
            it ?: return@observe
            val roomStatus = roomViewModel.micState.value
            // Only an AGREE result plays, and only when gifts may be shown and the proposal's room
            // id matches the room held by animViewModel's room service.
            if (roomStatus != null && roomStatus.giftAllowed && it.result == "AGREE") {
                val roomId = it.inUserRoomId
                val currentRoomId = animViewModel.roomService?.roomInfo?.roomId
                if (roomId == currentRoomId) {
                    val cpEffectUrl = it.cpItemEffectUrl
                    val animExtension = it.cpItemEffectType
                    if (!cpEffectUrl.isNullOrEmpty() && !animExtension.isNullOrEmpty()) {
                        // The effect type string is mapped to an AnimType; the url and the type
                        // must both be non-empty.
                        val animType = AnimType.lookup(
                            animExtension
                        )
                        val playAnimType = PlayAnimType.CP_PROPOSE_SUCCESS
                        roomBinding.resourcePlayView.playResource(PlayResourceRequest(
                            cpEffectUrl, animType, playAnimType))
                    }
                }
            }
        }

        roomViewModel.roomProfile.observe(this) {
            it ?: return@observe
            val roomStatus = roomViewModel.micState.value
            // Entry effects play only while cars are allowed, in one of three cases under
            // ROOM_CAR. A CP car url plays as MP4 with a CpCarEffect overlay. Otherwise a
            // customized car plays carUrl with a CpProposeEffect naming both users. In all other
            // cases carUrl plays plain.
            if (roomStatus != null && roomStatus.carAllowed) {
                val cpCar = it.cpInfo
                val carEffectUrl = cpCar?.cpCarUrl
                val playAnimType = PlayAnimType.ROOM_CAR
                if (cpCar != null && carEffectUrl != null) {
                    // The cast requires the host to be a RoomActivity.
                    val activity = requireActivity() as RoomActivity
                    roomBinding.resourcePlayView.playResource(PlayResourceRequest(
                        carEffectUrl, AnimType.MP4, playAnimType, CpCarEffect(cpCar, activity)))
                } else if (it.carCustomized == true) {
                    val effectUrl = it.carUrl
                    val animExtension = it.carResourceType
                    if (!effectUrl.isNullOrEmpty() && !animExtension.isNullOrEmpty()) {
                        val animType = AnimType.lookup(animExtension)
                        val activity = requireActivity() as RoomActivity
                        roomBinding.resourcePlayView.playResource(PlayResourceRequest(
                            effectUrl, animType, playAnimType,
                            CpProposeEffect(it.nick, it.cpUserName, activity)))
                    }
                } else {
                    val effectUrl = it.carUrl
                    val animExtension = it.carResourceType
                    if (!effectUrl.isNullOrEmpty() && !animExtension.isNullOrEmpty()) {
                        val animType = AnimType.lookup(animExtension)
                        roomBinding.resourcePlayView.playResource(PlayResourceRequest(
                            effectUrl, animType, playAnimType))
                    }
                }
            }
        }

        roomViewModel.giftList.observe(this) {
            when (it) {
                is SendGiftAttachment -> {
                    // Direct and room-wide send messages both go through the full-screen effect
                    // and trajectory path first, then through the banner path.
                    it.getInfo()?.run { handleSendGift(this@RoomAnimFragment, this) }
                    it.getInfo()?.run { playCommonGiftByIn(this@RoomAnimFragment, this) }
                }
                is SendGiftRoomAttachment -> {
                    it.getInfo()?.run { handleSendGift(this@RoomAnimFragment, this) }
                    it.getInfo()?.run { playCommonGiftByIn(this@RoomAnimFragment, this) }
                }
                is SendGiftAllRoomAttachment -> {
                    // A message for all rooms plays a full-screen effect only when gifts are
                    // allowed and the message's room id matches the current room.
                    val roomStatus = roomViewModel.micState.value
                    roomStatus?.takeIf { it.giftAllowed }?.run {
                        val info = it.getInfo()
                        if (info?.roomId == roomViewModel.roomInfo.value?.roomId) {
                            val giftInfo = info?.giftInfo
                            val svgaUrl = giftInfo?.svgaUrl
                            val animType = giftInfo?.animType

                            val isSvga = SVGAImageView.isPagUrl(svgaUrl)

                            // With a null url, or with a url that isPagUrl rejects and no
                            // animType, playback is skipped. return@run leaves only this run
                            // block, so the banner step below still runs.
                            if (svgaUrl == null ||
                                (!isSvga && animType == null)) {
                                return@run
                            }

                            val totalSvgaAnimType = PlayAnimType.ROOM_GIFT
                            // svga只在单次送礼时播放
                            if (isSvga) {
                                // hitNum defaults to 0 when missing, so only an explicit 1 plays;
                                // a hitNum of 5 does not.
                                val hitNum = it.getInfo()?.hitNum ?: 0
                                if (hitNum == 1) {
                                    roomBinding.resourcePlayView.playResource(PlayResourceRequest(
                                        svgaUrl, AnimType.lookup(animType), totalSvgaAnimType))
                                }
                            }
                            // 其他文件根据animType来决定如何播放
                            else {
                                // For other urls the looked-up type decides. SVGA plays only for
                                // hitNum 1, a type whose extension is mp4 plays for any hitNum,
                                // and any other type plays nothing.
                                if (AnimType.lookup(animType) == AnimType.SVGA) {
                                    val hitNum = it.getInfo()?.hitNum ?: 0
                                    if (hitNum == 1) {
                                        roomBinding.resourcePlayView.playResource(PlayResourceRequest(
                                            svgaUrl, AnimType.lookup(animType), totalSvgaAnimType))
                                    }
                                }
                                else if (AnimType.lookup(animType).extension == "mp4") {
                                    roomBinding.resourcePlayView.playResource(PlayResourceRequest(
                                        svgaUrl, AnimType.lookup(animType), totalSvgaAnimType))
                                }
                            }
                        }
                    }


                    // The banner needs a non-null room id equal to the current room's and does not
                    // depend on giftAllowed.
                    it.getInfo()?.takeIf { info ->
                        info.roomId != null && info.roomId == roomViewModel.roomInfo.value?.roomId
                    }?.run { playCommonGiftByIn(this@RoomAnimFragment, this) }
                }
            }
        }

        roomViewModel.micState.observe(this) {
            it ?: return@observe
            // The previous flags are captured before being overwritten so the checks below can
            // compare old and new values.
            val tmpGiftAllowed = lastGiftAllowed
            val tmpCarGallowed = lastCarAllowed
            lastGiftAllowed = it.giftAllowed
            lastCarAllowed = it.carAllowed

            // Every emission with a disallowed flag stops that channel's playback.
            if (!it.giftAllowed) {
                roomBinding.resourcePlayView.playResourceView.stop(PlayAnimType.ROOM_GIFT)
            }
            if (!it.carAllowed) {
                roomBinding.resourcePlayView.playResourceView.stop(PlayAnimType.ROOM_CAR)
            }
            // A full reset happens only when the flag was true on the previous emission and is
            // false now. A first emission (previous null) or a repeated false does not reset.
            if (tmpGiftAllowed == true && !it.giftAllowed) {
                roomBinding.resourcePlayView.playResourceView.reset()
            }
            if (tmpCarGallowed == true && !it.carAllowed) {
                roomBinding.resourcePlayView.playResourceView.reset()
            }
        }

        // This assignment replaces any listener assigned earlier to the same property. Each combo
        // tap sends a hit gift with the session id. Ending a combo clears hitGiftEvent, which
        // makes the initView observer hide the balance box.
        roomBinding.voiceRoomFlBottomBarGift.listener = (
            object : GiftComboHitListener {
                override fun onComboClick(hitSessionId: String) {
                    roomViewModel.sendHitGift(hitSessionId)
                }

                override fun onComboEnd() {
                    roomViewModel.hitGiftEvent.value = null
                }
            }
        )

        // Collection runs only while the fragment is at least started and suspends otherwise;
        // LuckyBagCollector receives each event.
        lifecycleScope.launchWhenStarted {
            animViewModel.eventFlow.collect(LuckyBagCollector(this@RoomAnimFragment))
        }
    }

    override fun initListener() {

    }

    /**
     * Returns the trajectory view's id as the value CountProvider asks for.
     */
    override fun getCount(): Int {
        return roomBinding.sendGiftFromOneToOneView.id
    }

    /**
     * 送礼的消息进来，动态添加布局：主要展示的是送礼用户的名字，礼物的名字，礼物的数量，在屏幕中有一个2s的展示效果
     */
    fun playGiftByIn(giftPlayInfo: GiftPlayInfo) {
        // 更新当前索引到下一个位置，循环到0当达到总数时
        giftAnimIndex = (giftAnimIndex + 1) % giftAnimCount

        // 检查是否已经有足够的View对象，如果没有则创建新的
        if (giftAnimViews.size <= giftAnimIndex) {
            // A slot is inflated only the first time its index comes up and is appended to the
            // lane, so list order and child order match.
            val itemBinding = GiftAnimItemBinding.inflate(layoutInflater)
            giftAnimViews.add(itemBinding)

            roomBinding.llFragmentAnimForGift.addView(itemBinding.root)
        }

        // 获取当前索引下的View
        val itemBinding = giftAnimViews[giftAnimIndex]

        // 更新礼物等级图标，确保至少为1级
        val currentGiftLevel = (giftPlayInfo.hitNum ?: 0).coerceAtLeast(1)
        // The hit count becomes the drawable level, so a null hitNum (read as 0) still shows level
        // 1.
        itemBinding.giftLevelImage.setImageLevel(currentGiftLevel)

        // 加载并显示发送者的头像
        ImageViewUtils.loadImageSized(
            itemBinding.avatarImage,
            giftPlayInfo.sendUserAvatar.resolveUrl(),
            DensityUtils.dpToPx(32f),
            DensityUtils.dpToPx(32f)
        )

        // 设置发送者的昵称
        itemBinding.nicknameText.text = giftPlayInfo.nickname

        // 检查周星用户名或自定义名称类型，并设置相应的文本和可见性
        val isTypeWeekStartUserName = giftPlayInfo.weekStartType == "YES" &&
                !giftPlayInfo.weekStartUsername.isNullOrEmpty()
        // A week-star name takes priority over a customized gift name when both are present. The
        // text view is shown if either one exists.
        val isTypeGiftTypePlusName = giftPlayInfo.giftType == "CUSTOMIZED" &&
                !giftPlayInfo.customizedName.isNullOrEmpty()
        ViewUtils.setVisibleOrGone(itemBinding.weekStarText,
            isTypeWeekStartUserName || isTypeGiftTypePlusName)
        when {
            isTypeWeekStartUserName -> {
                itemBinding.weekStarText.text = giftPlayInfo.weekStartUsername
            }
            isTypeGiftTypePlusName -> {
                itemBinding.weekStarText.text = giftPlayInfo.customizedName
            }
        }

        // 如果礼物奖励数量不为空，显示格式化的奖励数量并播放缩放动画
        giftPlayInfo.rewardNumFormat?.let {
            // The reward row shows rewardNumFormat and pops in size; a null value hides the row.
            ViewUtils.setVisibleOrGone(itemBinding.rewardLayout, true)
            itemBinding.rewardIcon.setIconText(it)
            playScaleAnim(itemBinding.rewardLayout)
        } ?: run {
            ViewUtils.setVisibleOrGone(itemBinding.rewardLayout, false)
        }

        // 设置礼物接收者的描述信息
        itemBinding.targetsText.text = giftPlayInfo.recUserNickOrDesc

        // 加载礼物图标，根据图标类型加载资源图像或网络图像
        when (val giftIcon = giftPlayInfo.giftIcon) {
            is String -> {
                // giftIcon can be a url string or a drawable resource id; any other value loads
                // resource 0.
                ImageViewUtils.loadImageWithPlaceholder(
                    itemBinding.iconView,
                    giftIcon.resolveUrl(),
                    DensityUtils.dpToPx(25f),
                    DensityUtils.dpToPx(36f),
                    0
                )
            }
            is Int -> {
                ImageViewUtils.loadResourceImage(itemBinding.iconView, giftIcon)
            }
            else -> {
                ImageViewUtils.loadResourceImage(itemBinding.iconView, 0)
            }
        }

        // 显示次数
        itemBinding.countText.text = String.format(getStringById(R.string.text_x_format),
            giftPlayInfo.hitNum)

        // 已在父布局中时先隐藏
        val itemView = itemBinding.root
        // A slot already attached to the lane is hidden before it is refilled.
        if (itemView.parent is ViewGroup) {
            ViewUtils.setVisibleOrGone(itemView, false)
        }

        // 同一用户的礼物动画已在展示时显示当前View
        val currentUserId = giftPlayInfo.userId
        // If any slot last showed this sender, the current slot is made visible here.
        giftAnimViews.forEach {
            val viewToRemove = it.root
            val viewUserId = viewToRemove.getTag(userIdTagKey)
            if (currentUserId == viewUserId) {
                ViewUtils.setVisibleOrGone(itemView, true)
            }
        }

        // 设置当前View的用户ID标签
        itemView.setTag(userIdTagKey, currentUserId)

        // 设置当前View的可见性
        ViewUtils.setVisibleOrGone(itemView, true)

        // 取消此前的计时
        val tag = itemView.getTag(disposableTagKey)
        // The slot's previous hide timer is removed from the container and disposed. Without this,
        // an earlier timer could hide the refreshed banner before its own two seconds pass.
        if (tag is Disposable) {
            animDisposables.remove(tag)
            tag.dispose()
        }

        // doOnSubscribe stores the new Disposable on the view before the timer runs, so the next
        // refresh of this slot can find and cancel it.
        Observable.timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { itemBinding.root.setTag(disposableTagKey, it) }
            .subscribe { ViewUtils.setVisibleOrGone(itemBinding.root, false) }
            .also {
                animDisposables.add(it)
            }
    }

    /**
     * These helpers take the fragment as a parameter and read its private members through it,
     * because companion functions have no instance of their own.
     */
    companion object {
        /**
         * 处理送礼轨迹及礼物特效的播放
         */
        private fun handleSendGift(roomAnimFragment: RoomAnimFragment,
                                   info: RoomSendGiftInfo) {
            // 是否需要送礼轨迹的，即连击的礼物过程中飘到头像的那个礼物
            if (info.hitFlag == "YES") {
                // 房间状态
                val roomStatus = roomAnimFragment.roomViewModel.micState.value
                // Trajectories need hits to be allowed and the room not to be restricted; null
                // receivers are dropped before the checks.
                if (roomStatus != null && roomStatus.hitAllowed && !roomStatus.isRestricted) {
                    val receivers = info.recvUserInfo?.filterNotNullTo(ArrayList())
                    val sendUserId = info.userId
                    val userMap = roomAnimFragment.micViewModel.micSeatStateData.value
                    val giftIconUrl = info.giftInfo?.iconUrl
                    if (!receivers.isNullOrEmpty() &&
                        !sendUserId.isNullOrEmpty() &&
                        !userMap.isNullOrEmpty() &&
                        !giftIconUrl.isNullOrEmpty()) {
                        val userId = UserInfoBean.userBean?.id
                        // 如果不是自己发送的
                        if (sendUserId != userId) {
                            // The current user's own combos are drawn by meSendHitGiftEvent
                            // instead.
                            GiftTrajectory.sendTrajectory(
                                receivers,
                                sendUserId,
                                userMap,
                                giftIconUrl,
                                roomAnimFragment.roomBinding.sendGiftFromOneToOneView
                            )
                        }
                    }
                }
            }

            // 如果可以在房间展示礼物，则展示
            val roomStatus = roomAnimFragment.roomViewModel.micState.value
            // This step runs whether or not a trajectory was drawn above.
            if (roomStatus != null && roomStatus.giftAllowed) {
                val svgaUrl = info.giftInfo?.svgaUrl
                val animType = info.giftInfo?.animType

                // 既不是svga地址，也不是svga或mp4类型时不播放
                if (!SVGAImageView.isPagUrl(svgaUrl)) {
                    // A url that isPagUrl rejects still plays when its type is SVGA or MP4, and a
                    // url it accepts plays regardless of type. Without a url nothing plays. Unlike
                    // the all-room path, hitNum is not checked here.
                    if (AnimType.lookup(animType) != AnimType.SVGA &&
                        AnimType.lookup(animType) != AnimType.MP4) {
                        return
                    }
                }

                if (svgaUrl != null) {
                    roomAnimFragment.roomBinding.resourcePlayView.playResource(PlayResourceRequest(
                        svgaUrl, AnimType.lookup(animType), PlayAnimType.ROOM_GIFT))
                }
            }
        }

        /**
         * Builds the receivers line by wrapping the previous result each time. For A, B, C it
         * formats sendFormat with A, then andFormat with that result and B, then andFormat with
         * that and C. Null or empty input returns an empty string, and a null receiver adds an
         * empty nick.
         */
        private fun buildSendNames(recvUsers: List<RecvUser?>?, isRepeat: Boolean): String {
            if (recvUsers.isNullOrEmpty()) {
                return ""
            }

            // 格式字符串定义
            val sendFormat = if (isRepeat) {
                getStringById(R.string.text_send_to_gift_repeat)
            } else {
                getStringById(R.string.text_send_to)
            }
            val andFormat = getStringById(R.string.text_and_format)

            // 拼接结果的StringBuilder
            val resultBuilder = StringBuilder()

            recvUsers.forEachIndexed { index, recvUser ->
                val nick = recvUser?.nick ?: ""

                when (index == 0) {
                    false -> resultBuilder.apply {
                        val prevResult = toString()
                        setLength(0) // 清空先前的内容
                        append(String.format(andFormat, prevResult, nick))
                    }
                    else -> {
                        resultBuilder.append(String.format(sendFormat, nick))
                    }
                }
            }

            return resultBuilder.toString()
        }

        /**
         * Routes a gift message to a banner. A hitNum above 1 goes to the three-slot combo lane
         * built here; any other value, including a missing hitNum read as 0, goes to playGiftByIn.
         * In either lane the reward row appears only when cpItemCount is non-null and not "0" and
         * isGoldReward holds, and it shows cpItemIcon.
         */
        private fun playCommonGiftByIn(roomAnimFragment: RoomAnimFragment,
                                       info: RoomSendGiftInfo) {
            val hitNum = info.hitNum ?: 0
            val cpItemCount = info.cpItemCount
            if (hitNum > 1) {
                // 更新当前索引到下一个位置，循环到0当达到总数时
                roomAnimFragment.commonAnimIndex = (roomAnimFragment.commonAnimIndex + 1) % roomAnimFragment.commonAnimCount

                // 检查是否已经有足够的View对象，如果没有则创建新的
                if (roomAnimFragment.commonAnimViews.size <= roomAnimFragment.commonAnimIndex) {
                    // Slots are inflated on first use. After three combos the lane holds three
                    // views, which are then reused in turn.
                    val itemBinding = GiftAnimItemBinding.inflate(roomAnimFragment.layoutInflater)
                    roomAnimFragment.commonAnimViews.add(itemBinding)

                    roomAnimFragment.roomBinding.llFragmentAnimForGiftRepeat.addView(
                        itemBinding.root
                    )
                }

                // 获取当前索引下的View
                val itemBinding = roomAnimFragment.commonAnimViews[roomAnimFragment.commonAnimIndex]

                // 更新礼物等级图标，确保至少为1级
                val currentGiftLevel = hitNum.coerceAtLeast(1)
                itemBinding.giftLevelImage.setImageLevel(currentGiftLevel)

                // 加载并显示发送者的头像
                ImageViewUtils.loadImageSized(
                    itemBinding.avatarImage,
                    info.sendUserAvatar.resolveUrl(),
                    DensityUtils.dpToPx(32f),
                    DensityUtils.dpToPx(32f)
                )

                // 设置发送者的昵称
                itemBinding.nicknameText.text = info.nickname

                // The week-star name takes priority when both flags hold.
                ViewUtils.setVisibleOrGone(itemBinding.weekStarText,
                    info.hasWeekStartUsername || info.hasCustomizedName)
                when {
                    info.hasWeekStartUsername  -> {
                        itemBinding.weekStarText.text = info.weekStartUsername
                    }
                    info.hasCustomizedName -> {
                        itemBinding.weekStarText.text = info.customizedName
                    }
                }

                // 设置礼物接收者的描述信息
                val sendNames = buildSendNames(info.recvUserInfo, isRepeat = true)

                // sendNames is parsed as HTML, so markup in the format strings or the nicknames is
                // rendered.
                itemBinding.targetsText.text = Html.fromHtml(sendNames)

                // 加载礼物图标
                ImageViewUtils.loadImageWithPlaceholder(
                    itemBinding.iconView,
                    info.giftInfo?.iconUrl.resolveUrl(),
                    DensityUtils.dpToPx(25f),
                    DensityUtils.dpToPx(36f),
                    0
                )

                itemBinding.countText.text = String.format(getStringById(R.string.text_x_format),
                    info.hitNum)

                // 如果cp宝物礼物奖励不为空，显示奖励并播放缩放动画
                itemBinding.rewardLayout.run {
                    if (cpItemCount != null && info.isGoldReward
                        && cpItemCount != "0") {
                        ViewUtils.setVisibleOrGone(this, true)

                        // 展示奖励的图标和金额
                        itemBinding.rewardIcon.setIconText(info.cpItemIcon)

                        playScaleAnim(this)
                    } else {
                        ViewUtils.setVisibleOrGone(this, false)
                    }
                }

                // 已在父布局中时先隐藏
                val itemView = itemBinding.root
                if (itemView.parent is ViewGroup) {
                    ViewUtils.setVisibleOrGone(itemView, false)
                }

                // 隐藏同一用户正在展示的礼物动画，防止重复显示
                val currentUserId = info.userId
                // Any slot in either lane that last showed this sender is hidden, including this
                // slot, which is shown again just below. As a result, this sender is left with one
                // visible banner.
                roomAnimFragment.commonAnimViews.forEach {
                    val viewToRemove = it.root
                    val viewUserId = viewToRemove.getTag(roomAnimFragment.userIdTagKey)
                    if (currentUserId == viewUserId) {
                        ViewUtils.setVisibleOrGone(viewToRemove, false)
                    }
                }

                roomAnimFragment.giftAnimViews.forEach {
                    val viewToRemove = it.root
                    val viewUserId = viewToRemove.getTag(roomAnimFragment.userIdTagKey)
                    if (currentUserId == viewUserId) {
                        ViewUtils.setVisibleOrGone(viewToRemove, false)
                    }
                }

                // 设置当前View的用户ID标签
                itemView.setTag(roomAnimFragment.userIdTagKey, currentUserId)

                // 设置当前View的可见性
                ViewUtils.setVisibleOrGone(itemView, true)

                // 取消此前的计时
                val tag = itemView.getTag(roomAnimFragment.disposableTagKey)
                // Same timer hand-off as in playGiftByIn: the old timer is disposed before a new
                // two-second timer is stored on the view.
                if (tag is Disposable) {
                    roomAnimFragment.animDisposables.remove(tag)
                    tag.dispose()
                }

                Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { itemBinding.root.setTag(roomAnimFragment.disposableTagKey, it) }
                    .subscribe { ViewUtils.setVisibleOrGone(itemBinding.root, false) }
                    .also {
                        roomAnimFragment.animDisposables.add(it)
                    }
            } else {
                // Single sends use the non-repeat send format.
                val sendNames = buildSendNames(info.recvUserInfo, isRepeat = false)

                // 应该展示Cp的礼物
                val itemCount = if (cpItemCount != null && info.isGoldReward
                    && cpItemCount != "0") {
                    // rewardNumFormat receives cpItemIcon when the reward conditions hold.
                    // Otherwise it receives null, which hides the reward row in playGiftByIn.
                    info.cpItemIcon
                } else {
                    null
                }

                roomAnimFragment.playGiftByIn(
                    GiftPlayInfo(
                        info.hitNum,
                        info.sendUserAvatar,
                        info.nickname,
                        info.weekStartType,
                        info.weekStartUsername,
                        sendNames,
                        info.giftInfo?.iconUrl,
                        info.userId,
                        giftType = info.giftType,
                        customizedName = info.customizedName,
                        rewardNumFormat = itemCount
                    )
                )
            }
        }

        /**
         * Pops a view to 1.3 times its size and back. The 400 ms duration set on the AnimatorSet
         * applies to both child animators.
         */
        private fun playScaleAnim(view: View) {
            AnimatorSet().apply {
                val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f, 1f)

                val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f, 1f)

                this.playTogether(scaleX, scaleY)
            }.run {
                duration = 400

                start()
            }
        }
    }
}
