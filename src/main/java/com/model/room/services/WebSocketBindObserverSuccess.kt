/*
 * After a room rebind succeeds, copies the fetched room info onto the current one in place. It
 * then dispatches the fetched mic list and a reconnect notice that carries the updated room info.
 * Results of any other shape are ignored.
 */
package com.model.room.services

import com.base.network.bean.RoomInfoBean
import com.model.room.bean.msgattachments.MicInfoAttachment
import com.model.room.bean.msgattachments.RoomReconnectAttachment
import model.BaseResponse as ApiResult

class WebSocketBindObserverSuccess(private val model: WebSocketModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        (result as? ApiResult<*>)?.let {
            (it.data as? RoomInfoBean)?.let { bean ->
                model.roomInfo?.apply {
                    // Copy every field of the fetched room info onto the current one
                    RoomInfoBean::class.java.declaredFields.forEach { field ->
                        try {
                            // A field that cannot be made accessible or set is skipped and keeps
                            // its old value.
                            field.isAccessible = true
                            field.set(this, field.get(bean))
                        } catch (e: Exception) {
                        }
                    }
                }

                model.roomService?.dispatch(MicInfoAttachment().apply {
                    data = MicInfoAttachment.Data(bean.micInfoList?.toList())
                })

                model.roomService?.dispatch(RoomReconnectAttachment().apply {
                    // Sends the object updated above, so listeners see the fetched fields.
                    data = model.roomInfo
                })
            }
        }
    }
}
