/*
 * Flow collector that dismisses the dialog on each identity-change value it receives, whatever
 * that value holds, in the collecting coroutine.
 */
package com.model.room.ui.dialog.voiceroom

import com.model.room.bean.msgattachments.ChangeRoomUserIdentityAttachment
import kotlinx.coroutines.flow.FlowCollector

internal class RoomFunctionDialogBindDataIdentityCollector(private val dialog: RoomFunctionDialog) : FlowCollector<ChangeRoomUserIdentityAttachment.Info> {
    override suspend fun emit(value: ChangeRoomUserIdentityAttachment.Info) {
        dialog.dismissAllowingStateLoss()
    }
}
