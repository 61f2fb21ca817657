/*
 * Previews the music the user has selected by playing it through the shared MusicPlayer singleton
 * and mirroring the player's state in a control view and a disc animation. initView checks that a
 * selection exists and sets up the control view from the activity-scoped ChooseMusicViewModel. It
 * then passes one listener object to both the control view and MusicPlayer.listeners, and starts
 * the first track through playItem. The view model's currentIndex, playMode and volume are the
 * shared state that the listener methods read and update. A volume popup is built on first use and
 * placed above the volume icon; both dismiss paths unregister the listener and release the player.
 */
package com.model.room.ui.dialog.music

import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.media.MusicPlayState
import com.base.common.widget.musiccontrol.MusicPlayControlView
import com.base.common.widget.musiccontrol.MusicPlayMode
import com.base.common.widget.musiccontrol.MusicVolumeView
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.viewmodel.ChooseMusicViewModel
import app.ui.binding.MusicPlayBinding
import music.MusicItem
import java.io.IOException
import kotlin.ranges.coerceIn

/**
 * Registers the dialog under this router path so it can be opened by path rather than by class.
 */
@Route(path = "/model_room/MusicPreviewDialog")
class MusicPreviewDialog : BaseDialogFragment<MusicPlayBinding>() {

    /**
     * Scoped to the host activity, so the selected list, index, mode and volume set elsewhere in
     * that activity are seen and changed here.
     */
    private val viewModel: ChooseMusicViewModel by activityViewModels()

    /**
     * The popup's views are created once and reused; only popupWindow is rebuilt after each
     * dismissal.
     */
    private var volumePopupView: MusicVolumeView? = null
    var popupWindow: PopupWindow? = null
    private var popupContainer: LinearLayout? = null
    /**
     * Extra gap in dp that the popup is lifted above the volume icon, added on top of the icon and
     * popup heights.
     */
    private val popupYOffsetDp = 38
    /**
     * Set once and never cleared, so a second call to the overridden dismissAllowingStateLoss does
     * nothing.
     */
    private var isDismissing = false

