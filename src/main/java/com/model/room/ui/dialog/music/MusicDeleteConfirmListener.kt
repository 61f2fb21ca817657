/*
 * Confirmation callback for deleting one music item: on a positive answer it asks the room's
 * RoomMusicModel service to delete just that item in a one-element list and shows a success toast,
 * while a negative answer does nothing at all.
 */
package com.model.room.ui.dialog.music

import com.base.common.base.dialog.ConfirmDialog
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.services.RoomMusicModel
import musiclist.MusicItem

/**
 * 删除音乐弹窗点击事件
 */
class MusicDeleteConfirmListener(private val dialog: RoomMusicPlayerDialog, private val item: MusicItem) :
    ConfirmDialog.Callback {

    override fun onResult(ok: Boolean) {
        if (ok) {
            dialog.musicViewModel.roomModel?.getService(RoomMusicModel::class.java)?.deleteMusic(listOf(item))
            ToastUtils.showToast(R.string.voiceroom_text_delete_success_toast)
        }
    }

}
