/*
 * Plays rocket level-up effects for the current room by queueing each accepted message's MP4 in a
 * resource view fed from a voice-room view model. An accepted message goes into pendingMsgs, and
 * its animation goes into the view's pendingQueue. Playback starts only when nothing is running.
 * Each finish event from the view removes the oldest pending message. A mic state that disallows
 * barrage or is restricted stops all effects and clears animBeans. The voice-room view model is
 * created lazily and mirrors the activity's binder LiveData.
 */
package com.model.room.ui.fragment.voiceroomAc

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.binding.PlayEffectBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.getStringById
import com.base.common.widget.playresource.AnimType
import com.base.common.widget.playresource.PlayAnimType
import com.base.common.widget.playresource.PlayResourceData
import com.base.common.widget.playresource.RoomPlayResourceView
import com.base.common.widget.vap.VapAnimationView
import com.cheers.samer.R
import com.model.room.bean.RoomRocketActAnimBean
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.voiceroomAc.VoiceRoomAcViewModel
import com.tencent.qgame.animplayer.util.ScaleType
import java.util.LinkedList
import com.base.network.http.addTo

/**
 * 动画特效
 * 火箭升级特效
 */
class RoomAnimRocketActFragment : BaseFragment<PlayEffectBinding>() {
    private val roomViewModel by activityViewModels<RoomViewModel>()
    /**
     * Resolved on first access in initView, which creates the view model and registers its binder
     * observer.
     */
    private val voiceRoomLazy by lazy {
        VoiceRoomViewModelLazy()
    }

    //动画队列
    val animBeans = LinkedList<RoomRocketActAnimBean>()
    /**
     * Messages whose animation has been queued; the head is removed on each finish event from
     * vapRocketEffects.
     */
    val pendingMsgs = LinkedList<RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg>()
    /**
     * Main-looper handler whose callbacks are cancelled on restriction and in onDestroyView.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun initView() {
        binding.vapBorderEffects.setScaleType(ScaleType.FIT_XY)
        voiceRoomLazy.value.levelUpMsg.observe(viewLifecycleOwner) {
            //规则判断
            val micState = roomViewModel.micState.value //麦位
            // A null mic state lets the message through; only a known state that disallows barrage
            // or is restricted drops it.
            if (micState != null && (!micState.barrageAllowed || micState.isRestricted)) {
                return@observe
            }
            // Null URLs and avatar become empty strings; only the rocket animation URL is used
            // below.
            val bean = RoomRocketActAnimBean(
                it.owner?.avatar.orEmpty(),
                getStringById(R.string.text_rocket_takes_off),
                it.activityGearCompletedPic.orEmpty(),
                it.activityGearCompletedPicBg.orEmpty(),
                it.activityGearDriftPic.orEmpty()
            )
            // Drops messages with no roomId and those for another room, including while roomInfo
            // is still null.
            if (it.roomId == null || it.roomId != roomViewModel.roomInfo.value?.roomId) {
                return@observe
            }
            pendingMsgs.add(it)
            binding.vapRocketEffects.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
            val vapRocketEffects = binding.vapRocketEffects
            // If an effect is already playing, this item waits in pendingQueue until the view
            // reaches it.
            vapRocketEffects.pendingQueue.add(PlayResourceData(bean.rocketAnimUrl, AnimType.MP4, PlayAnimType.ROOM_ACT_ROCKET))
            // Start playing only when nothing is running yet
            if (!vapRocketEffects.isPlaying() && !vapRocketEffects.svgaPlayView.isAnimating && !vapRocketEffects.vapAnimationView.isRunning) {
                vapRocketEffects.playNext()
            }
        }

        roomViewModel.micState.observe(viewLifecycleOwner) {
            // Same rule as the message filter, so effects already queued or running stop when the
            // user becomes restricted.
            if (it != null && (!it.barrageAllowed || it.isRestricted)) {
                binding.vapRocketEffects.stopAll()
                handler.removeCallbacksAndMessages(null)
                binding.vapBorderEffects.stopPlay()
                animBeans.clear()
            }
        }
    }

    override fun initListener() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Prevents queued callbacks from running after the binding's views are gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun createBinding(inflater: LayoutInflater): PlayEffectBinding {
        val view = inflater.inflate(R.layout.fragment_room_anim_rocket_act, null, false)
        // id holds the last ID looked up, so the exception names the view that was missing, e.g.
        // R.id.vapRocketEffects when only the border view was found.
        var id = R.id.vapBorderEffects
        val vapBorderEffects = ViewBindings.findChildViewById<VapAnimationView>(view, id)
        if (vapBorderEffects != null) {
            id = R.id.vapRocketEffects
            val vapRocketEffects = ViewBindings.findChildViewById<RoomPlayResourceView>(view, id)
            if (vapRocketEffects != null) {
                // The layout root must be a ConstraintLayout or this cast throws.
                return PlayEffectBinding(view as ConstraintLayout, vapBorderEffects, vapRocketEffects)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initData() {
        // Disposed with roomViewModel's disposables, so the subscription follows that
        // activity-scoped model rather than this view.
        binding.vapRocketEffects.playAnimFinishCallback.subscribe {
            pendingMsgs.poll()
        }.addTo(roomViewModel.disposables)
    }

    private inner class VoiceRoomViewModelLazy {
        private var voiceRoomViewModel: VoiceRoomAcViewModel? = null

        val value: VoiceRoomAcViewModel
            get() {
                val roomActivity = requireActivity() as RoomActivity
                // requireActivity throws if the fragment is detached, and the cast requires a
                // RoomActivity; later calls reuse the cached instance.
                return voiceRoomViewModel ?: createViewModel(roomActivity).also { voiceRoomViewModel = it }
            }

        private fun createViewModel(roomActivity: RoomActivity): VoiceRoomAcViewModel {
            // Scoped to this fragment's viewModelStore, not the activity's.
            val provider = ViewModelProvider(this@RoomAnimRocketActFragment.viewModelStore, this@RoomAnimRocketActFragment.defaultViewModelProviderFactory)
            val provider1 = provider.get(VoiceRoomAcViewModel::class.java)
            // Observed with the fragment lifecycle, so it stays registered across view recreation.
            // A null binder clears it in the view model.
            roomActivity.viewModel.binderLiveData.observe(this@RoomAnimRocketActFragment) {
                if (it == null) {
                    provider1.clearBinder()
                } else {
                    provider1.binder = it
                }
            }
            return provider1
        }
    }
}
