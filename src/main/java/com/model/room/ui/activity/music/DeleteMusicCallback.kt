/*
 * When the confirm dialog answers true, deletes the adapter item at the stored position through
 * the view model and shows a success toast; false does nothing.
 */
package com.model.room.ui.activity.music

import com.base.common.base.dialog.ConfirmDialog
import com.base.network.utils.ToastUtils
import com.cheers.samer.R

class DeleteMusicCallback(
    val activity: MusicListActivity,
    val position: Int
) : ConfirmDialog.Callback {
    override fun onResult(value: Boolean) {
        if (!value) return
        val item = activity.adapter.data[position]
        activity.viewModel.deleteMusic(listOfNotNull(item))
        ToastUtils.show(R.string.voiceroom_text_delete_success_toast)
    }
}
