/*
 * Shows a bottom dialog for typing a room chat message and sends it through the activity-scoped
 * RoomViewModel. The dialog can start with prefilled text. When highlight is set, that text is
 * coloured and is also passed to sendTextBarrage on its own. A toggle view decides whether the
 * message goes out as "barrage". The send button starts disabled and is handed to a text watcher,
 * and the input takes focus so the keyboard opens.
 */
package com.model.room.ui.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.RoomChatTextWatcher
import com.base.common.view.videoPhotoView.setDebounceClick
import com.model.room.ui.viewmodel.RoomViewModel
import databinding.RoomChatInputBinding

class RoomChatInputDialog() : BaseDialogFragment<RoomChatInputBinding>() {

    private val viewModel by activityViewModels<RoomViewModel>()
    var content: String? = null
    var highlight: Boolean = false

    /**
     * These values come only through this constructor, not through fragment arguments. The no-arg
     * constructor leaves content null and highlight false.
     */
    constructor(content: String?, highlight: Boolean = false) : this() {
        this.content = content
        this.highlight = highlight
    }

    override fun initView() {
        content?.let {
            if (highlight) {
                // The span covers the whole prefill: "@Ann" gets a span from 0 to 4.
                val builder = SpannableStringBuilder(it)
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F7AB00")),
                    0,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.voiceRoomEditDialogVoiceRoomChatInput.setText(builder)
                // Because the span is exclusive at both ends, the tab and anything typed after it
                // do not take the colour.
                binding.voiceRoomEditDialogVoiceRoomChatInput.text?.append("\t")
            } else {
                binding.voiceRoomEditDialogVoiceRoomChatInput.setText(it)
            }
        }

        binding.voiceRoomEditDialogVoiceRoomChatDanmu.setOnClickListener {
            // The on/off state lives in the view's selected flag, which the send action reads.
            it.isSelected = !it.isSelected
        }

        binding.voiceRoomBtnDialogVoiceRoomChatInput.setDebounceClick(500L) {
            // The full text, prefix and tab included, goes first. The raw prefill follows only
            // when highlighted, then "barrage" or null depending on the toggle.
            viewModel.sendTextBarrage(
                binding.voiceRoomEditDialogVoiceRoomChatInput.text.toString(),
                if (highlight)  content else null,
                if (binding.voiceRoomEditDialogVoiceRoomChatDanmu.isSelected) "barrage" else null)
            dismiss()
        }
        binding.voiceRoomIbtnDialogVoiceRoomChatInput.setDebounceClick(500L) {
            dismiss()
        }
        // The button starts disabled and is passed to the watcher added next, along with 0.
        binding.voiceRoomBtnDialogVoiceRoomChatInput.isEnabled = false
        binding.voiceRoomEditDialogVoiceRoomChatInput.addTextChangedListener(RoomChatTextWatcher(binding.voiceRoomBtnDialogVoiceRoomChatInput, 0))
        binding.voiceRoomEditDialogVoiceRoomChatInput.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // Together with requestFocus above, this asks for the keyboard to be shown as soon as the
        // dialog window appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isDialogCancelable(): Boolean? = true

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): RoomChatInputBinding {
        return RoomChatInputBinding.inflate(layoutInflater, container, false)
    }

}
