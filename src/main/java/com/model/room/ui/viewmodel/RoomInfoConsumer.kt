/*
 * Routes room events to one of four handlers, chosen by the kind fixed at construction, and casts
 * owner to whatever type that handler needs. Identity changes go into a flow, mic-list changes
 * update a seat index and the exit state, and barrage text goes into a channel. Any other kind
 * stores a mic list on a room info bean. If owner or event doesn't match the kind, a cast throws.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.room.data.BasePush as BaseAttachment
import com.base.network.bean.RoomInfoBean
import com.base.network.bean.UserInfoBean
import com.model.room.bean.msgattachments.BarrageTextAttachment
import com.model.room.bean.msgattachments.ChangeRoomUserIdentityAttachment
import functions.ValueConsumer
import kotlinx.coroutines.launch

/**
 * 按 [kind] 处理房间事件：身份变更、麦位列表变化、弹幕消息、房间麦位信息更新。
 */
class RoomInfoConsumer(val owner: Any?, val kind: Int) : ValueConsumer {

    override fun accept(event: Any?) {
        when (kind) {
            0 -> {
                val it = event as ChangeRoomUserIdentityAttachment.Data
                val owner  = (owner as RoomFunctionViewModel)
                // Emitting inside a launched coroutine lets accept return at once, even if
                // identityFlow suspends.
                owner.viewModelScope.launch {
                    owner.identityFlow.emit(it)
                }
            }
            1 -> {
                val allMicList = event as List<*>
                val myId = UserInfoBean.getUserInfoCache()?.userId?.toString()
                // indexOfFirst gives -1 when no mic holds the current user, so -1 means off the
                // mics.
                val newMic = allMicList.indexOfFirst { (it as RoomInfoBean.MicInfo).user?.id == myId }
                val me = owner as RoomExitViewModel
                // Only a changed index calls updateExitState, so a repeated identical mic list
                // does no extra work.
                if (me.micIndex != newMic) {
                    me.micIndex = newMic
                    me.updateExitState()
                }
            }


            2 -> {
                val barrageTextAttachment = event as BaseAttachment<*>
                // Attachments of any other type, and a BarrageTextAttachment with null data, are
                // dropped.
                if (barrageTextAttachment is BarrageTextAttachment) {
                    val barrageTextAttachment1 = barrageTextAttachment
                    barrageTextAttachment1.data?.let {
                        (owner as RoomSingleLineChatViewModel).textChannel.trySend(
                            it
                        )
                    }
                }
            }

            else -> {
                (owner as RoomInfoBean).micInfoList = event as List<RoomInfoBean.MicInfo>
            }
        }
    }
}
