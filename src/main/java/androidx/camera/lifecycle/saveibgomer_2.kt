package androidx.camera.lifecycle

import androidx.camera.core.CameraX
import androidx.concurrent.futures.CallbackToFutureAdapter
import savjmestmer.saedvjrzmer_2
import savjmestmer.sasbckkvmer_2

class saveibgomer_2(
    @JvmField val saeqsudxmer: saeqsudxmer_2,
    @JvmField val samswcjwmer: CameraX
) : CallbackToFutureAdapter.Resolver<CameraX> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<CameraX>): Any {
        // Chains the CameraX initialization future and reports its outcome to the completer.
        synchronized(saeqsudxmer.sagnbrlamer) {
            val chain = savjmestmer.saeqsudxmer_2.sagnbrlamer(saedvjrzmer_2.safrclvymer_2.samswcjwmer)
            // The wrapped lambda ignores its argument and yields the CameraX initialization
            // future.
            val future = sasbckkvmer_2.saywvofnmer(
                chain,
                safrclvymer_2(0) { samswcjwmer.initializeFuture },
                sanjaeesmer.sagnbrlamer_2.satqlrmzmer()
            )
            // Completes the outer future with the CameraX on success, or with the failure.
            future.addListener(
                sasbckkvmer_2.saveibgomer_2(future, samswcjwmer_2(completer, samswcjwmer)),
                sanjaeesmer.sagnbrlamer_2.satqlrmzmer()
            )
        }
        // CallbackToFutureAdapter uses this value only as a debug label.
        return "ProcessCameraProvider-initializeCameraX"
    }
}
