package audio

import com.netease.nimlib.sdk.RequestCallback
import prirelix.ImMsgInfo

/** A voice message's file download: once it is on disk the message plays as it would have. */
class AudioDownloadCallback(
    private val audioControl: AudioPlayerManager,
    private val message: ImMsgInfo,
    private val rowListener: AudioPlayerBase.Listener?,
    private val streamType: Int
) : RequestCallback<Void?> {
    override fun onSuccess(param: Void?) = audioControl.startPlay(message, rowListener, streamType, true, 500L)

    override fun onFailed(code: Int) {}

    override fun onException(exception: Throwable) {}
}
