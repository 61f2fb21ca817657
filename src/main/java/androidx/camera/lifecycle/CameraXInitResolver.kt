/*
 * Links CameraX initialization to a completer. Under the provider's lock, it builds a future that
 * yields cameraX.initializeFuture and registers a CameraXInitCallback that settles the completer.
 */
package androidx.camera.lifecycle

import androidx.camera.core.CameraX
import androidx.concurrent.futures.CallbackToFutureAdapter
import savjmestmer.saedvjrzmer_2
import savjmestmer.sasbckkvmer_2

class CameraXInitResolver(
    @JvmField val provider: ProcessCameraProvider,
    @JvmField val cameraX: CameraX
) : CallbackToFutureAdapter.Resolver<CameraX> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<CameraX>): Any {
        // Chains the CameraX initialization future and reports its outcome to the completer.
        synchronized(provider.mLock) {
            val chain = savjmestmer.saeqsudxmer_2.sagnbrlamer(saedvjrzmer_2.safrclvymer_2.samswcjwmer)
            // The adapter ignores its input and returns the initialize future, so this future
            // carries CameraX's own initialization result.
            val future = sasbckkvmer_2.saywvofnmer(
                chain,
                FunctionAdapter(0) { cameraX.initializeFuture },
                sanjaeesmer.sagnbrlamer_2.satqlrmzmer()
            )
            future.addListener(
                sasbckkvmer_2.saveibgomer_2(future, CameraXInitCallback(completer, cameraX)),
                sanjaeesmer.sagnbrlamer_2.satqlrmzmer()
            )
        }
        // CallbackToFutureAdapter uses the returned object only as a debug tag for the future.
        return "ProcessCameraProvider-initializeCameraX"
    }
}
