/*
 * Shows the room announcement from the activity-scoped RoomViewModel in a dialog sized to its
 * content, with a confirm button that closes it.
 */
package com.model.room.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import app.ui.binding.DialogRoomNoticeBinding
import com.base.common.base.dialog.BaseDialogFragment
import com.cheers.samer.R
import com.model.room.ui.viewmodel.RoomViewModel

class RoomNoticeDialog : BaseDialogFragment<DialogRoomNoticeBinding>() {

  private val roomViewModel by activityViewModels<RoomViewModel>()

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Sizes the window to its content once the dialog and its window exist.
    dialog?.window?.setLayout(
      WindowManager.LayoutParams.WRAP_CONTENT,
      WindowManager.LayoutParams.WRAP_CONTENT
    )
  }

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): DialogRoomNoticeBinding {
    return DialogRoomNoticeBinding.inflate(inflater, container, false)
  }

  override fun initListener() {
    // Observed with the fragment as owner, so the text follows each later change to the room info
    // while the dialog is shown.
    roomViewModel.roomInfo.observe(this) {
      binding.tvDialogNoticeContent.text = it.roomAnnouncement
    }
    binding.btnDialogNoticeConfirm.setOnClickListener {
      dismissAllowingStateLoss()
    }
  }
}
