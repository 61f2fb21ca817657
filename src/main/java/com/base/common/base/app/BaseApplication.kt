package com.base.common.base.app

import android.app.Application
import android.graphics.drawable.PictureDrawable
import com.base.common.base.dialog.BanDialogHandler
import com.base.network.http.NetworkObserver
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import sakjmhwymer.saeqsudxmer_2
import sakjmhwymer.saveibgomer_2
import sapmzwpamer.sagnbrlamer_2
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.TimeZone

abstract class BaseApplication : Application() {
    companion object {
        lateinit var mContext: BaseApplication
        var locale: Locale = Locale.getDefault()//获取系统当前的Locale
        val timeZone: TimeZone = TimeZone.getDefault()//获取系统当前的时区
    }

    override fun onCreate() {
        super.onCreate()

        // Lets Glide decode SVG input streams and transcode the SVG into a PictureDrawable.
        Glide.get(this).registry
            .register(SVG::class.java, PictureDrawable::class.java, saeqsudxmer_2())
            .append("legacy_append", InputStream::class.java, SVG::class.java, saveibgomer_2())

        // mContext is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        mContext = this
        sagnbrlamer_2.safrclvymer(this)
        // Every RxJava error is reported first. I/O and interrupt errors are then dropped, and
        // NPE, IllegalArgument and IllegalState errors go to the thread's uncaught handler.
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            reportError(e)
            if (e is UndeliverableException) {
                e.cause!!
            }
            if (e is IOException || e is InterruptedException) {
                // 网络问题
                return@setErrorHandler
            }
            if (e is NullPointerException || e is IllegalArgumentException) {
                // 应用的bug
                Thread.currentThread().uncaughtExceptionHandler!!
                    .uncaughtException(Thread.currentThread(), e)
                return@setErrorHandler
            }
            if (e is IllegalStateException) {
                // 应用的bug
                Thread.currentThread().uncaughtExceptionHandler!!
                    .uncaughtException(Thread.currentThread(), e)
                return@setErrorHandler
            }
            // 其他还没发现的问题
        }
        //banDialog实现
        NetworkObserver.banDialog = BanDialogHandler
    }

    /**
     * The default does nothing; override it to see every RxJava error before it is filtered.
     */
    open fun reportError(e: Throwable) {

    }
}
