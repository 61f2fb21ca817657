/*
 * A bottom-anchored dialog that shows the room's music playlist and player controls, fed by a
 * player view model of its own and a RoomViewModel shared with the activity. bindData wires
 * LiveData observers into the list adapter, the control view and the disc animation, and routes
 * control callbacks back to the player view model; previous, next and play/pause act only while
 * the mic state reports onMic. The volume slider sits in a PopupWindow that is built on demand and
 * closed before most other actions and on teardown. Every dismiss route goes through
 * dismissWithBottomAnim, which slides the window away over 400 ms before dismissNow, and onDismiss
 * may then hand over to the floating player dialog once.
 */
package com.model.room.ui.dialog.music

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.media.MusicPlayState
import com.base.common.utils.CommonUtils
import com.base.common.view.videoPhotoView.ViewClickUtils
import com.base.common.widget.DismissListener
import com.base.common.widget.FadeEdgeRecyclerView
import com.base.common.widget.MySvgaImageView
import com.base.common.widget.musiccontrol.MusicPlayControlView
import com.base.common.widget.musiccontrol.MusicPlayMode
import com.base.common.widget.musiccontrol.VolumeControlView
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.me.ui.fragment.mall.MallRunnable as MallTask
import com.model.room.bean.MusicMediaPlayerState
import com.model.room.bean.RoomUserPermission as RoomMicStatusBean
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.music.MusicPlayerListAdapter
import com.model.room.ui.viewmodel.RoomMusicPlayerViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import commonbinding.EmptyBinding
import app.ui.binding.RoomMusicBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionBuilder

@Route(path = "/model_room/RoomMusicPlayerDialog")
class RoomMusicPlayerDialog : BaseDialogFragment<RoomMusicBinding>() {

    /**
     * Set once a dismiss starts and never reset in this class, so later dismiss calls can only
     * lower allowRestore and never restart the animation.
     */
    private var dismissing = false
    /**
     * Decides whether onDismiss opens the floating player. Once any dismiss call passes false it
     * stays false, even if a later call passes true while the exit is running.
     */
    private var allowRestore = true
    /**
     * Captured when the dismiss starts, because parentFragmentManager throws once the fragment is
     * detached; onDismiss prefers this copy.
     */
    private var fragmentManager: FragmentManager? = null
    private val roomViewModelDelegate by activityViewModels<RoomViewModel>()
    private val musicPlayerViewModelLazy by MusicPlayerViewModelLazy(this)
    private var volumeControl: VolumeControlView? = null
    /**
     * Set to null by every dismissVolumePopup, so the next volume tap builds a new PopupWindow
     * while reusing volumeControl and its container.
     */
    var volumePopup: PopupWindow? = null
    /**
     * Serves both as the popup width in dp and as the vertical gap above the icon; at density 3 it
     * is 114 px.
     */
    private val popupOffsetDp = 38
    private var volumePopupContainer: LinearLayout? = null

    /**
     * Created with no data; the playlist observer fills it.
     */
    val playerListAdapter: MusicPlayerListAdapter = MusicPlayerListAdapter(null)

    val roomViewModel: RoomViewModel
        get() = roomViewModelDelegate

    private val musicPlayerViewModel: RoomMusicPlayerViewModel
        get() = musicPlayerViewModelLazy
    // The playlist's click and delete listeners reach the player view model under this name.
    val musicViewModel get() = musicPlayerViewModel

    override fun addWindowFlags(flags: Int): Int {
        return flags or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    }

    override fun getThemeResId(): Int {
        return R.style.style_full_screen_locale_dialog
    }

    override fun getGravity(): Int {
        return android.view.Gravity.BOTTOM
    }

    override fun isTransparentBackground(): Boolean? {
        return true
    }

