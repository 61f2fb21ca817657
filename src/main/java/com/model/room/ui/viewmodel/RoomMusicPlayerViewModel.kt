/*
 * Connects the room's music screen to the RoomMusicModel service reached through binder. Some
 * actions change the model's shared playerStatus and player directly; others first call the server
 * (pauseMusic or playMusic) and change local playback only in the success callback. onBind has to
 * run first, because most actions do nothing while binder is null. It seeds the LiveData fields
 * from the model and subscribes five model and room callbacks to RoomMusicEventConsumer, tagged 0
 * to 4. Play mode and volume changes are saved with MmkvHelper under one key.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.widget.musiccontrol.MusicPlayMode
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.blankj.utilcode.util.LogUtils
import com.model.room.bean.MusicMediaPlayerState
import com.model.room.bean.MusicPlayerStatusBean
import com.model.room.bean.MusicProgressBean
import com.model.room.bean.PlayerStatusRecord
import com.model.room.services.RoomMicViewModel2
import com.model.room.services.RoomModel
import com.model.room.services.RoomMusicModel
import com.model.room.services.RoomUpdateViewModel
import com.ss.bytertc.engine.data.AudioMixingType
import entity.LocalMusic as MusicInfo
import storage.MmkvHelper
import viewmodelholder.BaseViewModel

class RoomMusicPlayerViewModel : BaseViewModel() {
    val logTag = "VoiceRoomPlayMusicViewModel"
    val playlist = MutableLiveData<List<MusicInfo>>()
    val closeEvent = MutableLiveData<Boolean>()
    val playerStatus = MutableLiveData<MusicPlayerStatusBean>()
    val playerProgress = MutableLiveData<MusicProgressBean>()
    val isReady = MutableLiveData(true)

    /**
     * 暂停音乐并通知服务器设置歌曲状态
     */
    fun pauseMusicAndNotify() {
        // The server is told before the local player changes. The local pause runs only on
        // success, and only if the model still reports PLAYING when the response arrives.
        val roomId = binder?.roomInfo?.roomId ?: return
        NetworkManager.apiService.pauseMusic(roomId)
            .request(onSuccess = {
                    binder?.let {
                        val musicModel = it.getService(RoomMusicModel::class.java)
                        if (musicModel.playerStatus.playStatus == MusicMediaPlayerState.PLAYING) {
                            musicModel.musicPlayer.mediaPlayer.pause()
                        }
                    }
                })
            .addTo(disposables)
    }

    /**
     * 设置播放模式
     */
    fun setPlayMode(playMode: MusicPlayMode) {
        // Changes the model's shared playerStatus in place, saves it, then posts the same object
        // on playerStatusCallback, which onBind subscribes to.
        binder?.let {
            val musicModel = it.getService(RoomMusicModel::class.java)
            val status = musicModel.playerStatus.apply {
                this.playMode = playMode
            }
            // setVolume writes under the same key, so both record fields are saved together on
            // each write.
            MmkvHelper.putObject(
                PlayerStatusRecord(
                    status.progressUpdateInterval,
                    status.playMode.code
                ),
                "VoiceRoomMusicPlayerStatus"
            )
            musicModel.playerStatusCallback.post(status)
        }
    }

    /**
     * 设置音乐播放/暂停
     */
    fun setPlaying(isPlaying: Boolean) {
        if (isPlaying) {
            val status = playerStatus.value
            // Prefers the playlist entry whose id matches the current song and falls back to the
            // first entry; for example, a current id of 7 that is not in the list picks index 0.
            val first = playlist.value?.firstOrNull { music ->
                music.id == playerStatus.value?.musicBean?.id
            } ?: playlist.value?.firstOrNull()
            // A null or empty playlist has nothing to play, so the status is marked NO_PLAY and
            // reassigned to push it to observers. If the status is also null, nothing happens.
            if (first == null) {
                status?.let {
                    it.playStatus = MusicMediaPlayerState.NO_PLAY
                    playerStatus.value = it
                }
            } else {
                playMusicAndNotify(first)
            }
        } else {
            pauseMusicAndNotify()
        }
    }

    /**
     * 设置播放音量
     */
    fun setVolume(volume: Int) {
        binder?.let {
            val musicModel = it.getService(RoomMusicModel::class.java)
            musicModel.playerStatus.apply {
                progressUpdateInterval = volume
                // Saves the volume together with the current play mode code before applying it to
                // the player.
                MmkvHelper.putObject(
                    PlayerStatusRecord(volume, playMode.code),
                    "VoiceRoomMusicPlayerStatus"
                )
            }
            // This mixing type sends the music both to local playout and to the published stream.
            musicModel.musicPlayer.mediaPlayer.setVolume(
                volume,
                AudioMixingType.AUDIO_MIXING_TYPE_PLAYOUT_AND_PUBLISH
            )
        }
    }

    /**
     * 切换音乐播放状态
     */
    fun toggleSong(newSong: MusicInfo) {
        binder?.run {
            // With no room config, nothing happens.
            getVoiceRoomConfig()?.let {
                // Pausing the current song works off mic, but resuming it or starting a different
                // song requires onMic. Any other state of the same song, such as NO_PLAY, is
                // ignored.
                it.onMic.let { onMic ->
                    val musicModel = getService(RoomMusicModel::class.java)
                    musicModel.playerStatus.let { status ->
                        val currentSong = status.musicBean
                        val playerState = status.playStatus
                        // Songs are matched by id, so a different instance of the current song
                        // still counts as the same song.
                        if (newSong.id == currentSong?.id) {
                            val musicPlayer = musicModel.musicPlayer
                            when (playerState) {
                                MusicMediaPlayerState.PLAYING -> {
                                    musicPlayer.mediaPlayer.pause()
                                }
                                MusicMediaPlayerState.PAUSING -> {
                                    if (onMic)
                                        musicPlayer.mediaPlayer.resume()
                                }
                                else -> {}
                            }
                        } else {
                            //自己在麦上，放音乐
                            if (onMic)
                                musicModel.playMusic(newSong)
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置播放进度
     */
    fun seekTo(progress: Int, max: Int) {
        binder?.let {
            val musicModel = it.getService(RoomMusicModel::class.java)
            val musicPlayer = musicModel.musicPlayer
            // The state comes from the player's own stateMap rather than from playerStatus; an
            // unmapped state counts as NO_PLAY.
            when (musicPlayer.stateMap[musicPlayer.playerState]
                ?: MusicMediaPlayerState.NO_PLAY) {
                MusicMediaPlayerState.PLAYING,
                MusicMediaPlayerState.PAUSING -> {
                    val mediaPlayer = musicPlayer.mediaPlayer
                    val duration = mediaPlayer.totalDuration.toFloat()
                    // Maps slider progress to a position in the units of totalDuration. For
                    // example, progress 30 of max 100 with duration 200000 gives 60000, and
                    // progress 100 of 100 gives 200000, which is clamped to 199999.
                    var position = progress / max.toFloat() * duration
                    //播放进度不能超过音频总时长
                    if (position >= duration && duration > 0) {
                        position = duration - 1
                    }
                    mediaPlayer.position = position.toInt()
                }
                else -> {
                    // With nothing loaded, the shared progress object is zeroed in place and
                    // re-posted so the progress display resets.
                    musicModel.progressCallback.post(musicModel.playerStatus.musicProgress.apply {
                        currentTime = 0
                        this.totalTime = 0
                    })
                }

            }
        }
    }

    /**
     * 播放上一首
     */
    fun playPrevious() {
        binder?.run {
            val musicModel = getService(RoomMusicModel::class.java)
            val roomId = roomInfo?.roomId ?: return
            // While already playing, the server call is skipped. Otherwise playMusic is sent
            // first, and the track changes only on success.
            if (playerStatus.value?.playStatus == MusicMediaPlayerState.PLAYING)
                musicModel.playPrevious()
            else
                NetworkManager.apiService.playMusic(roomId)
                    .request(onSuccess = {
                            musicModel.playPrevious()
                        }).addTo(disposables)
        }
    }

    /**
     * 播放音乐并通知服务器设置歌曲状态
     */
    fun playMusicAndNotify(music: MusicInfo) {
        binder?.run {
            // Needs a room id and the room config's onMic flag; off mic it only logs.
            val roomId = roomInfo?.roomId ?: return
            //自己在麦上才能播放
            if (this.getVoiceRoomConfig()?.onMic == true) {
                // On success, toggleSong decides whether to start, pause or resume, based on
                // whether the song is the current one and the model's state.
                NetworkManager.apiService.playMusic(roomId)
                    .request(onSuccess = {
                            toggleSong(music)
                        },
                        onError = { _, _ ->
                            //播放状态未改变，重新通知当前状态
                            playerStatus.value = playerStatus.value
                        }).addTo(disposables)
            } else {
                LogUtils.i(logTag, "当前不在麦上，不能播放音乐")
            }
        }
    }

    /**
     * 播放下一首
     */
    fun playNext() {
        binder?.run {
            val musicModel = getService(RoomMusicModel::class.java)
            val roomId = roomInfo?.roomId ?: return
            // Same flow as playPrevious, moving forward instead.
            if (playerStatus.value?.playStatus == MusicMediaPlayerState.PLAYING)
                musicModel.playNext()
            else
                NetworkManager.apiService.playMusic(roomId)
                    .request(onSuccess = {
                            musicModel.playNext()
                        }).addTo(disposables)
        }
    }

    override fun onBind(binder: RoomModel.Binder) {
        //音乐播放状态
        val musicModel = binder.getService(RoomMusicModel::class.java)
        //过滤不存在的音乐
        musicModel.filterNoExitMusic()
        // The LiveData fields are seeded from the model before subscribing, so observers have
        // values before the first callback arrives.
        val status = musicModel.playerStatus
        playerProgress.value = status.musicProgress
        playerStatus.value = status
        // A new list is published, so later edits to the model's list do not change this value.
        playlist.value = musicModel.musicList.toMutableList()
        //播放音乐进度
        musicModel.progressCallback.subscribe(
            RoomMusicEventConsumer(
                this,
                0
            )
        ).addTo(disposables)
        //播放状态
        musicModel.playerStatusCallback.subscribe(
            RoomMusicEventConsumer(
                this,
                1
            )
        ).addTo(disposables)
        //歌单更新
        musicModel.musicListCallback.subscribe(
            RoomMusicEventConsumer(
                this,
                2
            )
        ).addTo(disposables)//身份改变时从新判断
        // Identity changes and mic-info changes go to the same consumer type with codes 3 and 4.
        // Codes 0 to 2 cover the model's progress, status and list callbacks. All five
        // subscriptions are disposed with disposables.
        binder.getService(RoomUpdateViewModel::class.java).identityChangeCallback.subscribe(
            RoomMusicEventConsumer(
                this,
                3
            )
        ).addTo(disposables)
        binder.getService(RoomMicViewModel2::class.java).micInfoCallback.subscribe(
            RoomMusicEventConsumer(
                this,
                4
            )
        ).addTo(disposables)
    }

    override fun onUnbind() {
    }

}
