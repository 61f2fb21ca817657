/*
 * Feeds a single-line barrage view with the newest room text message. On bind it starts a
 * main-thread coroutine that drains a conflated channel into barrageTextLiveData. It then seeds
 * that LiveData with the last BarrageTextAttachment among the room's recent messages and
 * subscribes RoomInfoConsumer to the message stream. On unbind the coroutine is cancelled and the
 * channel is replaced, so the next bind reads from a fresh channel.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.network.http.addTo
import com.model.room.bean.BarrageMsgBean as BarrageTextBean
import com.model.room.bean.msgattachments.BarrageTextAttachment
import com.model.room.services.RoomGameStateHolder
import com.model.room.services.RoomModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import roombinding.RoomMicViewModelHolder

// Forwards every queued message to the barrage LiveData until the channel is closed
internal suspend fun RoomSingleLineChatViewModel.consumeTextChannel() {
    // postValue lets this run off the main thread. Several posts made before the main thread runs
    // can collapse into the last one.
    for (roomMsg in textChannel) {
        barrageTextLiveData.postValue(roomMsg)
    }
}

/**
 * 单行弹幕聊天 ViewModel。
 *
 * 暴露文本(barrageText) 。
 */
class RoomSingleLineChatViewModel : RoomMicViewModelHolder() {

    var textJob: Job? = null
    val barrageTextLiveData: MutableLiveData<BarrageTextBean> = MutableLiveData()

    /**
     * CONFLATED keeps only the newest unreceived message, so send never suspends and bursts
     * deliver just their latest item. Senders must read this var at send time, because onUnbind
     * replaces it.
     */
    var textChannel = Channel<BarrageTextBean>(Channel.CONFLATED)

    override fun onBind(binder: RoomModel.LocalBinder) {
        // 初始化 textJob
        if (textJob == null || !textJob!!.isActive) {
            textJob = viewModelScope.launch(Dispatchers.Main) {
                for (barrageText in textChannel) {
                    barrageTextLiveData.setValue(barrageText)
                }
            }
        }

        // 获取游戏状态持有者
        val roomGameStateHolder = binder.getService(RoomGameStateHolder::class.java)
        //刚开始时给弹幕最新的发言消息
        val messages = roomGameStateHolder.recentMessages
        // Iterates over a copy of recentMessages and takes the last barrage attachment in that
        // list.
        val first = messages.toList().lastOrNull { it is BarrageTextAttachment } as? BarrageTextAttachment
        first?.data?.let {
            barrageTextLiveData.setValue(it)
        }

        roomGameStateHolder.messageCallback
            .subscribe(RoomInfoConsumer(this, 2)).addTo(disposables)

    }

    override fun onUnbind() {
        textJob?.cancel()
        textJob = null
        // Anything sent to the old channel after unbind is never collected.
        textChannel = Channel(Channel.CONFLATED)
    }
}
