package com.base.common.utils

import com.base.common.base.app.BaseApp
import com.base.network.http.addTo
import download.DownloadService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.File

/**
 * 下载文件到本地缓存：已缓存的文件直接回调本地地址
 */
object FileDownloadHelper {

    private val service by lazy {
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(DownloadService::class.java)
    }

    /** The app's folder for downloaded files of one kind ("mp4"). */
    fun getDownloadPath(type: String): String {
        val context = BaseApp.getAppContext()
        return (context.getExternalFilesDir(type) ?: File(context.filesDir, type)).absolutePath
    }

    /**
     * Downloads url into dirPath as fileName (written under a temporary name first) and hands the
     * local path to callback on the main thread, or null when the download fails.
     */
    fun downMp4(
        url: String,
        fileName: String,
        dirPath: String,
        callback: (String?) -> Unit,
        disposable: CompositeDisposable
    ) {
        val cached = File(dirPath, fileName)
        if (cached.exists()) {
            callback(cached.absolutePath)
            return
        }
        val tempName = "$fileName.tmp"
        service.download(url)
            .subscribeOn(Schedulers.io())
            .map(DownFileWithCacheWriter(dirPath, tempName, fileName))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DownFileWithCacheSuccess(url, callback), DownFileWithCacheFailure(url, dirPath, tempName, callback))
            .addTo(disposable)
    }
}
