package androidx.camera.lifecycle

import androidx.camera.core.CameraX
import androidx.concurrent.futures.CallbackToFutureAdapter

class samswcjwmer_2(
    @JvmField val saeqsudxmer: CallbackToFutureAdapter.Completer<CameraX>,
    @JvmField val samswcjwmer: CameraX
) : savjmestmer.safrclvymer_2<Void?> {
    /**
     * The Void result is ignored; the completer receives the CameraX given at construction.
     */
    override fun onSuccess(result: Void?) {
        saeqsudxmer.set(samswcjwmer)
    }

    override fun onFailure(t: Throwable) {
        saeqsudxmer.setException(t)
    }
}
