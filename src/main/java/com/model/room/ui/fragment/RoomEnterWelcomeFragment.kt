/*
 * Plays a welcome animation when the room profile changes. Each effect goes to one of three
 * animation views, or waits in a shared queue when every view is busy. createBinding inflates the
 * layout and checks each required child in a fixed order before building the binding. initView
 * observes the room profile to build and dispatch effects, and observes the mic state to release
 * every player once it becomes restricted. All three players are given the same effectQueue.
 */
package com.model.room.ui.fragment

import android.view.LayoutInflater
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.ui.binding.AnimationPanelBinding as FragmentRoomEnterWelcomeBinding
import com.base.common.base.base.BaseFragment
import com.base.common.widget.room_effect_one_by_one.RoomEffect
import com.base.common.widget.room_effect_one_by_one.RoomEffectPlayer
import com.base.common.widget.vap.VapAnimationView
import com.cheers.samer.R
import com.model.room.bean.RoomUserPermission as MicState
import com.model.room.bean.EnterRoomRidesBean as RoomProfile
import com.model.room.ui.viewmodel.RoomRectViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import welnonia.CpEnterRoomEffect as NickEffect
import welnonia.VipEnterRoomEffect as PlainEffect
import views.ViewFinder as ViewLookup
import java.util.LinkedList

class RoomEnterWelcomeFragment : BaseFragment<FragmentRoomEnterWelcomeBinding>() {
    private val roomRectViewModel: RoomRectViewModel by RoomRectViewModelLazy(this)
    private val roomViewModel: RoomViewModel by activityViewModels()
    /**
     * Handed to all three players; this fragment adds to it only when no view is free.
     */
    private val effectQueue = LinkedList<RoomEffect>()
    /**
     * Lazy because mBinding exists only after createBinding; the first access happens inside an
     * observer in initView.
     */
    private val roomEffectPlayers: List<RoomEffectPlayer> by lazy {
        listOf(
            RoomEffectPlayer(this, mBinding.vapView1, null, effectQueue),
            RoomEffectPlayer(this, mBinding.vapView2, null, effectQueue),
            RoomEffectPlayer(this, mBinding.vapView3, null, effectQueue),
        )
    }

    override fun createBinding(inflater: LayoutInflater): FragmentRoomEnterWelcomeBinding {
        val view = inflater.inflate(R.layout.fragment_room_enter_welcome, null, false)
        // missingId is moved forward before each lookup, so a null result already points at that
        // view; for example, if vapView2 is absent, the exception names vapView2.
        var missingId = R.id.spaceVap2
        // spaceVap2 and spaceVap3 are only checked for presence and are not passed into the
        // binding.
        if ((ViewLookup.findChildViewById(R.id.spaceVap2, view) as Space?) != null) {
            missingId = R.id.spaceVap3
            if ((ViewLookup.findChildViewById(R.id.spaceVap3, view) as Space?) != null) {
                missingId = R.id.vapView1
                val vapView1 = ViewLookup.findChildViewById(R.id.vapView1, view) as VapAnimationView?
                if (vapView1 != null) {
                    missingId = R.id.vapView2
                    val vapView2 = ViewLookup.findChildViewById(R.id.vapView2, view) as VapAnimationView?
                    if (vapView2 != null) {
                        missingId = R.id.vapView3
                        val vapView3 = ViewLookup.findChildViewById(R.id.vapView3, view) as VapAnimationView?
                        if (vapView3 != null) {
                            return FragmentRoomEnterWelcomeBinding(view as ConstraintLayout, vapView1, vapView2, vapView3)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        roomViewModel.roomProfile.observe(this) { roomProfile: RoomProfile? ->
            val micState = roomViewModel.micState.value
            // An unknown or restricted mic state drops the effect; the state is read only when the
            // profile changes.
            if (micState == null || micState.isRestricted || roomProfile == null) {
                return@observe
            }
            val url = roomProfile.enterRoomDriftEffect ?: return@observe
            val nick = roomProfile.nick.orEmpty()
            // Last player that is neither playing nor preparing; null when all are busy
            val effectPlayer = roomEffectPlayers.lastOrNull {
                !it.vapView.isPlaying() && !it.vapView.isPreparing
            }
            val effect: RoomEffect =
                if (roomProfile.cpStatus == "YES")
                    NickEffect(url, nick, roomProfile.cpUserName.orEmpty())
                else
                    PlainEffect(url, nick)
            // With every view busy, the effect is kept in effectQueue instead of being lost.
            if (effectPlayer == null) {
                effectQueue.add(effect)
                return@observe
            }
            effectPlayer.enqueue(effect)
        }
        roomViewModel.micState.observe(this) { state: MicState? ->
            if (state?.isRestricted == true) {
                // Each time the state turns restricted, all three players are released;
                // effectQueue itself is not cleared here.
                roomEffectPlayers.forEach(RoomEffectPlayer::release)
            }
        }
    }

    override fun initListener() {}
    override fun onRelease() {}

}
