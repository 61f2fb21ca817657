/*
 * Dispatches touch events by touchType to one of four handlers, and the Boolean it returns tells
 * the view whether the event was consumed. Type 0 blocks touches on the chat screen while chat is
 * restricted. Type 1 hands the event to AudioRecordView. Type 2 closes the floating music dialog
 * on a touch outside its control, and any other type feeds a banner fragment's gesture detector.
 */
package com.model.chat.ui.activity

import android.view.MotionEvent
import android.view.View
import com.base.common.widget.MusicMoveControlView
import com.base.network.utils.ToastUtils
import com.model.chat.widgets.chatRecordAudio.view.AudioRecordView
import com.model.room.ui.dialog.music.RoomFloatingMusicPlayerDialog
import com.model.room.ui.fragment.gift.RoomAnimSystemBannerFragment
import app.ui.binding.MusicMoveBinding

class DispatchingTouchListener(val target: Any, val touchType: Int) : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (touchType) {
            0 -> {
                val activity = target as ChatActivity
                // Only ACTION_DOWN is consumed, and only while chat is enabled; every other event
                // returns false and reaches the view.
                if (motionEvent.action == MotionEvent.ACTION_DOWN && activity.viewModel.isChatEnabled()) {
                    ToastUtils.show(activity.viewModel.chatAccount())
                    return true
                }
                return false
            }

            1 -> return AudioRecordView.handleTouch(target as AudioRecordView, view, motionEvent)
            2 -> {
                val dialog = target as RoomFloatingMusicPlayerDialog
                // While the move control is hidden this stays true, so every touch is consumed.
                var handled = true
                if (dialog.getBinding<MusicMoveBinding>().musicMoveControlView
                        .visibility == View.VISIBLE
                ) {
                    val moveControl: MusicMoveControlView = dialog.getBinding<MusicMoveBinding>().musicMoveControlView
                    val rawX = motionEvent.rawX
                    val rawY = motionEvent.rawY
                    val contentView = moveControl.binding.content
                    val visibleRect = moveControl.visibleRect
                    // The content's on-screen bounds are written into the control's reused rect
                    // and then compared with the raw screen coordinates.
                    contentView.getGlobalVisibleRect(visibleRect)
                    // Touches on the control pass through; a touch-down elsewhere is reported to the dialog.
                    if (visibleRect.contains(rawX.toInt(), rawY.toInt())) {
                        handled = false
                    } else if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                        // The dialog closes with a fade only on the first touch-down outside the
                        // control; the moves after it are just consumed.
                        dialog.dismissWithFadeAnim(null)
                    }
                }
                return handled
            }

            else -> {
                (target as RoomAnimSystemBannerFragment).gestureDetector.onTouchEvent(motionEvent)
            }
        }
        // Reached only from the gesture detector branch; the detector's result is ignored and
        // false lets the view handle the event too.
        return false
    }
}
