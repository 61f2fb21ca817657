package androidx.camera.camera2.internal

import android.hardware.camera2.TotalCaptureResult

import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils as ToastUtil
import com.cheers.samer.R
import com.google.common.util.concurrent.ListenableFuture
import com.model.room.services.RoomRtcModel
import com.model.room.ui.viewmodel.RoomMicViewModel

/**
 * samswcjwmer is cast per method: a capture state in apply, a RoomMicViewModel in sagnbrlamer.
 */
class saykanbkmer_2(
    @JvmField val samswcjwmer: Any?,
    @JvmField val saeqsudxmer: Int
) : savjmestmer.sagnbrlamer_2, saoybpxdmer.sagnbrlamer_2 {

    override fun apply(input: Any?): ListenableFuture<*> {
        val result = input as TotalCaptureResult?
        val state = samswcjwmer as sacmwxhbmer_2.safrclvymer_2

        // The state is marked only when the check passes; the future is returned either way.
        if (sacmwxhbmer_2.saveibgomer(saeqsudxmer, result)) {
            state.sazenipcmer = sacmwxhbmer_2.safrclvymer_2.saedvjrzmer
        }

        return state.saecomwvmer.sagnbrlamer(result)
    }

    override fun sagnbrlamer(
        allGranted: Boolean,
        grantedAllSeats: ArrayList<*>?,
        otherSeats: ArrayList<*>?
    ) {
        val micViewModel = samswcjwmer as RoomMicViewModel

        if (allGranted) {
            // Counts as audio when the session or room info is null.
            val isVideoRoom = micViewModel.samswcjwmer?.getRoomInfo()?.isVideoRoom == true

            // Without a session nothing starts and no toast is shown.
            micViewModel.samswcjwmer?.let { session ->
                val rtc = session.getModel(RoomRtcModel::class.java)
                if (isVideoRoom) {
                    rtc.startVideo(saeqsudxmer)
                } else {
                    rtc.startAudio(saeqsudxmer)
                }
            }
            return
        }

        ToastUtil.show(
            getStringById(R.string.text_chat_call_permission_error)
        )
    }
}
