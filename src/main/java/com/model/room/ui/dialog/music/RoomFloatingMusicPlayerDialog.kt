/*
 * Hosts a full-width, undimmed dialog around a movable music control view. It mirrors the player
 * state from a dialog-scoped RoomMusicPlayerViewModel, which is bound to and unbound from
 * RoomActivity's service binder, and it forwards the view's clicks back to that view model. Play,
 * previous and next are allowed only while the user is on mic. A volume slider is shown in a
 * PopupWindow above an anchor view, and the popup, its container and the slider are kept in fields
 * between openings. Every dismissal path closes that popup first, and closing fades the control
 * view out before the fragment itself is dismissed.
 */
package com.model.room.ui.dialog.music

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.binding.MusicMoveBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.widget.MusicMoveControlView
import com.base.common.widget.musiccontrol.MusicPlayMode
import com.base.common.widget.musiccontrol.VolumeControlView
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.chat.ui.activity.DispatchingTouchListener
import com.model.room.bean.MusicMediaPlayerState
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMusicPlayerViewModel
import com.model.room.ui.viewmodel.RoomViewModel

@Route(path = "/model_room/RoomFloatingMusicPlayerDialog")
class RoomFloatingMusicPlayerDialog : BaseDialogFragment<MusicMoveBinding>() {

    /**
     * Created on the first volume click and set back to null by dismissVolumePopup, so the next
     * click builds a new PopupWindow around the reused container.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Built once and reused; it holds the single volumeControl view.
     */
    private var volumePopupContainer: LinearLayout? = null
    /**
     * Stays null until the popup is first opened, so earlier volume updates from playerStatus only
     * reach the control view's icon.
     */
    private var volumeControl: VolumeControlView? = null
    /**
     * Extra gap in dp between the anchor and the popup, converted to px in onVolumeClick.
     */
    private val verticalOffsetDp = 54

    override fun getGravity(): Int = Gravity.CENTER

    override fun getDimAmount(): Float = 0f

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Entry and exit are animated on the control view itself, through enterWithFadeAnim and
     * dismissWithFadeAnim.
     */
    override fun getAnimationStyle(): Int = 0

    val offsetY = 112

    /** While true the floating player's timed move is skipped; nothing in the dialog drags it yet. */
    var isDragging = false

