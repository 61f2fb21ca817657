package app.dispatch

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.model.room.ui.activity.voiceroomPreview.RoomCustomBgUploadActivity

/**
 * One object for several small callbacks, told apart by tag, each for the target it was built
 * with. Tag 3: the image loader the crop screens are handed (UCropStarter), whose gallery only
 * asks whether one is set. Tag 11: the image picked on the custom background screen, kept for the
 * upload and shown in place of the pick area.
 */
class CallbackDispatcher(val target: Any?, val tag: Int) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val media = result?.firstOrNull() ?: return
        when (tag) {
            11 -> {
                val activity = target as RoomCustomBgUploadActivity
                activity.uploadedFile = media
                activity.selectedImagePath = media.availablePath
                activity.viewModel.eventLoadingState.value = true
            }
        }
    }

    // A cancelled pick leaves the screen as it was.
    override fun onCancel() {}
}
