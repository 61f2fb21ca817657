package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel

/**
 * 房间音乐播放状态 ViewModel。
 */
class RoomPlayerStateViewModel : BaseViewModel() {
    /**
     * 麦位索引
     */
    val micIndexLiveData = MutableLiveData<Int>()

    /**
     * 座位索引
     */
    val seatIndexLiveData = MutableLiveData<Int>()

    // The picked day, beside the year and month above (the date dialog and the wallet lists).
    val dayIndexLiveData = MutableLiveData<Int>()
    val dayLiveData get() = dayIndexLiveData

    /**
     * 当前音乐时长
     */
    val durationLiveData = MutableLiveData<Int>()

    /**
     * 进度
     */
    val progressLiveData = MutableLiveData<Int>()

    /**
     * 是否正在播放
     */
    val playingLiveData = MutableLiveData<Boolean>()
}