    /**
     * Registers every observer and listener with this fragment as owner, so they stop when the
     * fragment is destroyed.
     */
    override fun bindData() {
        val binding = binding
        val isContentViewGroup = requireActivity().window.decorView.findViewById<View>(android.R.id.content) is ViewGroup
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.rvMusic.layoutManager = layoutManager
        binding.rvMusic.adapter = playerListAdapter
        // The empty view is inflated only the first time the list arrives null or empty with no
        // empty layout installed; later empty lists reuse it.
        musicPlayerViewModel.playlist.observe(this) {
            playerListAdapter.setList(it)
            if ((it == null || it.isEmpty()) && playerListAdapter.emptyLayout == null) {
                val emptyBinding = EmptyBinding.inflate(layoutInflater, null, false)
                playerListAdapter.setEmptyView(emptyBinding.root)
            }
        }
        // The status field progressUpdateInterval is the value shown as volume, both in the
        // control view and in the popup slider.
        musicPlayerViewModel.playerStatus.observe(this) {
            binding.musicPlayerControlView.setPlayMode(it.playMode)
            binding.musicPlayerControlView.setPlayStatus(it.playState == MusicMediaPlayerState.PLAYING)
            binding.musicPlayerControlView.setMusicDiscViewStatus(it.playState == MusicMediaPlayerState.PLAYING)
            binding.musicPlayerControlView.setVolumeValue(it.progressUpdateInterval)
            binding.musicPlayerControlView.setProgress(it.progress.current, it.progress.total)
            volumeControl?.setVolumeValue(it.progressUpdateInterval)
            playerListAdapter.musicPlayerInfo = it
            val micState = roomViewModel.micState.value
            // The adapter's isPlaying follows whether the user is on mic, not whether music is
            // playing.
            playerListAdapter.isPlaying = micState?.onMic == true
            // A full refresh is needed because the adapter's player info and isPlaying were both
            // replaced.
            playerListAdapter.notifyDataSetChanged()
            // The SVGA asset is loaded again on every PLAYING status and the animation stops for
            // any other state.
            if (it.playState == MusicMediaPlayerState.PLAYING) {
                binding.musicDiscViewSvga.loadSvgaAsset("room_music_big.svga")
                binding.musicDiscViewSvga.startAnimation()
            } else {
                binding.musicDiscViewSvga.stopAnimation()
            }
        }
        // Moves only the progress bar, between the fuller status updates.
        musicPlayerViewModel.playerProgress.observe(this) {
            binding.musicPlayerControlView.setProgress(it.current, it.total)
        }
        // Only sets the flag; no notifyDataSetChanged is called here, unlike the status observer.
        roomViewModel.micState.observe(this) { state: RoomMicStatusBean? ->
            playerListAdapter.isPlaying = state?.onMic == true
        }
        // Any value other than true, including false or null, closes the dialog with allowRestore
        // false, so the floating player is not shown.
        musicPlayerViewModel.closeEvent.observe(this) {
            if (it != true) {
                dismissWithBottomAnim(false)
            }
        }

        ViewClickUtils.click(binding.tvAddMusic, 500L) {
            dismissVolumePopup()
            ARouter.getInstance().build("/model_room/ChooseMusicActivity").navigation()
        }

        // The listener gets this dialog and reaches the player view model through musicViewModel.
        playerListAdapter.setOnItemChildClickListener(MusicListItemClickListener(this))

        binding.musicPlayerControlView.apply {
            // Only the user actions below are handled; the playback callbacks are left empty.
            musicPlayerListener = object : MusicPlayControlView.PlayerListener {
                override fun onProgressUpdate(current: Long, duration: Long) {}
                override fun onStateChanged(state: MusicPlayState) {}
                override fun onDurationChanged(duration: Long) {}
                override fun onCompletion() {}
                override fun onError(message: String) {}

                override fun onPrevMusic() {
                    if (roomViewModel.micState.value?.onMic == true) {
                        dismissVolumePopup()
                        musicPlayerViewModel.playPrevious()
                    } else {
                        ToastUtils.show(R.string.voiceroom_toast_opera_after_up_mic)
                    }
                }

                // The Boolean result reports whether the toggle was carried out: false whenever
                // the user is not on mic, after a toast.
                override fun onSwitchClick(isPlaying: Boolean): Boolean {
                    return if (roomViewModel.micState.value?.onMic == true) {
                        musicPlayerViewModel.setPlaying(isPlaying)
                        true
                    } else {
                        ToastUtils.show(R.string.voiceroom_toast_opera_after_up_mic)
                        false
                    }
                }

                // A second tap on the volume icon closes the open popup instead of rebuilding it.
                override fun onVolumeClick() {
                    if (volumePopup?.isShowing == true) {
                        dismissVolumePopup()
                        return
                    }
                    val anchorView = binding.musicPlayerControlView.binding.ivVolume
                    val density = resources.displayMetrics.density
                    val popupWidthPx = (popupOffsetDp * density).toInt()
                    // The slider is a fixed 38 by 116 dp; at density 2 that is 76 by 232 px.
                    val popupHeightPx = (116 * density).toInt()

                    // The slider and its container outlive the popup; only the PopupWindow itself
                    // is recreated after dismissVolumePopup nulls it.
                    if (volumeControl == null) {
                        val context = requireContext()
                        volumeControl = VolumeControlView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(popupWidthPx, popupHeightPx)
                            onValueChangeListener = { value -> musicPlayerViewModel.setVolume(value) }
                        }
                    }
                    if (volumePopupContainer == null) {
                        val context = requireContext()
                        volumePopupContainer = LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            addView(volumeControl)
                        }
                    }
                    if (volumePopup == null) {
                        volumePopup = PopupWindow(
                            volumePopupContainer,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true
                        ).apply {
                            isOutsideTouchable = true
                            isTouchable = true
                            isFocusable = true
                            // A background drawable is set together with outside-touchable, so a
                            // touch outside the popup can close it.
                            setBackgroundDrawable(resources.getColor(R.color.transparent, null).let { color ->
                                ColorDrawable(color)
                            })
                            elevation = 1f
                            setOnDismissListener(DismissListener(this@RoomMusicPlayerDialog, 5))
                        }
                    }
                    // volumeControl was created above if missing; the elvis return only narrows
                    // the type.
                    val volumeView = volumeControl ?: return
                    // The slider opens at the last known status value, or 0 before any status has
                    // arrived.
                    val currentVolume = musicPlayerViewModel.playerStatus.value?.progressUpdateInterval ?: 0
                    volumeView.setVolumeValue(currentVolume)
                    // Both views are measured with UNSPECIFIED specs because the popup is
                    // WRAP_CONTENT and the offsets below need its real size before it is shown.
                    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    volumeView.measure(unspecified, unspecified)
                    volumePopupContainer?.apply {
                        measure(unspecified, unspecified)
                        val measuredWidth = measuredWidth
                        val measuredHeight = measuredHeight
                        // Centres the popup over the icon: a 96 px icon and a 114 px popup give
                        // (96 - 114) / 2 = -9.
                        val xOffset = (anchorView.width - measuredWidth) / 2
                        val offsetDp = popupOffsetDp * resources.displayMetrics.density
                        // Places the popup above the volume icon
                        val yOffset = -(measuredHeight + anchorView.height + offsetDp.toInt())
                        volumePopup?.apply {
                            // Any showing instance is closed so it can be shown again with the new
                            // size and offsets.
                            if (isShowing) {
                                dismiss()
                            }
                            contentView = volumePopupContainer
                            width = measuredWidth
                            height = measuredHeight
                            showAsDropDown(anchorView, xOffset, yOffset)
                        }
                    }
                }

                override fun onNextMusic() {
                    if (roomViewModel.micState.value?.onMic == true) {
                        dismissVolumePopup()
                        musicPlayerViewModel.playNext()
                    } else {
                        ToastUtils.show(R.string.voiceroom_toast_opera_after_up_mic)
                    }
                }

                // Seeking and mode changes do not check the mic state, unlike previous, next and
                // play/pause.
                override fun onSeek(progress: Int, max: Int) {
                    dismissVolumePopup()
                    musicPlayerViewModel.seekTo(progress, max)
                }

                override fun onPlayModeChanged(mode: MusicPlayMode) {
                    dismissVolumePopup()
                    musicPlayerViewModel.setPlayMode(mode)
                }
            }
        }
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_AUDIO; earlier versions ask for
        // READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(
            "android.permission.READ_MEDIA_AUDIO"
        ) else listOf("android.permission.READ_EXTERNAL_STORAGE")
        CommonUtils.setupAdapters(
            PermissionBuilder(this).request(permissions),
            MusicListItemClickListener(this)
        )
    }

    /**
     * Re-entry only lowers allowRestore. Otherwise it records the fragment manager and marks the
     * dialog as dismissing. With no decor view, or one already detached, it dismisses at once.
     * With an attached view it fades it and slides it down by its own height over 400 ms, then
     * calls dismissNow after the same delay.
     */
    fun dismissWithBottomAnim(allowRestore: Boolean) {
        if (dismissing) {
            if (!allowRestore) {
                this.allowRestore = false
            }
            return
        }
        this.allowRestore = allowRestore
        fragmentManager = runCatching { parentFragmentManager }.getOrNull()
        dismissing = true
        val dialog = dialog
        val window: Window? = dialog?.window
        val decorView = window?.decorView
        if (decorView != null) {
            if (!decorView.isAttachedToWindow) {
                dismissNow()
                return
            }
            // The popup is a separate window, so it is closed before the dialog animates away.
            dismissVolumePopup()
            decorView.animate()
                .alpha(0f)
                .translationY(decorView.height.toFloat())
                .setDuration(400L)
                .start()
            // lifecycleScope cancels this delay if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(400L)
                // Skips the dismiss if the fragment was already removed during the animation.
                if (!isAdded) return@launch
                dismissNow()
            }
        } else {
            dismissNow()
        }
    }

    fun dismissVolumePopup() {
        volumePopup?.dismiss()
        volumePopup = null
    }

    /**
     * Both public dismiss routes animate and allow the floating player to be restored.
     */
    override fun dismiss() {
        dismissWithBottomAnim(true)
    }

    override fun dismissAllowingStateLoss() {
        dismissWithBottomAnim(true)
    }

    /**
     * Opens the floating player at most once per instance, since floatingShown is never reset. If
     * the activity window exists, the handover is posted to its decor view as MallTask(fm, 7).
     * Only without that window is the dialog shown directly, and only when state is not saved and
     * no added fragment already has the tag.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!allowRestore || floatingShown) return
        // Falls back to a fresh parentFragmentManager lookup when no dismiss captured one, and
        // gives up if neither is available.
        val fm = fragmentManager ?: runCatching { parentFragmentManager }.getOrNull() ?: return
        // Set before posting, so a repeated onDismiss cannot queue a second handover.
        floatingShown = true
        val decorView = activity?.window?.decorView
        if (decorView != null) {
            decorView.post(MallTask(fm, 7))
            return
        }
        val existingDialog = fm.findFragmentByTag("/model_room/RoomFloatingMusicPlayerDialog")
        if (!fm.isStateSaved && (existingDialog == null || !existingDialog.isAdded)) {
            val floatingDialog = ARouter.getInstance()
                .build("/model_room/RoomFloatingMusicPlayerDialog")
                .navigation() as? DialogFragment
            floatingDialog?.show(fm, "/model_room/RoomFloatingMusicPlayerDialog")
        }
    }

    var floatingShown = false

    /**
     * Closes the popup window before the view goes away, so it is not left on screen.
     */
    override fun onDestroyView() {
        dismissVolumePopup()
        super.onDestroyView()
    }

    /**
     * Calls the superclass directly because this class's own dismissAllowingStateLoss would start
     * the exit animation again.
     */
    override fun dismissNow() {
        dismissVolumePopup()
        super.dismissAllowingStateLoss()
    }

    /**
     * Builds the binding by hand. bgBlurView and tvTitle are checked but not passed to
     * RoomMusicBinding. When views are missing, the exception names the first one in the order
     * checked: with both rvMusic and vLine absent, it reports rvMusic.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RoomMusicBinding {
        // Inflated with no parent, so the root's own layout_ attributes from the XML are not
        // applied.
        val root = inflater.inflate(R.layout.dialog_room_music_player, null, false)
        val bgBlurView = root.findViewById<ImageView>(R.id.bgBlurView)
        val musicDiscViewSvga = root.findViewById<MySvgaImageView>(R.id.musicDiscViewSvga)
        val musicPlayerControlView = root.findViewById<MusicPlayControlView>(R.id.musicPlayerControlView)
        val rvMusic = root.findViewById<FadeEdgeRecyclerView>(R.id.rvMusic)
        val tvAddMusic = root.findViewById<TextView>(R.id.tvAddMusic)
        val tvTitle = root.findViewById<TextView>(R.id.tvTitle)
        val vLine = root.findViewById<View>(R.id.vLine)
        if (bgBlurView != null && musicDiscViewSvga != null && musicPlayerControlView != null && rvMusic != null && tvAddMusic != null && tvTitle != null && vLine != null) {
            return RoomMusicBinding(
                root as ConstraintLayout,
                musicDiscViewSvga,
                musicPlayerControlView,
                rvMusic,
                tvAddMusic,
                vLine
            )
        }
        val missingId = when {
            bgBlurView == null -> R.id.bgBlurView
            musicDiscViewSvga == null -> R.id.musicDiscViewSvga
            musicPlayerControlView == null -> R.id.musicPlayerControlView
            rvMusic == null -> R.id.rvMusic
            tvAddMusic == null -> R.id.tvAddMusic
            tvTitle == null -> R.id.tvTitle
            else -> R.id.vLine
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** Creates the player view model once and binds it to the room service of the hosting [RoomActivity]. */
    private class MusicPlayerViewModelLazy(private val fragment: Fragment) : Lazy<RoomMusicPlayerViewModel> {
        private var cachedViewModel: RoomMusicPlayerViewModel? = null

        override val value: RoomMusicPlayerViewModel
            get() {
                // Needs a RoomActivity host on every access, cached or not; any other host fails
                // the cast.
                val activity = fragment.requireActivity() as RoomActivity
                var vm = cachedViewModel
                if (vm == null) {
                    vm = createViewModel(activity)
                    cachedViewModel = vm
                }
                return vm
            }

        override fun isInitialized(): Boolean = cachedViewModel != null

        private fun createViewModel(activity: RoomActivity): RoomMusicPlayerViewModel {
            // Scoped to this fragment's own store, unlike RoomViewModel, which is shared with the
            // activity.
            val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.defaultViewModelProviderFactory).get(RoomMusicPlayerViewModel::class.java)
            // Uses viewLifecycleOwner, so the first access must come while the fragment has a
            // view. The binder follows serviceLiveData and is cleared whenever it emits null.
            activity.getViewModel().serviceLiveData.observe(fragment.viewLifecycleOwner) { eltaDex ->
                if (eltaDex == null) {
                    viewModel.clearBinder()
                } else {
                    viewModel.bind(eltaDex)
                }
            }
            return viewModel
        }
    }
}
