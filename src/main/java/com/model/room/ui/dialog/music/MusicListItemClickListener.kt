/*
 * Handles taps on child views of a music list row, and the result of an audio permission request
 * made for the music panel. Every tap first closes any open volume popup, then branches on the
 * tapped view's id. The delete button opens a confirm dialog wired to MusicDeleteConfirmListener.
 * The top button moves the item to the head of the list through RoomMusicModel. A tap on the row
 * itself plays, pauses or switches songs, but only when the mic state allows music.
 */
package com.model.room.ui.dialog.music

import android.view.View
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cheers.samer.R
import com.model.room.bean.MusicMediaPlayerState
import com.model.room.services.RoomMusicModel
import permissionrequest.FutureFunction
import java.util.ArrayList

/**
 * 音乐列表item点击事件
 */
class MusicListItemClickListener(private val dialog: RoomMusicPlayerDialog) :
    OnItemChildClickListener, FutureFunction.Callback {

    override fun onPermissionResult(flag: Boolean, firstList: ArrayList<String>, secondList: ArrayList<String>) {
        // Without the audio permission the panel closes, with no floating player after it.
        if (!flag) dialog.dismissWithBottomAnim(false)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dialog.dismissVolumePopup()
        // A null item ends the handling here, after the volume popup has already been closed.
        val item = dialog.playerListAdapter.getItem(position) ?: return
        when (view.id) {
            // 删除音乐
            R.id.ivDelete -> ConfirmDialog(dialog.requireActivity(), -1).apply {
                setMessage(R.string.voiceroom_text_music_list_delete_tip.getStringById())
                callback = MusicDeleteConfirmListener(dialog, item)
            }.show()

            // 置顶
            R.id.ivTakeToTop -> dialog.musicViewModel.roomModel?.getService(RoomMusicModel::class.java)?.moveToTop(item)

            // 点击列表
            R.id.musicItemView -> {
                // A null mic state counts as not allowed, so the row tap only shows a toast and
                // playback is left untouched.
                if (dialog.roomViewModel.micState.value?.musicAllowed == true) {
                    val currentPlayId = dialog.musicViewModel.playerStatus.value?.currentMusic?.id
                    // Worked cases: while song A plays, tapping A pauses it and tapping B switches
                    // to B; when nothing is playing (paused, stopped or null status), the tapped
                    // item is played, even if it is the current one.
                    if (dialog.musicViewModel.playerStatus.value?.mediaState == MusicMediaPlayerState.PLAYING) {
                        if (currentPlayId == item.id) {
                            dialog.musicViewModel.pauseMusicAndNotify()
                        } else {
                            dialog.musicViewModel.toggleSong(item)
                        }
                    } else {
                        dialog.musicViewModel.playMusicAndNotify(item)
                    }
                } else {
                    ToastUtils.showToast(R.string.voiceroom_toast_opera_after_up_mic)
                }
            }
        }
    }
}