    /**
     * Inflates by hand. The layout root must be a FrameLayout or the cast throws, and a missing
     * musicPlayerControlView throws with its resource name. The root is passed as both binding
     * arguments.
     */
    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): MusicMoveBinding {
        val view = layoutInflater.inflate(R.layout.dialog_room_floating_music_player, container, false)
        val rootView = view as FrameLayout
        val musicMoveControlView = ViewBindings.findChildViewById<MusicMoveControlView>(view, R.id.musicPlayerControlView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.musicPlayerControlView)
            )
        return MusicMoveBinding(rootView, rootView, musicMoveControlView)
    }

    /**
     * The volume popup is anchored inside this dialog, so each teardown and dismissal path closes
     * it before delegating.
     */
    override fun onDestroyView() {
        dismissVolumePopup()
        super.onDestroyView()
    }

    override fun dismiss() {
        dismissVolumePopup()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        dismissVolumePopup()
        super.dismissAllowingStateLoss()
    }

    private fun dismissVolumePopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * Never reset. After the first call, later calls return at once without running their
     * onDismiss callbacks.
     */
    private var dismissing = false
    fun dismissWithFadeAnim(onDismiss: (() -> Unit)? = null) {
        if (dismissing) return
        dismissing = true
        dismissVolumePopup()

        // 对音乐控件同时做 alpha + y 渐隐动画，结束后再 dismissAllowingStateLoss
        val d = dialog ?: run {
            // With no dialog there is nothing to animate, so this dismisses at once and runs the
            // callback.
            dismissAllowingStateLoss()
            onDismiss?.invoke()
            return
        }
        val decor = d.window?.decorView
        // A detached decor view cannot run the fade, so it falls back to an immediate dismissal.
        if (decor == null || !decor.isAttachedToWindow) {
            dismissAllowingStateLoss()
            onDismiss?.invoke()
            return
        }

        val movable: MusicMoveControlView = binding.musicMoveControlView

        // The animation ends 400 ms later, when the fragment may already be removed, so dismissal
        // is guarded by isAdded while the callback always runs.
        fun finishDismiss() {
            if (isAdded) dismissAllowingStateLoss()
            onDismiss?.invoke()
        }
        // A hidden view, or one already running its own exit, skips the animation.
        if (movable.visibility != View.VISIBLE || movable.isDismissing) {
            finishDismiss()
            return
        }
        // Without a ViewGroup parent, the target is the current y plus the height, floored at 1
        // px. For example, y 300 with height 0 gives 301.
        val targetY = when (val parent = movable.parent) {
            is ViewGroup -> movable.calculatePosition(parent, 0).y
            else -> (movable.y + movable.height.coerceAtLeast(1))
        }
        // Cancelling any running animation, such as the entry fade, keeps it from overriding alpha
        // and y. Setting isDismissing makes a repeated call take the early exit above.
        movable.animate().cancel()
        movable.canToggle = false
        movable.isDismissing = true
        movable.animate()
            .alpha(0f)
            .y(targetY)
            .setDuration(400L)
            .withEndAction { finishDismiss() }
            .start()
    }

    private val roomViewModel: RoomViewModel by activityViewModels()
    /**
     * This is lazy because it reads viewLifecycleOwner, so the first access must come after the
     * view exists. The view model belongs to this fragment's store, and the binder observer is
     * added once on first access.
     */
    private val musicPlayerViewModel by lazy {
        val activity = requireActivity() as RoomActivity
        // 随 RoomActivity 的服务 binder 绑定或解绑
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[RoomMusicPlayerViewModel::class.java].apply {
            activity.roomViewModel.serviceBinder.observe(viewLifecycleOwner) { binder ->
                if (binder == null) {
                    clearBinder()
                } else {
                    onBind(binder)
                }
            }
        }
    }

    override fun observeData(viewLifecycleOwner: LifecycleOwner) {
        // Each status update sets the play state, mode, volume, progress and disc animation
        // together.
        musicPlayerViewModel.playerStatus.observe(viewLifecycleOwner) {
            binding.musicMoveControlView.setPlayStatus(it.state == MusicMediaPlayerState.PLAYING)
            val mode = when (it.playMode) {
                MusicPlayMode.SingleCycle -> MusicMoveControlView.PlayModeUi.SINGLE
                MusicPlayMode.AllCycle -> MusicMoveControlView.PlayModeUi.ALL
                MusicPlayMode.Random -> MusicMoveControlView.PlayModeUi.RANDOM
            }
            binding.musicMoveControlView.setPlayMode(mode)
            binding.musicMoveControlView.setVolumeIcon(it.volume)
            // Keeps an open slider in step with volume changes made elsewhere.
            volumeControl?.setVolumeValue(it.volume)
            binding.musicMoveControlView.setProgress(it.progress.progress, it.progress.duration)

            val svga = binding.musicMoveControlView.binding.musicDiscViewSvga
            // The SVGA asset is loaded again on every PLAYING update, not just on the change into
            // playing.
            if (it.state == MusicMediaPlayerState.PLAYING) {
                svga.loadSvgaAsset("room_music_big.svga")
                svga.startSvga()
            } else {
                svga.stopSvga()
            }
        }
        // Progress also arrives here on its own, apart from the full status.
        musicPlayerViewModel.playerProgress.observe(viewLifecycleOwner) {
            binding.musicMoveControlView.setProgress(it.progress, it.duration)
        }
        musicPlayerViewModel.closeEvent.observe(viewLifecycleOwner) {
            // Only true means open; false or null fades the dialog out.
            if (it != true) dismissWithFadeAnim()
        }
    }

    override fun initListener() {
        // Marks the dialog as open, so the closeEvent observer does nothing until another value is
        // posted.
        musicPlayerViewModel.closeEvent.value = true
        binding.rootView.setOnTouchListener(DispatchingTouchListener(this, 2))
        binding.musicMoveControlView.setListener(object : MusicMoveControlView.Listener {
            override fun onDismiss() {
                dismissWithFadeAnim()
            }
            // Returns true only when the user is on mic and the new state was forwarded. Otherwise
            // it shows a toast and returns false.
            override fun onSwitchChanged(checked: Boolean): Boolean {
                return if (roomViewModel.micState.value?.upMic == true) {
                    musicPlayerViewModel.setPlaying(checked)
                    true
                } else {
                    ToastUtils.show(R.string.voiceroom_toast_opera_after_up_mic)
                    false
                }
            }

            override fun onVolumeClick() {
                // A second click on the volume button closes the popup instead of reopening it.
                if (popupWindow?.isShowing == true) {
                    dismissVolumePopup()
                    return
                }
                val anchor = binding.musicMoveControlView.binding.anchorView
                // Converts dp to px. At density 3 the slider is 114 × 348 px.
                val d = resources.displayMetrics.density
                val sliderWidth = (38 * d).toInt()
                val sliderHeight = (116 * d).toInt()
                val vc = volumeControl ?: VolumeControlView(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(sliderWidth, sliderHeight)
                    onValueChangeListener = { value -> musicPlayerViewModel.setVolume(value) }
                }.also { volumeControl = it }
                val container = volumePopupContainer ?: LinearLayout(requireContext()).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    addView(vc)
                }.also { volumePopupContainer = it }

                // A focusable, outside-touchable popup with a background closes on a tap outside,
                // and its dismiss listener clears the field.
                val pw = popupWindow ?: PopupWindow(
                    container,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    isOutsideTouchable = true
                    isTouchable = true
                    isFocusable = true
                    setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent, null)))
                    elevation = 1f
                    setOnDismissListener { dismissVolumePopup() }
                }.also { popupWindow = it }

                // Syncs the slider to the latest volume, or 0 before any status has arrived.
                vc.setVolumeValue(musicPlayerViewModel.playerStatus.value?.volume ?: 0)
                // Measuring with UNSPECIFIED gives the container's size before it is shown, and
                // the offsets below need that size.
                vc.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                // Centres the popup on the anchor. An anchor 100 px wide with a container 114 px
                // wide gives -7.
                val xOff = ((anchor.width - container.measuredWidth) / 2)
                val verticalOffsetPx = (verticalOffsetDp * d).toInt()
                // showAsDropDown places the popup below the anchor, so this raises it past the
                // anchor, its own height and the gap. At density 3, with anchor 60 and container
                // 348, that is -(60+348+162) = -570.
                val showYOffset = -(anchor.height + container.measuredHeight + verticalOffsetPx)
                if (pw.isShowing) pw.dismiss()
                pw.contentView = container
                pw.width = container.measuredWidth
                pw.height = container.measuredHeight
                pw.showAsDropDown(anchor, xOff, showYOffset)
            }

            override fun onListClick() {
                dismissVolumePopup()
                // The list dialog opens only after the fade ends. It is skipped if this dialog is
                // no longer added, if state is saved, where show would throw, or if it is already
                // added under that tag.
                dismissWithFadeAnim {
                    // This leaves only the callback lambda when the fragment is gone, so nothing
                    // is shown.
                    val fm = if (isAdded) parentFragmentManager else return@dismissWithFadeAnim
                    val tag = "/model_room/RoomMusicPlayerDialog"
                    val isCurrent = fm.findFragmentByTag(tag)?.isAdded == true
                    if (!fm.isStateSaved && !isCurrent) {
                        (ARouter.getInstance().build(tag).navigation() as? DialogFragment)?.show(fm, tag)
                    }
                }
            }

            override fun onVolumeDismiss() { dismissVolumePopup() }

            override fun onMaskClick() { dismissVolumePopup() }

            // Both values are passed on to seekTo unchanged.
            override fun onProgressChanged(progress: Int, duration: Int) {
                musicPlayerViewModel.seekTo(progress, duration)
            }

            // Same on-mic rule as the play switch.
            override fun onPrevClick() {
                if (roomViewModel.micState.value?.upMic == true) {
                    musicPlayerViewModel.playPrevious()
                } else {
                    ToastUtils.show(R.string.voiceroom_toast_opera_after_up_mic)
                }
            }

            override fun onNextClick() {
                if (roomViewModel.micState.value?.upMic == true) {
                    musicPlayerViewModel.playNext()
                } else {
                    ToastUtils.show(R.string.voiceroom_toast_opera_after_up_mic)
                }
            }

            override fun onPlayModeChanged(nextMode: MusicMoveControlView.PlayModeUi) {
                // The reverse of the mapping in the playerStatus observer.
                val mode = when (nextMode) {
                    MusicMoveControlView.PlayModeUi.SINGLE -> MusicPlayMode.SingleCycle
                    MusicMoveControlView.PlayModeUi.ALL -> MusicPlayMode.AllCycle
                    MusicMoveControlView.PlayModeUi.RANDOM -> MusicPlayMode.Random
                }
                musicPlayerViewModel.setPlayMode(mode)
            }
        })

        // Posting defers the entry fade until after the root view has been laid out.
        binding.rootView.post {
            binding.musicMoveControlView.enterWithFadeAnim()
        }
    }
}
