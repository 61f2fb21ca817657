/*
 * Takes a downloaded zip path and extracts it into the game's cache folder on the RxJava io
 * scheduler, then delivers the outcome on the Android main thread. Success and error both go
 * through one GameFileCallback, which records the version and forwards the folder path or null to
 * callback.
 */
package com.base.common.utils

import drarotia.GameInfoBean
import io.reactivex.Observable as ApiCall
import com.base.network.http.addTo

/**
 * 在后台线程解压游戏包，完成后在主线程回调
 */
class GameFileLoader(
    private val gameName: String,
    private val disposable: io.reactivex.disposables.CompositeDisposable,
    private val versionProvider: GameInfoBean?,
    private val callback: (String?) -> Unit
) : (String) -> Unit {

    override fun invoke(zipFilePath: String) {
        val gameDir = GameCache.dirFor("game/$gameName")
        val onResult = GameFileCallback(gameName, versionProvider, callback)
        val unzipDisposable = ApiCall
            .fromCallable(ZipExtractTask(zipFilePath, gameDir))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                ZipGameSuccessCallback(onResult),
                ZipGameErrorCallback(onResult)
            )
        // Adding the subscription to the shared CompositeDisposable lets its owner cancel a
        // running extraction by disposing or clearing it.
        unzipDisposable.addTo(disposable)
    }
}
