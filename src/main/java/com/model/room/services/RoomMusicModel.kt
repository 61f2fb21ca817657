/*
 * Keeps a room's local music list and plays its songs through a media player, publishing list,
 * status and progress changes through the RxCallback fields. onCreate must run first: it attaches
 * the player listener, registers for EventBus list events, subscribes to the room service's
 * callbacks and loads the list from the database. The list in musicList and the shared
 * playerStatus object are changed both from coroutines on mScope and from player listener
 * callbacks. When a song ends, the listener picks the next one by play mode. Songs whose files are
 * missing are dropped from memory and the database, and the current song is stopped if it was
 * among them.
 */
package com.model.room.services

import roombase.BaseRoomService as BaseModel
import com.base.common.base.app.BaseApplication
import com.base.common.utils.RxCallback
import com.base.common.widget.musiccontrol.MusicPlayMode
import com.base.database.LocalDatabase
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.blankj.utilcode.util.LogUtils
import com.model.room.bean.MusicMediaPlayerState
import com.model.room.bean.MusicPlayerStatusBean
import com.model.room.bean.MusicProgressBean
import com.model.room.bean.PlayerStatusRecord
import com.ss.bytertc.engine.data.AudioMixingType
import com.ss.bytertc.engine.data.MediaPlayerConfig
import entity.LocalMusic as MusicBean
import event.MusicListEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.BaseMusicPlayer
import player.VolcanoMusicPlayer as MusicPlayer
import storage.MmkvUtils

class RoomMusicModel : BaseModel() {
    /**
     * Lazy, so the database is opened only on first use by a list operation.
     */
    private val musicDao by lazy {
        LocalDatabase.getInstance(BaseApplication.instance).musicDao()
    }

    /**
     * In-memory copy of the database rows whose files exist; playNext, playPrevious and playMusic
     * only pick songs from here.
     */
    val musicList = ArrayList<MusicBean>()

    val musicListCallback = RxCallback<List<MusicBean>>()

    val playerStatus: MusicPlayerStatusBean

    val musicPlayer: MusicPlayer

    val playerStatusCallback = RxCallback<MusicPlayerStatusBean>()

    val progressCallback = RxCallback<MusicProgressBean>()

    val readyCallback = RxCallback<Boolean>()

    init {
        // If no record is stored, the status keeps the defaults from MusicPlayerStatusBean.
        val status = MusicPlayerStatusBean()
        //获取列表保存的播放模式和播放进度刷新间隔
        val currentStatus = MmkvUtils.getObject(
            "VoiceRoomMusicPlayerStatus",
            PlayerStatusRecord::class.java
        )
        currentStatus?.let { status1 ->
            val playMode =
                when (status1.playerMode) {
                    // Stored codes 0, 1 and 2 map to the three modes; any other code, e.g. 5,
                    // falls back to AllCycle.
                    0 -> MusicPlayMode.AllCycle
                    1 -> MusicPlayMode.Random
                    2 -> MusicPlayMode.SingleCycle
                    else -> MusicPlayMode.AllCycle
                }
            status.playMode = playMode
            MmkvUtils.putObject(
                PlayerStatusRecord(status.progressUpdateInterval, status.playMode.code),
                "VoiceRoomMusicPlayerStatus",
            )

            // The stored volumeValue becomes progressUpdateInterval, and the record is written
            // back with both values; playMusic later passes this value to setVolume.
            status.progressUpdateInterval = status1.volumeValue
            MmkvUtils.putObject(
                PlayerStatusRecord(status.progressUpdateInterval, status.playMode.code),
                "VoiceRoomMusicPlayerStatus",
            )
        }
        playerStatus = status
        musicPlayer =
            MusicPlayer(playerStatus)
    }


    val playerListener =
        object : BaseMusicPlayer.Listener {
            override fun onProgress(totalTime: Long, progress: Long) {
                // The same musicProgress object is updated in place and posted on every tick.
                playerStatus.musicProgress.currentTime = progress
                playerStatus.musicProgress.totalTime = totalTime
                progressCallback.post(playerStatus.musicProgress)
            }

