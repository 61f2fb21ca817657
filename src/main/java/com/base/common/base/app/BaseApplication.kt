/*
 * Sets up the process on start: registers SVG decoding with Glide, publishes the application
 * through the companion's accessors, initialises routing, and installs a global RxJava error
 * handler. That handler first passes each error to onError, then either drops it or sends it to
 * the thread's uncaught-exception handler. Every companion accessor reads the same lateinit
 * instance, so they work only after onCreate has assigned it.
 */
package com.base.common.base.app

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.PictureDrawable
import com.base.common.base.dialog.BanUserHandler as BanDialogHandler
import com.base.common.utils.ActivityStack
import com.base.network.http.NetworkObserver
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import sakjmhwymer.SvgDecoder
import sakjmhwymer.SvgDrawableTranscoder
import sapmzwpamer.ARouterInit
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.TimeZone

abstract class BaseApplication : Application() {
    companion object {
        lateinit var instance: BaseApplication
        lateinit var appContext: BaseApplication
        /**
         * Read once when the companion is first initialised; locale can be reassigned later, while
         * timeZone keeps the zone that was current at that moment.
         */
        var locale: Locale = Locale.getDefault()//获取系统当前的Locale
        @JvmField
        val timeZone: TimeZone = TimeZone.getDefault()//获取系统当前的时区

        // The running application under the other names its callers read it by.
        @JvmStatic @JvmName("requireInstance") fun getInstance(): BaseApplication = instance
        @JvmStatic fun get(): BaseApplication = instance
        @JvmStatic fun appContext(): BaseApplication = instance
        @JvmStatic @JvmName("requireAppContext") fun getAppContext(): BaseApplication = instance
        val context: BaseApplication get() = instance
        @JvmStatic fun context(): BaseApplication = instance
        @JvmStatic @JvmName("requireContext") fun getContext(): BaseApplication = instance
        val contextHolder: BaseApplication get() = instance
        /** The top activity, or the application when no activity is open. */
        fun currentActivity(): ContextWrapper = ActivityStack.current() ?: instance
    }

    /**
     * Instance-side accessors return the application itself, so unlike the companion ones they do
     * not depend on onCreate having assigned instance.
     */
    val context: Context get() = this
    @JvmName("contextOf") fun getContext(): Context = this
    fun context(): Context = this
    fun appContext(): Context = this

    override fun onCreate() {
        super.onCreate()

        // Registers a transcoder from SVG to PictureDrawable and appends an InputStream-to-SVG
        // decoder, so Glide requests for a PictureDrawable can load SVG streams.
        Glide.get(this).registry
            .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append("legacy_append", InputStream::class.java, SVG::class.java, SvgDecoder())

        // instance is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        instance = this
        appContext = this
        ARouterInit.init(this)
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            var e = throwable
            // onError sees the throwable as delivered, before any unwrapping: an
            // UndeliverableException wrapping a SocketTimeoutException reaches onError still
            // wrapped, then its IOException cause is dropped below.
            onError(e)
            if (e is UndeliverableException) {
                e = e.cause ?: e
            }
            if (e is IOException || e is InterruptedException) {
                // 网络问题
                return@setErrorHandler
            }
            // Null-pointer, illegal-argument and illegal-state errors go to the current thread's
            // uncaught-exception handler; any other type falls through every check and is ignored.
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
     * Hook for subclasses, called for every error that reaches the RxJava handler; the default
     * does nothing.
     */
    open fun onError(e: Throwable) {

    }
}

// Callers name the application class under these names too.
typealias App = BaseApplication
typealias BaseApp = BaseApplication
typealias MainApplication = BaseApplication

/** The application, as the pay dialogs name it. */
typealias AppContext = BaseApplication
