/*
 * Enables a send control only while the input text is non-empty. Mode 0 needs a TextView target,
 * updated in onTextChanged; any other mode needs a RoomChatInputDialog, updated in
 * afterTextChanged, where the send button is toggled and the highlight ends once the preset
 * content is edited away.
 */
package com.base.common.utils

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.model.room.ui.dialog.RoomChatInputDialog

/**
 * 输入监听 TextWatcher。
 *
 * @param mode 0 = 根据输入内容控制 [target]（TextView）的 enabled；
 * 其他值 = [target] 为 [RoomChatInputDialog]，控制 sendButton enabled 并检测输入内容
 */
class RoomChatTextWatcher(
    private val target: Any,
    private val mode: Int
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
            }
            else -> {
                val dialog = target as RoomChatInputDialog
                dialog.binding.voiceRoomBtnDialogVoiceRoomChatInput.isEnabled =
                    !dialog.binding.voiceRoomEditDialogVoiceRoomChatInput.text.isNullOrEmpty()
                if (dialog.highlight) {
                    val content = dialog.content
                    // If the text no longer contains content (for example, content "hello" and the
                    // user deletes the "o"), highlight turns off and the text goes gray; a null
                    // content leaves the highlight on.
                    if (content != null && dialog.binding.voiceRoomEditDialogVoiceRoomChatInput.text?.contains(content) == false) {
                        dialog.highlight = false
                        dialog.binding.voiceRoomEditDialogVoiceRoomChatInput.setTextColor(Color.parseColor("#595959"))
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                (target as TextView).isEnabled = !s.isNullOrEmpty()
            }
        }
    }
}