            override fun onStateChanged(state: MusicMediaPlayerState) {
                // Status is posted only on a real change; playMusic resets playStatus to NO_PLAY
                // without posting, so the player's next state differs and gets posted.
                if (state != playerStatus.playStatus) {
                    playerStatus.playStatus = state
                    playerStatusCallback.post(playerStatus)
                }
                when (state) {
                    MusicMediaPlayerState.STOP -> {
                        // A stop clears the progress so the UI does not keep showing the last
                        // position.
                        playerStatus.musicProgress.currentTime = 0
                        playerStatus.musicProgress.totalTime = 0
                        progressCallback.post(playerStatus.musicProgress)
                    }

                    MusicMediaPlayerState.PLAY_ENDED -> {
                        // Random and AllCycle go on to another song; SingleCycle replays the
                        // current one from the start.
                        if (arrayOf(MusicPlayMode.Random, MusicPlayMode.AllCycle)
                                .contains(playerStatus.playMode)
                        ) {
                            playNext()
                        } else if (playerStatus.playMode == MusicPlayMode.SingleCycle) {
                            playerStatus.musicBean?.let { playMusic(it) }
                        }
                    }

                    else -> {}
                }
            }
        }

    /**
     * Runs on a background thread; any list event reloads the list without starting playback.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiverEvent(event: MusicListEvent) {
        refreshMusicList(false)
    }


    /**
     * 歌曲添加到第一位
     * @param music 歌曲信息
     */
    fun stickyMusic(music: MusicBean) {
        mScope.launch {
            // The new sort order sits one below the smallest stored one, e.g. smallest 3 gives 2;
            // with no rows the smallest is null, so the order is -1.
            val sort = (getMusicRepository().getMinSortOrder() ?: 0L) - 1
            // A copy with the same id and the new sort order, so updateMusic changes the stored
            // row rather than adding one.
            val musicClone = MusicBean(music.mediaId, music.musicPath, music.musicName,music.durationMs,  sort, music.id)
            getMusicRepository().let {
                it.updateMusic(musicClone)
                musicList.remove(music)
                // The copy is put at index 0 whether or not remove found the original.
                musicList.add(0, musicClone)
                musicListCallback.post(musicList)
            }
        }
    }

    fun moveToTop(music: MusicBean) = stickyMusic(music)

    /**
     * 歌曲播放
     * @param music 歌曲信息
     */
    fun playMusic(music: MusicBean) {
        // The song and NO_PLAY are recorded before the lookup, so they are set even when the id is
        // not in musicList and nothing plays.
        playerStatus.musicBean = music
        playerStatus.playStatus = MusicMediaPlayerState.NO_PLAY
        val music1 = musicList.firstOrNull { it.id == music.id }
        music1?.let { musicBean ->

            val onComplete: (success: Boolean) -> Unit = { success ->
                if (!success) {
                    playerStatus.playStatus = MusicMediaPlayerState.NO_PLAY
                    playerStatus.musicProgress.currentTime = 0
                    playerStatus.musicProgress.totalTime = 0
                    playerStatus.musicBean = null
                    playerStatusCallback.post(playerStatus)
                    filterNoExitMusic()
                }
            }

            val musicPlayer = musicPlayer
            // A playing song is stopped before the new file is opened.
            if (musicPlayer.stateMap[musicPlayer.playerState] == MusicMediaPlayerState.PLAYING) {
                musicPlayer.mediaPlayer.stop()
            }

            val config = MediaPlayerConfig()
            config.startPos = 0
            val open = musicPlayer.mediaPlayer.open(music.musicPath, config)
            // A non-zero result from open counts as failure, and the method returns before volume
            // or start are touched.
            if (open != 0) {
                onComplete(false)
                return
            }
            musicPlayer.mediaPlayer.setVolume(playerStatus.progressUpdateInterval, AudioMixingType.AUDIO_MIXING_TYPE_PLAYOUT_AND_PUBLISH)
            musicPlayer.mediaPlayer.start()
            // Reports the total duration with position 0 at once, before the first progress tick
            // comes in a second later.
            musicPlayer.listener?.onProgress(musicPlayer.mediaPlayer.totalDuration, 0)
            musicPlayer.mediaPlayer.setProgressInterval(1000)
            onComplete(true)
        }
    }