    override fun getDialogHeight() = 80
    override fun getThemeResId(): Int = R.style.VoiceRoomMusicPreviewDialogStyle
    override fun isCancelableOnTouchOutside(): Boolean = true

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): MusicPlayBinding {
        return MusicPlayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // With nothing selected, the dialog closes before any listener is registered; calling
        // super skips this class's teardown override.
        if (viewModel.selectedMusicList.isEmpty()) {
            ToastUtils.show(R.string.voiceroom_text_please_select)
            super.dismissAllowingStateLoss()
            return
        }
        // Each time the view is set up, preview starts again from the first selected track.
        viewModel.currentIndex = 0
        binding.musicPlayerControlView.setMusicPlayerListener(playerListener)
        binding.musicPlayerControlView.setPlayMode(viewModel.playMode)
        binding.musicPlayerControlView.setVolumeValue(viewModel.volume)
        // The check stops a repeated initView from registering the same listener twice.
        MusicPlayer.instance().listeners.run {
            if (!contains(playerListener)) {
                add(playerListener)
            }
        }
        playItem(viewModel.getCurrentMusic())
    }

    private fun setPlayStatus(play: Boolean) {
        binding.musicPlayerControlView.setPlayStatus(play)
        if (play) {
            // The disc animation is reloaded from the asset each time playback switches on, then
            // started.
            binding.musicDiscViewSvga.loadSvgaAsset("room_music_big.svga")
            binding.musicDiscViewSvga.startAnimation()
            return
        }else{
            binding.musicDiscViewSvga.stopAnimation()
        }
    }

    private val playerListener: MusicPlayControlView.PlayerListener =
        object : MusicPlayControlView.PlayerListener {
            override fun onPrevMusic() {
                // For an empty list, current stays null and playItem shows the error toast.
                // Otherwise the index steps back and wraps: with 3 items, index 0 becomes 2.
                val current = viewModel.selectedMusicList.takeIf { it.isNotEmpty() }?.let {
                    val index = viewModel.currentIndex
                    viewModel.currentIndex = if (index <= 0) it.lastIndex else index - 1
                    viewModel.getCurrentMusic()
                }
                playItem(current)
            }

            // play is the requested state. Every path returns true.
            override fun onSwitchClick(play: Boolean): Boolean {
                if (play) {
                    dismissVolumePopup()
                    val player = MusicPlayer.instance()
                    val state = player.getState()
                    when (state) {
                        // A request to play while already playing changes nothing.
                        MusicPlayState.PLAYING -> return true
                        MusicPlayState.PAUSED -> {
                            player.getMediaPlayer()?.run {
                                // The state is read again inside run, so the player is started
                                // only if it is still paused.
                                if (player.getState() == MusicPlayState.PAUSED) {
                                    start()
                                    player.setState(MusicPlayState.PLAYING)
                                    // Pausing clears prepared and removes progressRunnable, so
                                    // this posts the progress updates again exactly once on
                                    // resume.
                                    if (!player.prepared) {
                                        player.prepared = true
                                        player.handler.post(player.progressRunnable)
                                    }
                                }
                            }
                        }

                        else -> {
                            // In any state other than playing or paused, the current track is
                            // loaded from scratch.
                            playItem(viewModel.getCurrentMusic())
                        }
                    }
                } else {
                    val player = MusicPlayer.instance()
                    player.getMediaPlayer()?.run {
                        // Pausing only happens when MediaPlayer reports it is playing; otherwise
                        // the tap leaves the player as it is.
                        if (isPlaying) {
                            pause()
                            player.setState(MusicPlayState.PAUSED)
                            player.prepared = false
                            player.handler.removeCallbacks(player.progressRunnable)
                        }
                    }
                }
                return true
            }

            override fun onNextMusic() {
                val next = viewModel.selectedMusicList.takeIf { it.isNotEmpty() }?.let {
                    // Wraps with modulo: with 3 items, index 2 becomes 0.
                    viewModel.currentIndex = (viewModel.currentIndex + 1) % it.size
                    viewModel.getCurrentMusic()
                }
                playItem(next)
            }

            override fun onProgressUpdate(currentPosition: Long, duration: Long) {
                // Player callbacks can arrive after the fragment is detached or its view is gone;
                // in that case the binding is not touched.
                if (!isAdded || view == null) return
                binding.musicPlayerControlView.setProgress(currentPosition, duration)
            }

            override fun onStateChanged(state: MusicPlayState) {
                if (!isAdded || view == null) return
                when (state) {

                    MusicPlayState.PLAYING -> {
                        setPlayStatus(true)
                    }

                    else -> {
                        setPlayStatus(false)
                    }
                }
            }


            override fun onError(error: String) {
                if (!isAdded || view == null) return
                setPlayStatus(false)
                dismissVolumePopup()
                ToastUtils.show(R.string.voiceroom_text_game_error)
                return
            }

            override fun onSeek(position: Int, max: Int) {
                // A zero or negative max is ignored. Otherwise position goes straight to
                // MediaPlayer.seekTo as milliseconds, and max is not used again.
                if (max <= 0) return
                dismissVolumePopup()
                MusicPlayer.instance().run {
                    getMediaPlayer()?.let { mediaPlayer ->
                        val state = getState()
                        // Seeking is only possible once the player has been prepared
                        if (state == MusicPlayState.PLAYING || state == MusicPlayState.PAUSED) {
                            try {
                                // Exceptions thrown by seekTo are only printed, so a failed seek
                                // leaves playback where it was.
                                mediaPlayer.seekTo(position)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            override fun onPlayModeChanged(playMode: MusicPlayMode) {
                // Only saved to the view model; onCompletion reads it when the current track ends.
                viewModel.playMode = playMode
            }

            override fun onCompletion() {
                val next = viewModel.selectedMusicList.takeIf { it.isNotEmpty() }?.let {
                    // Chooses the next index from the play mode. For example, AllCycle with 4
                    // items at index 3 goes to 0. Random may pick the same index again.
                    when (viewModel.playMode) {
                        // SingleCycle keeps the same index, so the finished track is played again.
                        MusicPlayMode.SingleCycle -> viewModel.currentIndex
                        MusicPlayMode.AllCycle -> (viewModel.currentIndex + 1) % it.size
                        MusicPlayMode.Random -> it.indices.random()
                    }.also { viewModel.currentIndex = it }
                    viewModel.getCurrentMusic()
                }
                playItem(next)
            }

            override fun onDurationChanged(duration: Long) {
                // Resets the shown position to 0 when a new duration is reported; unlike the other
                // callbacks, it does not check isAdded.
                binding.musicPlayerControlView.setProgress(0, duration)
            }

            override fun onVolumeClick() {
                // A second tap on the volume icon closes the popup that is open.
                if (popupWindow?.isShowing == true) {
                    dismissVolumePopup()
                    return
                }

                val anchorView = binding.musicPlayerControlView.binding.ivVolume
                // Converts dp to pixels. At density 3, the popup is 114 by 348 px.
                val popupWidth = (38 * resources.displayMetrics.density).toInt()
                val popupHeight = (116 * resources.displayMetrics.density).toInt()

                if (volumePopupView == null) {
                    volumePopupView = MusicVolumeView(requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            popupWidth,
                            popupHeight
                        )
                        // The slider value is treated as 0–100 and mapped to the MediaPlayer gain
                        // range. For example, 50 becomes 0.5, and 120 is clamped to 1.0.
                        onValueChangeListener = { value ->
                            viewModel.volume = value
                            MusicPlayer.instance().run {
                                val volume = (value / 100f).coerceIn(0f, 1f)
                                getMediaPlayer()?.setVolume(volume, volume)
                            }
                            binding.musicPlayerControlView.setVolumeValue(value)
                        }
                    }
                }

                if (popupContainer == null) {
                    popupContainer = LinearLayout(requireContext()).apply {
                        orientation = LinearLayout.VERTICAL
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // The volume view is added to this container once, when the container is
                        // first created.
                        addView(volumePopupView)
                    }
                }

                if (popupWindow == null) {
                    popupWindow = PopupWindow(
                        popupContainer,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    ).apply {
                        isOutsideTouchable = true
                        isTouchable = true
                        isFocusable = true
                        setBackgroundDrawable(
                            ColorDrawable(
                                resources.getColor(
                                    R.color.transparent,
                                    null
                                )
                            )
                        )
                        elevation = 1f
                        // Clearing the field when the popup closes makes the next tap build a new
                        // PopupWindow around the same container.
                        setOnDismissListener { popupWindow = null }
                    }
                }

                volumePopupView?.setVolumeValue(viewModel.volume)
                // The views are measured with UNSPECIFIED specs so their natural size is known
                // before the popup is shown and before its width and height are set.
                volumePopupView?.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                popupContainer?.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                // Centers the popup on the icon. With an icon 90 px wide and a popup 114 px wide,
                // the offset is -12.
                val xOffset = (anchorView.width - popupContainer!!.measuredWidth) / 2
                // showAsDropDown places the popup below the anchor, so this negative offset lifts
                // it above. At density 3 with a 348 px popup and a 90 px icon, the offset is
                // -(348+90+114) = -552.
                val yOffset =
                    -(popupContainer!!.measuredHeight + anchorView.height + (popupYOffsetDp * resources.displayMetrics.density).toInt())

                popupWindow?.run {
                    if (isShowing) dismiss()
                    contentView = popupContainer
                    width = popupContainer!!.measuredWidth
                    height = popupContainer!!.measuredHeight
                    showAsDropDown(anchorView, xOffset, yOffset)
                }
            }
        }

    override fun dismissAllowingStateLoss() {
        // The flag lets the listener removal and player release run only once, even if dismiss is
        // requested again.
        if (isDismissing) return
        isDismissing = true
        dismissVolumePopup()
        // The listener is removed before release, so the shared player stops calling into this
        // dialog.
        MusicPlayer.instance().listeners.remove(playerListener)
        MusicPlayer.instance().release()
        super.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Repeats the teardown for cases where the view is destroyed without going through the
        // override above.
        dismissVolumePopup()
        MusicPlayer.instance().listeners.remove(playerListener)
        MusicPlayer.instance().release()
        super.onDestroyView()
    }

    private fun dismissVolumePopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun playItem(item: MusicItem?) {
        if (item == null) {
            dismissVolumePopup()
            ToastUtils.show(R.string.voiceroom_text_game_error)
            return
        }
        MusicPlayer.instance().run {
            // Maps the stored 0–100 volume to 0–1 and applies it to any existing player before the
            // track is switched.
            val volume = (viewModel.volume / 100f).coerceIn(0f, 1f)
            getMediaPlayer()?.setVolume(volume, volume)
            // Holds the new MediaPlayer until setMediaPlayer takes it over, so a failure in
            // setDataSource or the steps after it can still release it.
            var pending: MediaPlayer? = null
            try {
                // When the same track is paused, it resumes from its current position instead of
                // restarting.
                if (currentItem?.id == item.id && getState() == MusicPlayState.PAUSED) {
                    getMediaPlayer()?.run {
                        if (getState() == MusicPlayState.PAUSED) {
                            start()
                            setState(MusicPlayState.PLAYING)
                            if (!prepared) {
                                prepared = true
                                handler.post(progressRunnable)
                            }
                        }
                    }
                    return
                }
                // Any earlier player is released before the state moves to PREPARING for the new
                // item.
                release()
                currentItem = item
                setState(MusicPlayState.PREPARING)
                // Gives the player music content type and media usage attributes.
                val player = MediaPlayer().also { pending = it }.apply {
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    )
                    if (item.isOnline()) {
                        setDataSource(item.path)
                    } else {
                        setDataSource(item.path)
                    }
                    setVolume(volume, volume)
                    // Each callback object receives the MusicPlayer instance, so preparation,
                    // completion, errors and buffering are handled there and not in this dialog.
                    setOnPreparedListener(MusicPreparedListener(this@run))
                    setOnCompletionListener(MusicCompletionListener(this@run))
                    setOnErrorListener(MusicErrorListener(this@run))
                    setOnBufferingUpdateListener(MusicBufferingListener(this@run))
                    // Returns before preparation finishes, so playback does not start inside this
                    // method.
                    prepareAsync() // 异步准备
                }
                // The new player is handed to MusicPlayer only after all setup calls have
                // succeeded.
                setMediaPlayer(player)
            } catch (e: IOException) {
                pending?.release()
                setState(MusicPlayState.ERROR)
                notifyError("Failed to load music: ${e.message}")
            } catch (e: Exception) {
                pending?.release()
                setState(MusicPlayState.ERROR)
                notifyError("Unexpected error: ${e.message}")
            }
        }
    }
}
