/*
 * Creates a new RoomUserInfoCardDialog.CardMedalsAdapter each time it is invoked.
 */
package com.model.room.ui.dialog.voiceroom

internal object RoomUserInfoCardDialogCardMedalsAdapterFactory : () -> RoomUserInfoCardDialog.CardMedalsAdapter {
    override fun invoke() = RoomUserInfoCardDialog.CardMedalsAdapter()
}
