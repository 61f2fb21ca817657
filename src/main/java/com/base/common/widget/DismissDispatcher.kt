/*
 * Routes a PopupWindow dismissal to cleanup for its owner, with kind choosing which type owner is
 * cast to and what is cleared.
 */
package com.base.common.widget

import android.widget.PopupWindow
import com.model.chat.ui.dialog.ChatFullMessageMenu as ChatDialog
import com.model.room.ui.dialog.music.MusicPreviewDialog
import com.model.room.ui.dialog.music.RoomFloatingMusicPlayerDialog
import com.model.room.ui.dialog.music.RoomMusicPlayerDialog

class DismissDispatcher(
    private val owner: Any,
    private val kind: Int
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // Owner must have the type that kind expects, or the cast throws ClassCastException; any
        // kind other than 0 to 4 is cast to RoomMusicPlayerDialog.
        when (kind) {
            0 -> {
                (owner as RankPeriodSelector).popupWindow = null
            }

            1 -> {
                val binding = (owner as ChatDialog).binding
                binding.tvCopy.setOnClickListener(null)
                binding.tvDelete.setOnClickListener(null)
            }

            // Kind 2 casts owner to a nullable callback, so a null owner is skipped.
            2 -> (owner as (() -> Unit)?)?.invoke()

            3 -> (owner as MusicPreviewDialog).popupWindow = null
            4 -> (owner as RoomFloatingMusicPlayerDialog).popupWindow = null
            else -> (owner as RoomMusicPlayerDialog).volumePopup = null
        }
    }
}
