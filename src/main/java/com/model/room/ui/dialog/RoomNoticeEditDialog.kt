/*
 * Shows a dialog for editing a room's announcement, filled from the room info in the
 * activity-shared RoomViewModel. Typed text goes through a LengthLimitWatcher. Confirm wraps the
 * room id and text in a RoomSettingsBean and passes it to
 * RoomNoticeEditViewModel.editVoiceRoomInfo. A true value on that view model's notice LiveData
 * shows a toast and closes the dialog. Later roomUpdate pushes replace the text only while confirm
 * is disabled, and createBinding checks that every required view exists before building the
 * binding.
 */
package com.model.room.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import drarotia.RoomSettingsBean
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.view.videoPhotoView.throttleClick
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.viewmodel.RoomNoticeEditViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import app.ui.binding.InputBinding

class RoomNoticeEditDialog : BaseDialogFragment<InputBinding>() {
    /**
     * Scoped to the host activity, so this dialog reads the same room state as the screen that
     * opened it.
     */
    private val roomViewModel by activityViewModels<RoomViewModel>()
    private val noticeEditViewModel by viewModels<RoomNoticeEditViewModel>()
    /**
     * Latest announcement from roomInfo or roomUpdate; null until one of them emits.
     */
    private var currentNotice: String? = null
    /** The notice the edit started from; confirm is enabled only once the text differs. */
    val originalText get() = currentNotice

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs once the dialog exists; `dialog?.window` skips sizing when there is no window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bindData() {
        roomViewModel.roomInfo.observe(this) {
            currentNotice = it.roomAnnouncement
            binding.editText.setText(currentNotice)
            // A null announcement shows "0"; "Hello" shows "5".
            binding.hint.text = (currentNotice?.length ?: 0).toString()
        }
        roomViewModel.roomUpdate.observe(this) {
            // While confirm is enabled, a pushed update leaves the field as it is, so text being
            // edited is not overwritten.
            if (!binding.confirmButton.isEnabled) {
                currentNotice = it.announcement
                binding.editText.setText(it.announcement)
            }
        }
        noticeEditViewModel.notice.observe(this) {
            // A false value is ignored: the dialog stays open and no message is shown.
            if (it) {
                ToastUtils.showToast(R.string.voiceroom_text_save_success)
                dismiss()
            }
        }
        with(binding.confirmButton) {
            isEnabled = false
        }
        binding.editText.addTextChangedListener(LengthLimitWatcher(binding.editText, this, 0))
        binding.confirmButton.throttleClick(500L) {
            val content = binding.editText.text.toString()
            val request = RoomSettingsBean()
            // If roomInfo has not emitted yet, the request is still sent with a null id.
            request.id = roomViewModel.roomInfo.value?.roomId
            request.announcement = content
            noticeEditViewModel.editVoiceRoomInfo(request)
        }
    }

    /**
     * missingId always holds the id last looked up, so the exception names the first absent view.
     * The content, count-tip and title views are only checked for presence; the binding does not
     * keep them.
     */
    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): InputBinding {
        val view =
            layoutInflater.inflate(com.cheers.samer.R.layout.dialog_room_notice_edit, container, false)
        var missingId = com.cheers.samer.R.id.btnDialogRoomNoticeEditConfirm
        val confirmButton = view.findViewById<TextView>(missingId)
        if (confirmButton != null) {
            missingId = com.cheers.samer.R.id.editDialogRoomNoticeEdit
            val editText = view.findViewById<EditText>(missingId)
            if (editText != null) {
                missingId = com.cheers.samer.R.id.tvDialogRoomNoticeEditContent
                if (view.findViewById<TextView>(missingId) != null) {
                    missingId = com.cheers.samer.R.id.tvDialogRoomNoticeEditCount
                    val countView = view.findViewById<TextView>(missingId)
                    if (countView != null) {
                        missingId = com.cheers.samer.R.id.tvDialogRoomNoticeEditCountTip
                        if (view.findViewById<TextView>(missingId) != null) {
                            missingId = com.cheers.samer.R.id.tvDialogRoomNoticeEditTitle
                            if (view.findViewById<TextView>(missingId) != null) {
                                return InputBinding(
                                    editText,
                                    confirmButton,
                                    countView,
                                    view as ConstraintLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
