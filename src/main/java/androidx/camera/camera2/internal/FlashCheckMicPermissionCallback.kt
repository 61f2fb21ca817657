@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.camera.camera2.internal

import android.hardware.camera2.TotalCaptureResult

import androidx.camera.core.impl.utils.futures.AsyncFunction

import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils as ToastUtil
import com.cheers.samer.R
import com.google.common.util.concurrent.ListenableFuture
import com.model.room.services.RoomRtcModel
import com.model.room.ui.viewmodel.RoomMicViewModel

/**
 * target is cast per method: a capture pipeline in apply, a RoomMicViewModel in the permission
 * result; value is the flash mode in apply and the seat to go up to in the permission result.
 */
class FlashCheckMicPermissionCallback(
    @JvmField val target: Any?,
    @JvmField val value: Int
) : AsyncFunction<TotalCaptureResult?, Boolean>, host.CallbackHost {

    override fun apply(input: TotalCaptureResult?): ListenableFuture<Boolean> {
        val result = input
        val state = target as Camera2CapturePipeline.Pipeline

        // The state is marked only when the check passes; the future is returned either way.
        if (Camera2CapturePipeline.isFlashRequired(value, result)) {
            pipelineField("mTimeout3A").setLong(state, pipelineField("CHECK_3A_WITH_FLASH_TIMEOUT_IN_NS").getLong(null))
        }

        return (pipelineField("mPipelineSubTask").get(state) as Camera2CapturePipeline.PipelineTask).preCapture(result)
    }

    // The pipeline's fields are private to CameraX, which only its own classes can reach directly.
    private fun pipelineField(name: String) =
        Camera2CapturePipeline.Pipeline::class.java.getDeclaredField(name).apply { isAccessible = true }

    override fun onRequestResult(
        allGranted: Boolean,
        grantedAllSeats: ArrayList<*>?,
        otherSeats: ArrayList<*>?
    ) {
        val micViewModel = target as RoomMicViewModel

        if (allGranted) {
            // Without a session nothing starts and no toast is shown.
            micViewModel.binder?.let { session ->
                session.getService(RoomRtcModel::class.java).upMic(value)
            }
            return
        }

        ToastUtil.show(
            getStringById(R.string.text_chat_call_permission_error)
        )
    }
}
