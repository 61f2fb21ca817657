package player

import com.model.room.bean.MusicMediaPlayerState
import com.model.room.bean.MusicPlayerStatusBean

/**
 * @Description 音乐播放器基类
 */
abstract class BaseMusicPlayer(val mCurrentMusicStatus: MusicPlayerStatusBean) {
    /** 回调接口 */
    var listener: Listener? = null

    /**
     * 音乐播放器回调
     */
    interface Listener {
        /** 状态改变 */
        fun onStateChanged(state: MusicMediaPlayerState)

        /** 进度更新 */
        fun onProgress(totalTime: Long, progress: Long)
    }
}