    /**
     * 播放上一首
     */
    fun playPrevious() {
        if (musicList.isEmpty()) {
            return
        }

        // Random picks any song except the current one unless only one song exists.
        val nextSong = when (playerStatus.playMode) {
            MusicPlayMode.Random -> {
                if (musicList.size == 1) {
                    musicList[0]
                } else {
                    musicList.filter { it != playerStatus.musicBean }.random()
                }
            }

            MusicPlayMode.AllCycle, MusicPlayMode.SingleCycle -> {
                // indexOf gives -1 when the current song is null or gone, so both -1 and 0 wrap to
                // the last song, e.g. index 0 in a list of 3 gives index 2.
                val currentIndex = musicList.indexOf(playerStatus.musicBean)
                val lastIndex = currentIndex - 1
                if (currentIndex <= 0) {
                    musicList.last()
                } else {
                    musicList[lastIndex]
                }
            }
        }
        // A missing file triggers a reload with auto-play, which then plays the next song rather
        // than the previous one; a null musicPath throws here.
        if (!File(nextSong.musicPath!!).isFile || !File(nextSong.musicPath!!).exists()) {
            refreshMusicList(true)
        } else {
            playMusic(nextSong)

        }
    }

    /**
     * 播放下一首
     */
    fun playNext() {
        if (musicList.isEmpty()) {
            return
        }

        val nextSong = when (playerStatus.playMode) {
            MusicPlayMode.Random -> {
                if (musicList.size == 1) {
                    musicList[0]
                } else {
                    musicList.filter { it != playerStatus.musicBean }.random()
                }
            }

            MusicPlayMode.AllCycle, MusicPlayMode.SingleCycle -> {
                // A song not found gives -1, so the next index is 0; the last index wraps, e.g.
                // index 2 in a list of 3 gives 3, which becomes 0.
                val currentIndex = musicList.indexOf(playerStatus.musicBean)
                val nextIndex = currentIndex + 1
                if (nextIndex >= musicList.size) {
                    musicList[0]
                } else {
                    musicList[nextIndex]
                }
            }
        }
        if (!File(nextSong.musicPath!!).isFile || !File(nextSong.musicPath!!).exists()) {
            refreshMusicList(true)
        } else {
            playMusic(nextSong)
        }
    }

    override fun onCreate() {
        // Set before any playback so the first player callbacks reach the listener.
        musicPlayer.listener = playerListener
        // The check keeps a second onCreate from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Each room callback is handled by a RoomMusicConsumer told apart by the number 0, 1 or 2;
        // the subscriptions go into disposables.
        roomService?.let { roomService ->
            roomService.playMusicCallback?.let {
                it
                    .subscribe(
                        RoomMusicConsumer(
                            this,
                            0
                        )
                    )
                    .addTo(disposables)
            }
            roomService.booleanCallback?.let {
                it
                    .subscribe(
                        RoomMusicConsumer(
                            this,
                            1
                        )
                    )
                    .addTo(disposables)
            }
            roomService.changeRoomUserIdentityCallback?.let {
                it
                    .subscribe(
                        RoomMusicConsumer(
                            this,
                            2
                        )
                    )
                    .addTo(disposables)
            }
        }
        refreshMusicList(false)
    }

    /**
     * 删除歌曲
     */
    fun deleteMusic(deleteList: List<MusicBean>) {
        mScope.launch {
            getMusicRepository().deleteMusic(deleteList)
            musicList.removeAll(deleteList)
            musicListCallback.post(musicList)
            // Run after the removal, so it can see that the playing song is no longer in
            // musicList.
            checkDeleteCurrentPlayMusic(this@RoomMusicModel)
        }
    }

