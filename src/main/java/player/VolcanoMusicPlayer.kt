/*
 * Adapts the RTC engine's media player with id 0 to the BaseMusicPlayer listener. The init block
 * registers an event handler. Progress events are forwarded along with the player's total
 * duration. State events are stored in playerState, mapped through stateMap and then reported. The
 * listener can be set after construction, and any event that arrives while it is null is dropped.
 */
package player

import com.blankj.utilcode.util.LogUtils
import com.model.room.bean.MusicMediaPlayerState
import com.model.room.bean.MusicPlayerStatusBean
import com.model.room.utils.volcano.VolcanoEngineRoomUtils
import com.ss.bytertc.engine.IMediaPlayerEventHandler
import com.ss.bytertc.engine.audio.IMediaPlayer
import com.ss.bytertc.engine.data.PlayerError
import com.ss.bytertc.engine.data.PlayerState

/**
 * @Description 火山音乐播放器
 */
class VolcanoMusicPlayer(currentMusicStatus: MusicPlayerStatusBean) :
    BaseMusicPlayer(currentMusicStatus) {
    /** 标记 */
    val tag: String = "VolcanoMusicPlayerImpl"

    /** 当前播放状态 */
    var playerState: PlayerState = PlayerState.IDLE

    /** 状态映射表 */
    val stateMap = mapOf(
        PlayerState.IDLE to MusicMediaPlayerState.NO_PLAY,
        PlayerState.FAILED to MusicMediaPlayerState.NO_PLAY,
        PlayerState.STOPPED to MusicMediaPlayerState.NO_PLAY,
        PlayerState.PRELOADED to MusicMediaPlayerState.PLAYING,
        PlayerState.OPENED to MusicMediaPlayerState.PLAYING,
        PlayerState.PLAYING to MusicMediaPlayerState.PLAYING,
        PlayerState.PAUSED to MusicMediaPlayerState.PAUSING,
        PlayerState.FINISHED to MusicMediaPlayerState.PLAY_ENDED
    )

    /** 播放器 */
    val mediaPlayer: IMediaPlayer =
        VolcanoEngineRoomUtils.rtcEngine.getMediaPlayer(0)

    /**
     * Runs after the property initializers above, so mediaPlayer and stateMap already exist when
     * the handler is registered.
     */
    init {
        mediaPlayer.setEventHandler(object : IMediaPlayerEventHandler {
            override fun onMediaPlayerPlayingProgress(playerId: Int, progress: Long) {
                // Read from the player on every progress event instead of being cached.
                val totalTime = mediaPlayer.totalDuration
                //回调进度
                listener?.onProgress(totalTime, progress)
                LogUtils.i(tag, "totalTime = $totalTime , progress = $progress")
            }

            override fun onMediaPlayerStateChanged(
                playerId: Int,
                state: PlayerState,
                error: PlayerError?
            ) {
                LogUtils.d(tag, "playerId = $playerId , state = $state, error = $error")
                // Stored before the lookup, so playerState holds the raw engine state even when it
                // has no mapping.
                playerState = state
                // Several engine states map to one value: IDLE, FAILED and STOPPED all report
                // NO_PLAY, and PRELOADED and OPENED already report PLAYING.
                val musicState = stateMap[state]
                // An engine state missing from stateMap gives null and is not reported.
                if (musicState != null) {
                    //回调状态
                    listener?.onStateChanged(musicState)
                }
            }
        })
    }
}
