/*
 * Hosts a voice room screen and wires its views to a shared RoomViewModel. Setup starts in
 * onCreate, which posts a RoomInitTask to the decor view's message queue. initData either enters a
 * room by id or restarts the room service in recovery mode, while initView subscribes to the view
 * model's LiveData, flows and mic callback and opens dialogs or swaps the floating-button fragment
 * in response. updateFloatingButton picks the fragment and the chat panel's constraints from the
 * room's mic mode. onDestroy undoes that setup in reverse: observers, the mic subscription, the
 * keep-screen-on flag and the service binding.
 */
package com.model.room.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import cache.ViewCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.base.base.BaseFragment
import com.base.network.bean.UserInfoBean
import com.base.network.http.addTo
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.services.RoomModel
import com.model.room.ui.dialog.RoomExitDialog
import com.model.room.ui.dialog.voiceroom.RoomTipDialog
import com.model.room.ui.fragment.voiceroomFloating.RoomExpandedFloatingButtonFragment
import com.model.room.ui.fragment.voiceroomFloating.RoomFloatingButtonFragment
import com.model.room.ui.viewmodel.RoomViewModel
import app.ui.binding.FrameContainerBinding as ActivityRoomBinding
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import seatview.ExpandedSeatsView

@Route(path = "/model_room/RoomActivity")
class RoomActivity : BaseActivity<ActivityRoomBinding>() {
    val viewModel: RoomViewModel by viewModels()
    val roomViewModel get() = viewModel
    private var disposeMic: (() -> Unit)? = null
    // The room screens reach this view model under these names too.
    fun roomModel() = viewModel
    /**
     * The property viewModel already produces a JVM getter named getViewModel, and roomViewModel
     * produces getRoomViewModel, so these functions need different JVM names to avoid a signature
     * clash.
     */
    @JvmName("viewModelOf")
    fun getViewModel() = viewModel
    @JvmName("roomViewModelOf")
    fun getRoomViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.post(RoomInitTask(this))
    }

    // Seat layouts of the expanded kind get the expanded floating button, with the chat panel placed beside it.
    fun updateFloatingButton(seatType: String?) {
        val type = SeatsType.fromType(seatType ?: "")
        // require is true only when the type resolves and its view class is ExpandedSeatsView or a
        // subclass; a null seatType is looked up as "" and an unresolved type gives false.
        val require = type?.viewClass?.let { ExpandedSeatsView::class.java.isAssignableFrom(it) } ?: false
        // The container is hidden while the fragment is swapped and shown again at the end, so it
        // ends visible on both branches.
        binding.floatingContainer.isGone = true
        val fm = supportFragmentManager
        if (require) {
            // The fragment is replaced only when the slot holds a different type, so repeated
            // roomInfo or roomUpdate emissions with the same mode do not recreate it.
            if (fm.findFragmentById(R.id.voiceRoomFloatingButton) !is RoomExpandedFloatingButtonFragment) {
                fm.beginTransaction()
                    .replace(R.id.voiceRoomFloatingButton, RoomExpandedFloatingButtonFragment::class.java, null)
                    .commit()
            }
        } else {
            if (fm.findFragmentById(R.id.voiceRoomFloatingButton) !is RoomFloatingButtonFragment) {
                fm.beginTransaction()
                    .replace(R.id.voiceRoomFloatingButton, RoomFloatingButtonFragment::class.java, null)
                    .commit()
            }
        }
        binding.floatingContainer.isVisible = true
        val container = findViewById<View>(R.id.flVoiceRoomFragmentByChat)
        // If the chat panel is not laid out by a ConstraintLayout, the method stops here after the
        // fragment swap and leaves the panel untouched.
        val layoutParams = container.layoutParams as? ConstraintLayout.LayoutParams ?: return
        container.isVisible = true
        if (require) {
            // Width 0 means match constraints, so the panel stretches from the parent's start to
            // the button's start, and dropping the bottom constraint lets its wrapped height sit
            // by its other constraints.
            layoutParams.width = 0
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToStart = R.id.voiceRoomFloatingButton
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        } else {
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            // Height 0 makes the panel fill between its vertical constraints, now ending at the
            // parent bottom and spanning the full width.
            layoutParams.height = 0
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        container.layoutParams = layoutParams
    }

    override fun onDestroy() {
        viewModel.roomInfo.removeObservers(this)
        viewModel.roomUpdate.removeObservers(this)
        viewModel.tipFlow.removeObservers(this)
        viewModel.inviteResult.removeObservers(this)
        viewModel.hitGiftSuccess.removeObservers(this)
        // This removes only the mic subscription from the shared disposables and disposes it;
        // nulling it keeps a second call from running it again.
        disposeMic?.invoke()
        disposeMic = null
        showLoading(false)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
        // The binding state on the view model is reset only after a successful unbind, so isBound
        // stays true if unbindService throws.
        if (viewModel.isBound) {
            // Unbinding fails if the service is already gone; nothing is left to release then.
            try {
                unbindService(viewModel.serviceConnection)
                viewModel.isBound = false
                viewModel.roomService = null
                viewModel.roomServiceLiveData.value = null
            } catch (e: Exception) {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The view cache is cleared only when the activity is really leaving, not on ordinary
        // pauses.
        if (isFinishing) {
            ViewCache.cache.clear()
        }
    }

    override fun initData() {
        val roomId = intent.getStringExtra("roomId")
        val isRecovery = intent.getBooleanExtra("isRecovery",false)
        // A recovery start ignores roomId and restarts the room service with the recovery flag.
        // roomEntered is set before the service starts.
        if(isRecovery){
            viewModel.roomEntered = true
            viewModel.startRoomService(this,Intent(this,RoomModel::class.java).apply {
                putExtra(RoomModel.roomIsRecoveryKey, true)
            })
        }else{
            // A non-recovery start without a roomId enters no room and shows no agreement.
            roomId?.let {
                viewModel.enterRoom(this, it)
                viewModel.popupRoomAgreement(it)
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityRoomBinding {
        val view = inflater.inflate(R.layout.activity_room, null, false)
        // Mirrors generated view binding: the layout must contain the voiceRoomFloatingButton
        // FrameLayout, which is both binding.floatingContainer and the slot the floating fragments
        // go into.
        val floatingContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.voiceRoomFloatingButton)
        if (floatingContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.voiceRoomFloatingButton)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ActivityRoomBinding(view as ConstraintLayout, floatingContainer)
    }

    override fun initView() {
        // The screen stays on for the whole room session; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.roomInfo.observe(this) {
            // Both room streams feed the mic mode into updateFloatingButton, and the guard skips
            // fragment transactions once the activity is going away.
            if (isFinishing || isDestroyed) return@observe
            updateFloatingButton(it.micMode)
        }
        viewModel.roomUpdate.observe(this) {
            if (isFinishing || isDestroyed) return@observe
            updateFloatingButton(it.micMode)
        }
        viewModel.tipFlow.observe(this) {
            if (isFinishing || isDestroyed) return@observe
            // Only a non-null result equal to "YES" opens the tip dialog.
            if (it != null && it.result == "YES") {
                RoomTipDialog().show(supportFragmentManager, "VoiceRoomTipDialog")
            }
        }

        // The subscription goes into the view model's shared disposables, and disposeMic captures
        // it so onDestroy can detach this one without clearing the others.
        val micSubscription = viewModel.micCallback.subscribe(RoomActivityCallback(this))
        micSubscription.addTo(viewModel.disposables)
        disposeMic = {
            viewModel.disposables.remove(micSubscription)
            micSubscription.dispose()
        }

        viewModel.inviteResult.observe(this){
            if (isFinishing || isDestroyed) return@observe
            it?.let {
                // An invite needs both a mic number and an inviter nickname; if either is null, no
                // dialog opens.
                val micNum = it.inviteMicNum ?: return@observe
                val inviterNick = it.nickName ?: return@observe
                val fm = supportFragmentManager
                val fragment = fm.findFragmentByTag("/model_room/RoomInviteUpMicDialog")
                // The route path doubles as the fragment tag, so a second invite is ignored while
                // the dialog is already added.
                if (fragment != null && fragment.isAdded) return@observe
                (ARouter.getInstance()
                    .build("/model_room/RoomInviteUpMicDialog")
                    .withInt("micNum", micNum)
                    .withString("inviterNick", inviterNick)
                    .navigation() as DialogFragment)
                    .show(fm, "/model_room/RoomInviteUpMicDialog")
            }
        }
        viewModel.hitGiftSuccess.observe(this) {
            if (isFinishing || isDestroyed) return@observe
            if(it== true){
                val userInfoCache = UserInfoBean.Holder.getUserInfoCache()
                // Comparing with true treats a null result like false, so the start-charge dialog
                // opens in that case and when there is no cached user.
                if(userInfoCache!=null && userInfoCache.hasFirstCharge()==true){
                    val supportFragmentManager = supportFragmentManager
                    val findFragmentByTagOrNull = supportFragmentManager.findFragmentByTag(DialogFragment::class.java.getName())
                    // Both charge dialogs use the same tag, so neither opens while either one is
                    // added.
                    if (findFragmentByTagOrNull == null || !findFragmentByTagOrNull.isAdded) {
                        val devPayFragmentNavigation = ARouter.getInstance().build("/model_base_common/FirstChargeDialog")
                            .navigation() as DialogFragment
                        devPayFragmentNavigation.showNow(supportFragmentManager, DialogFragment::class.java.getName())
                    }
                }else{
                    val supportFragmentManager = supportFragmentManager
                    val findFragmentByTagOrNull =
                        supportFragmentManager.findFragmentByTag(DialogFragment::class.java.getName())
                    if (findFragmentByTagOrNull == null || !findFragmentByTagOrNull.isAdded()) {
                        (ARouter.getInstance().build("/model_base_common/StartChargeDialog")
                            .withString("tips", null).navigation() as DialogFragment)
                            .show(supportFragmentManager, DialogFragment::class.java.getName())
                    }
                }
                // Resetting to false stops LiveData from delivering true again to a later observer
                // and reopening the dialog.
                viewModel.hitGiftSuccess.value = false
            }
        }
        lifecycleScope.launchWhenStarted {
            // A result dialog opens for each emission. A missing luckBagId is passed on as an
            // empty string. While the room is stopped the collector stays subscribed but paused,
            // so a result emitted then waits (micFlow has no buffer) and opens when it starts again.
            viewModel.micFlow.collect {
                val supportFragmentManager = supportFragmentManager
                (ARouter.getInstance().build("/model_room/LuckBagResultDialog")
                    .withString("luckBagId", it.luckyBagId ?: "")
                    .withString("type", "2")
                    .navigation() as DialogFragment)
                    .show(supportFragmentManager, "/model_room/LuckBagResultDialog")
            }
        }
    }

    override fun initListener() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses never finish the activity here; each one opens the exit dialog.
                    RoomExitDialog().show(supportFragmentManager, null)
                }
            }
        )
    }

    override fun initStatusBar() {
        // The status bar is made transparent with light icons, and content is not inset, so the
        // layout draws beneath it.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            fitsSystemWindows(false)
            transparentStatusBar()
            init()
        }
    }

    companion object {
        const val STATE_IDLE = 0
    }
}
