/*
 * A music control panel that inflates view_music_player_panel, finds its eight child views by id
 * and wraps them in a binding. Taps on play/pause, previous, next, mode and volume, and seek-bar
 * releases, are passed on to a PlayerListener. The view keeps only the playing flag and the play
 * mode, each shown by an icon. The player's state comes back from outside through setPlayStatus,
 * setPlayMode, setProgress and setVolumeValue, which update the views without calling the
 * listener.
 */
package com.base.common.widget.musiccontrol

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.media.MusicPlayState
import com.base.common.utils.DateUtils2
import com.base.common.utils.ViewUtils
import com.base.common.view.videoPhotoView.ClickUtils
import com.cheers.samer.R
import valretec.ItemChatUserInfoBinding
import views.ViewFinder as ViewHelper
/**
 * 音乐播放进度条，
 * 可以控制音乐暂停播放与播放的进度
 * 设置进度条时长的api
 */
class MusicPlayControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0

) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Changed only by setPlayStatus; the play button sends its opposite to the listener as the
     * wanted state.
     */
    private var playing = false

    /**
     * Its starting value is not applied to the mode icon until setPlayMode is called.
     */
    private var playMode: MusicPlayMode = MusicPlayMode.AllCycle

    /**
     * Renames the generated setter on the JVM so it does not clash with the explicit
     * setMusicPlayerListener below, which has the same signature.
     */
    @set:JvmName("assignMusicPlayerListener")
    var musicPlayerListener: PlayerListener? = null

    /**
     * Built by hand in init from views looked up by id, not inflated through the binding class.
     */
    val binding: ItemChatUserInfoBinding

    fun setMusicPlayerListener(listener: PlayerListener?) {
        musicPlayerListener = listener
    }

    init {
        // Inflated without attaching, then added, so the panel root is this FrameLayout's only
        // child.
        val root = LayoutInflater.from(context).inflate(R.layout.view_music_player_panel, this, false)
        addView(root)
        // Each lookup throws a NullPointerException naming the resource if the id is missing, so
        // the layout must contain all eight ids.
        val ivPlayAndPause = ViewHelper.findChildViewById(R.id.ivPlayAndPause, root) as ImageView?
            ?: throw missingViewException(root, R.id.ivPlayAndPause)
        val ivPlayMode = ViewHelper.findChildViewById(R.id.ivPlayMode, root) as ImageView?
            ?: throw missingViewException(root, R.id.ivPlayMode)
        val ivPlayNextMusic = ViewHelper.findChildViewById(R.id.ivPlayNextMusic, root) as ImageView?
            ?: throw missingViewException(root, R.id.ivPlayNextMusic)
        val ivPlayPreviousMusic = ViewHelper.findChildViewById(R.id.ivPlayPreviousMusic, root) as ImageView?
            ?: throw missingViewException(root, R.id.ivPlayPreviousMusic)
        val ivVolume = ViewHelper.findChildViewById(R.id.ivVolume, root) as ImageView?
            ?: throw missingViewException(root, R.id.ivVolume)
        val seekbarMusicProgress = ViewHelper.findChildViewById(R.id.seekbarMusicProgress, root) as SeekBar?
            ?: throw missingViewException(root, R.id.seekbarMusicProgress)
        val tvCurrentProgressTime = ViewHelper.findChildViewById(R.id.tvCurrentProgressTime, root) as TextView?
            ?: throw missingViewException(root, R.id.tvCurrentProgressTime)
        val tvTotalTime = ViewHelper.findChildViewById(R.id.tvTotalTime, root) as TextView?
            ?: throw missingViewException(root, R.id.tvTotalTime)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        binding = ItemChatUserInfoBinding(
            root as ConstraintLayout,
            ivPlayAndPause,
            ivPlayMode,
            ivPlayNextMusic,
            ivPlayPreviousMusic,
            ivVolume,
            seekbarMusicProgress,
            tvCurrentProgressTime,
            tvTotalTime
        )
        //播放
        ClickUtils.throttleClick(binding.ivPlayAndPause, 500L, block = {
            musicPlayerListener?.onSwitchClick(!playing)?.also {
                // The icon flips only if the listener returns true; with no listener set, the tap
                // changes nothing.
                if (it) {
                    setPlayStatus(!playing)
                }
            }
        })
        ClickUtils.throttleClick(binding.ivPlayPreviousMusic, 500L, block = {
            musicPlayerListener?.onPrevMusic()
        })
        ClickUtils.throttleClick(binding.ivPlayNextMusic, 500L, block = {
            musicPlayerListener?.onNextMusic()
        })
        //点击修改播放模式
        binding.ivPlayMode.setOnClickListener {
            // Steps AllCycle → Random → SingleCycle → AllCycle, updates the icon first, then
            // reports the new mode.
            setPlayMode(
                when (playMode) {
                    MusicPlayMode.AllCycle -> MusicPlayMode.Random
                    MusicPlayMode.Random -> MusicPlayMode.SingleCycle
                    MusicPlayMode.SingleCycle -> MusicPlayMode.AllCycle
                }
            )
            musicPlayerListener?.onPlayModeChanged(playMode)
        }
        //点击修改播放声音
        binding.ivVolume.setOnClickListener {
            musicPlayerListener?.onVolumeClick()
        }
        // Seeks reach the listener only when a drag ends; see SeekBarProgressListener.
        binding.seekbarMusicProgress.setOnSeekBarChangeListener(SeekBarProgressListener(this))
    }

    /**
     * Returns rather than throws, so each lookup can use it after ?: throw.
     */
    private fun missingViewException(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Does not call the listener, so a player can report its state here without starting a new
     * switch request.
     */
    fun setPlayStatus(playing: Boolean) {
        this.playing = playing
        binding.ivPlayAndPause.setImageResource(
            if (playing) {
                R.mipmap.ic_control_music_pause
            } else {
                R.mipmap.ic_control_music_play
            }
        )
    }

    fun setPlayMode(playMode: MusicPlayMode) {
        this.playMode = playMode
        binding.ivPlayMode.setImageResource(
            when (playMode) {
                MusicPlayMode.AllCycle -> R.mipmap.ic_control_music_loop_all
                MusicPlayMode.Random -> R.mipmap.ic_control_music_random
                MusicPlayMode.SingleCycle -> R.mipmap.ic_control_music_loop_one
            }
        )
    }

    /**
     * 更新 进度时间
     */
    fun setProgress(progress: Long, duration: Long) {
        // Inputs are in milliseconds and are cut to whole seconds for the labels; e.g. 125_500 ms
        // becomes 125.
        binding.tvCurrentProgressTime.text =
            DateUtils2.formatElapsedHms(progress / DateUtils.SECOND_IN_MILLIS)
        binding.tvTotalTime.text =
            DateUtils2.formatElapsedHms(duration / DateUtils.SECOND_IN_MILLIS)
        // When duration is positive, the seek bar's max becomes the duration in milliseconds, so
        // onSeek values are in milliseconds. When it is zero or negative, max stays as it was and
        // progress resets to 0.
        if (duration > 0) {
            binding.seekbarMusicProgress.max = duration.toInt()
            binding.seekbarMusicProgress.progress = progress.toInt()
        } else {
            binding.seekbarMusicProgress.progress = 0
        }
    }

    /**
     * 设置音量大小
     */
    fun setVolumeValue(value: Int) {
        // Zero or a negative value shows the muted icon.
        binding.ivVolume.setImageResource(
            if (value > 0) R.mipmap.ic_control_music_volume else R.mipmap.ic_control_music_volume_close
        )
    }

    fun setMusicDiscViewStatus(visible: Boolean) {
    }

    /**
     * 控制是否显示控制器
     */
    fun setControllerVisitable(visible: Boolean) {
        ViewUtils.setVisibleOrGone(this, visible)
    }

    /**
     * onSwitchClick gets the wanted state and returns whether to apply it; onSeek gets progress in
     * seek-bar units out of max.
     */
    interface PlayerListener {
        /**
         * 播放完毕
         */
        fun onCompletion()

        /**
         * 播放失败
         */
        fun onError(errMessage: String)

        /**
         * 播放进度
         */
        fun onProgressUpdate(progress: Long, duration: Long)

        /**
         * 音频时长
         */
        fun onDurationChanged(duration: Long)

        /**
         * 播放状态
         */
        fun onStateChanged(state: MusicPlayState)

        /**
         * 拖拽进度
         */
        fun onSeek(progress: Int, max: Int)

        /**
         * 播放模式改变
         */
        fun onPlayModeChanged(playMode: MusicPlayMode)

        /**
         * 播放下一首
         */
        fun onNextMusic()

        /**
         * 播放和暂停状态改变
         */
        fun onSwitchClick(playExpect: Boolean): Boolean

        /**
         * 点击声音按钮
         */
        fun onVolumeClick()

        /**
         * 切换上一首
         */
        fun onPrevMusic()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
