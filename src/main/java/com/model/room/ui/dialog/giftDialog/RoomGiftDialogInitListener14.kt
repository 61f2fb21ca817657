/*
 * Shows the user's level name in text3, or "--" when the level info or its name is null.
 */
package com.model.room.ui.dialog.giftDialog

import drarotia.UserLevelInfoBean as LevelInfo

class RoomGiftDialogInitListener14(
    private val dialog: RoomGiftDialog,
) : (@ParameterName("it") LevelInfo?) -> Unit {
    override fun invoke(it: LevelInfo?) {
        dialog.binding.text3.text = it?.levelName ?: "--"
    }
}
