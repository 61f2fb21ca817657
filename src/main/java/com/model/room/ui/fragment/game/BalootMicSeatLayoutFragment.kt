/*
 * Shows the Baloot table controls for a room: a betting stepper, a desk card, a ready button and a
 * start button. It builds its binding by looking up each child view by hand, then mirrors the view
 * model's LiveData onto those views. Taps are passed to the view model or to a network call. The
 * view model is created lazily the first time initView or initEvent touches it. At that point it
 * is bound to the room model of the hosting RoomActivity, so the host must be a RoomActivity.
 */
package com.model.room.ui.fragment.game

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.Navigator
import com.base.common.utils.getStringById
import com.base.common.utils.setVisible
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.setDebounceClick
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.game.BalootMicSeatLayoutViewModel
import app.ui.binding.RoomItemBinding as BalootMicSeatLayoutBinding
import views.ViewFinder as ImageViewer
class BalootMicSeatLayoutFragment : BaseFragment<BalootMicSeatLayoutBinding>() {

    /**
     * The observer follows this fragment, so it outlives a recreated view. A null room model clears
     * the binder rather than keeping the previous room.
     */
    val viewModel by lazy {
        // The cast throws ClassCastException when the fragment is hosted by any other activity
        // type.
        val roomActivity = requireActivity() as RoomActivity
        // Using the fragment's own store scopes the view model to this fragment rather than to the
        // activity, so other fragments do not share it.
        ViewModelProvider(this.viewModelStore, defaultViewModelProviderFactory)[BalootMicSeatLayoutViewModel::class.java].apply {
            roomActivity.viewModel.roomModelLiveData.observe(this@BalootMicSeatLayoutFragment) {
                if (it == null) this.clearBinder() else this.binder = it
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): BalootMicSeatLayoutBinding {
        // Inflating with a null parent and no attach returns the bare root view, which the binding
        // then takes as its root.
        val view = inflater.inflate(R.layout.fragment_baloot_mic_seat_layout, null, false)
        // id of the child view being looked up, reported if it is missing
        var id = R.id.bettingTopMargin
        // The lookups are nested so that id always holds the last id tried; the first null drops
        // out to the throw below with that id. For example, a layout lacking ivDeskCard reports
        // ivDeskCard. The bettingTopMargin Space is only checked for presence and is not stored in
        // the binding.
        if (ImageViewer.findChildViewById<Space>(R.id.bettingTopMargin, view) != null) {
            id = R.id.flBetting
            val flBetting = ImageViewer.findChildViewById<FrameLayout>(R.id.flBetting, view)
            if (flBetting != null) {
                id = R.id.ivBettingMinus
                val ivBettingMinus = ImageViewer.findChildViewById<ImageView>(R.id.ivBettingMinus, view)
                if (ivBettingMinus != null) {
                    id = R.id.ivBettingPlus
                    val ivBettingPlus = ImageViewer.findChildViewById<ImageView>(R.id.ivBettingPlus, view)
                    if (ivBettingPlus != null) {
                        id = R.id.ivDeskCard
                        val ivDeskCard = ImageViewer.findChildViewById<ImageView>(R.id.ivDeskCard, view)
                        if (ivDeskCard != null) {
                            id = R.id.llReadyBtn
                            val llReadyBtn = ImageViewer.findChildViewById<LinearLayout>(R.id.llReadyBtn, view)
                            if (llReadyBtn != null) {
                                id = R.id.tvBettingValue
                                val tvBettingValue = ImageViewer.findChildViewById<TextView>(R.id.tvBettingValue, view)
                                if (tvBettingValue != null) {
                                    id = R.id.tvReady
                                    val tvReady = ImageViewer.findChildViewById<TextView>(R.id.tvReady, view)
                                    if (tvReady != null) {
                                        id = R.id.tvStart
                                        val tvStart = ImageViewer.findChildViewById<TextView>(R.id.tvStart, view)
                                        if (tvStart != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // throws ClassCastException.
                                            return BalootMicSeatLayoutBinding(
                                                view as ConstraintLayout, flBetting, ivBettingMinus, ivBettingPlus,
                                                ivDeskCard, llReadyBtn, tvBettingValue, tvReady, tvStart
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
        // getResourceName yields the full package:type/name of the missing view, which makes the
        // message easy to trace in the layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        viewModel.run {
            // The cost text and the enabled state of both arrows come from a single state object,
            // so they change together.
            bettingState.observe(this@BalootMicSeatLayoutFragment) { state ->
                mBinding.apply {
                    tvBettingValue.text = state.gameCost
                    ivBettingMinus.isEnabled = state.canMinus
                    ivBettingPlus.isEnabled = state.canPlus
                }
            }
            // The start button and both arrows are shown only while inProgress is true and are
            // gone otherwise.
            gameInProgress.observe(this@BalootMicSeatLayoutFragment) { inProgress ->
                mBinding.apply {
                    tvStart.setVisibleOrGone(inProgress)
                    ivBettingMinus.setVisibleOrGone(inProgress)
                    ivBettingPlus.setVisibleOrGone(inProgress)
                }
            }

            // The ready button is shown only for seat positions 0 through 3; a value such as -1 or
            // 4 removes it.
            mySeatPosition.observe(this@BalootMicSeatLayoutFragment) { cnt ->
                mBinding.tvReady.setVisibleOrGone(cnt in 0..3)
            }

            readyStatus.observe(this@BalootMicSeatLayoutFragment) { state ->
                mBinding.apply {
                    // A positive countdown disables the button. For example, timeDown 3 disables
                    // it and puts "3" into the formatted text, while 0 or below enables it and
                    // uses the plain string.
                    tvReady.isEnabled = state.timeDown <= 0
                    val ready = state.isReady
                    val count = state.timeDown
                    // isReady picks both the background and the string pair: the cancel variants
                    // when ready, the ready variants otherwise.
                    if (ready) {
                        tvReady.setBackgroundResource(R.drawable.draw_room_baloot_btn_ready_cancel)
                        if (count > 0) {
                            tvReady.text = String.format(getStringById(R.string.voiceroom_text_cancel_second), count.toString())
                        } else {
                            tvReady.text = getStringById(R.string.voiceroom_text_cancel)
                        }
                    } else {
                        tvReady.setBackgroundResource(R.drawable.draw_room_baloot_btn_ready)
                        if (count > 0) {
                            tvReady.text = String.format(getStringById(R.string.voiceroom_text_ready_second), count.toString())
                        } else {
                            tvReady.text = getStringById(R.string.voiceroom_text_ready)
                        }
                    }

                }
            }

            allSeated.observe(this@BalootMicSeatLayoutFragment) { enabled ->
                mBinding.apply {
                    tvStart.isEnabled = enabled
                }
            }

            // An active desk hides the betting frame and desk card with setVisibleOrGone, while
            // the ready row uses setVisible instead.
            gameOpen.observe(this@BalootMicSeatLayoutFragment) { deskActive ->
                mBinding.apply {
                    flBetting.setVisibleOrGone(!deskActive)
                    ivDeskCard.setVisibleOrGone(!deskActive)
                    llReadyBtn.setVisible(!deskActive)
                }
            }

            notEnoughCoins.observe(this@BalootMicSeatLayoutFragment) { b ->
                if (b == true) {
                    // Resetting to null consumes the event, so a later re-delivery of the last
                    // value does not open the dialog again. The null then reaches this observer
                    // and fails the true check.
                    notEnoughCoins.value = null
                    val userInfo = UserInfoBean.userInfoCache
                    // Users for whom hasFirstCharge is true get the first-charge dialog, shown
                    // synchronously with showNow; everyone else, including a null cached user,
                    // gets the start-charge dialog through show.
                    if (userInfo != null && userInfo.hasFirstCharge()) {
                        val fragmentByTag: Fragment? =
                            childFragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                        // Both branches use the same tag, so no new dialog opens while one with
                        // that tag is still added to childFragmentManager.
                        if (fragmentByTag == null || !fragmentByTag.isAdded) {
                            (Navigator.navigateForObject("/model_base_common/FirstChargeDialog", null) as DialogFragment).showNow(childFragmentManager, DialogFragment::class.java.name)
                        }
                    } else {
                        val fragmentByTag: Fragment? =
                            childFragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                        if (fragmentByTag == null || !fragmentByTag.isAdded) {
                            (Navigator.navigateForResult("/model_base_common/StartChargeDialog", "tips", null) as DialogFragment).show(childFragmentManager, DialogFragment::class.java.name)
                        }
                    }
                }
            }
        }
    }

    override fun initEvent() {
        mBinding.run {
            // 500 is passed as the debounce interval for every control in this method.
            ivBettingMinus.setDebounceClick(500) {
                // The current cost is matched to its position in gameCostGears, and the
                // neighbouring index is requested. With three gears and the middle one current,
                // the index is 1, so minus sends 0 and plus sends 2. A cost not in the list gives
                // -1, so minus sends -2 and plus sends 0. The fragment itself does no bounds
                // check.
                val bettingValue = viewModel.bettingState.value?.gameCost
                val seatIdx =
                    viewModel.gameCostGears.indexOfFirst { it.gameCost == bettingValue }
                viewModel.changeGameCost(seatIdx - 1)
            }

            ivBettingPlus.setDebounceClick(500) {
                val bettingValue = viewModel.bettingState.value?.gameCost
                val seatIdx =
                    viewModel.gameCostGears.indexOfFirst { it.gameCost == bettingValue }
                viewModel.changeGameCost(seatIdx + 1)
            }

            tvReady.setDebounceClick(500) {
                // A missing status counts as not ready, so the first tap requests ready and later
                // taps toggle.
                val readyStatus = viewModel.readyStatus.value?.isReady ?: false
                viewModel.readyBalootGame(!readyStatus)
            }

            tvStart.setDebounceClick(500) {
                // Without a room id from eltaDex, the tap does nothing.
                val roomID = viewModel.eltaDex?.roomId
                if (roomID != null) {
                    // The loading indicator is requested. The call's result is not handled here;
                    // any state change must arrive through the observed LiveData.
                    NetworkManager.instance.startGame(roomID).request(showLoading = true)
                }
            }
        }
    }

    /**
     * Event wiring is done in initEvent, so this hook is left empty.
     */
    override fun initListener() {}
}