    private fun getMusicRepository() = musicDao

    private fun refreshMusicList(shouldAutoPlay: Boolean) {
        mScope.launch {
            // The list is cleared only once the query is back, so a refresh that overlaps another
            // cannot add its rows on top of the other's.
            val list = getMusicRepository().getAll()
            musicList.clear()
            // An empty result posts the empty list and returns without checking the current song.
            if (list.isEmpty()) {
                musicListCallback.post(musicList)
                return@launch
            }
            val newList = arrayListOf<MusicBean>()
            // Only rows whose file exists are shown; a null musicPath throws.
            list.filter {
                File(it.musicPath!!).exists()
            }.let {
                newList.addAll(it)
                musicList.addAll(it)
                musicListCallback.post(musicList)
            }
            //UI及时更新后再过滤更新数据库
            if (newList.size < list.size) {
                list.filter {
                    !newList.contains(it)
                }.let {
                    getMusicRepository().deleteMusic(it)
                }
            }
            if (shouldAutoPlay) {
                // Auto-play is started on the main dispatcher.
                launch(Dispatchers.Main) {
                    playNext()
                }
            } else {
                checkDeleteCurrentPlayMusic(this@RoomMusicModel)
            }
        }
    }

    override fun initData() {

    }

    override fun onStart() {

    }

    override fun onDestroy() {
        EventBus.getDefault().apply {
            if (isRegistered(this@RoomMusicModel)) {
                unregister(this@RoomMusicModel)
            }
        }
        LogUtils.d(musicPlayer.tag, "onDestroy")
        // The event handler is detached before stopping, so the stop is not reported back to this
        // model.
        musicPlayer.mediaPlayer.setEventHandler(null)
        if (musicPlayer.stateMap[musicPlayer.playerState] == MusicMediaPlayerState.PLAYING) {
            musicPlayer.mediaPlayer.stop()
        }
    }

    fun stopMusicState() {
        // Clears the song and status, but posts nothing.
        playerStatus.musicBean = null
        playerStatus.playStatus = null
        playerStatus.musicProgress.currentTime = 0
        playerStatus.musicProgress.totalTime = 0
        musicPlayer.mediaPlayer.stop()
    }

    /**
     * 手动清理数据库不存在的歌曲
     */
    fun filterNoExitMusic() {
        // Returns at once on an empty list, without launching a coroutine.
        if (musicList.isEmpty()) {
            return
        }

        mScope.launch {
            val deleteList = arrayListOf<MusicBean>()
            musicList.forEach { musicBean ->
                val file = File(musicBean.musicPath!!)
                // Every song in memory is checked, and all missing ones are removed in a single
                // database call.
                if (!file.exists()) {
                    deleteList.add(musicBean)
                }
            }
            if (deleteList.isNotEmpty()) {
                getMusicRepository().deleteMusic(deleteList)
                musicList.removeAll(deleteList)
                musicListCallback.post(musicList)
                //数据库的歌曲删除了正在播放的歌曲 停止播放
                checkDeleteCurrentPlayMusic(this@RoomMusicModel)
            }
        }
    }

    companion object {
        private fun checkDeleteCurrentPlayMusic(roomMusicModel: RoomMusicModel) {
            val playMusic = roomMusicModel.playerStatus.musicBean
            // Acts only when a song is set and musicList no longer contains it.
            if (playMusic != null && !roomMusicModel.musicList.contains(playMusic)) {
                roomMusicModel.mScope.launch(Dispatchers.Main) {
                    roomMusicModel.stopMusicState()
                    // The server is told to pause only when roomInfo and its roomId are present;
                    // otherwise playback is only stopped locally.
                    roomMusicModel.roomInfo?.roomId?.let { roomId ->
                        NetworkManager.getApiService().pauseMusic(roomId)
                            .request()
                            .addTo(roomMusicModel.disposables)
                    }
                }
            }
        }
    }
}
