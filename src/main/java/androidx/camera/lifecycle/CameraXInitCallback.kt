/*
 * Turns a callback whose success value is empty into a completer: success completes with the
 * stored cameraX, and failure passes on the throwable.
 */
package androidx.camera.lifecycle

import androidx.camera.core.CameraX
import androidx.concurrent.futures.CallbackToFutureAdapter

class CameraXInitCallback(
    @JvmField val completer: CallbackToFutureAdapter.Completer<CameraX>,
    @JvmField val cameraX: CameraX
) : savjmestmer.safrclvymer_2<Void?> {
    override fun onSuccess(result: Void?) {
        completer.set(cameraX)
    }

    override fun onFailure(t: Throwable) {
        completer.setException(t)
    }
}
