/*
 * A singleton that holds nullable viewer, provider and loader slots, plus helpers for day-bucketed
 * track-info files in the cache directory, a UTF-8 plain-text check on okio buffers, synthetic
 * coroutine stack frames, clamping, child view lookup and locale switching. getTrackInfoFile
 * builds its path once and caches it in trackInfoFile, while readTrackInfo builds a path for any
 * timestamp it is given. applyLocaleIndices picks the configured index first, then the default
 * index, and otherwise the system locale; applyLocale also saves the choice in PictureSpUtils
 * preferences.
 */
package dravalia

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.base.common.view.videoPhotoView.DefaultImageViewerCustomizer
import okio.Buffer
import telrimex.ContainerFactory
import telrimex.ImageDataSource
import telrimex.ViewProvider
import telrimex.ViewerMediaLoader
import sapwfohfmer.PictureSpUtils
import sanjaeesmer.PathHelper
import java.io.EOFException
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

object ViewerUtils : ContainerFactory {
    @JvmField var defaultViewer: DefaultImageViewerCustomizer? = null
    @JvmField var fallbackViewer: DefaultImageViewerCustomizer? = null
    @JvmField var imageViewerCustomizer: DefaultImageViewerCustomizer? = null
    @JvmField var viewProvider: ViewProvider? = null
    @JvmField var config: ViewerMediaLoader? = null
    @JvmField var preferences: ImageDataSource? = null
    @JvmField var lastCheckTime: Long = -30000L
    @JvmField var isEnabled: Boolean = false

    @JvmField var trackInfoFile: File? = null

    @JvmStatic
    fun getTrackInfoFile(): File {
        // The first call computes and caches the file, so later calls return the same day folder
        // even after midnight passes.
        return trackInfoFile ?: run {
            val timeMillis = System.currentTimeMillis()
            // This gives whole days since the epoch in UTC, for example 90,000,000 ms gives 1
            // because a day is 86,400,000 ms.
            val extract = (timeMillis - (timeMillis % TimeUnit.DAYS.toMillis(1))) / TimeUnit.DAYS.toMillis(1)

            File(PathHelper.cacheDirectory(com.apm.lite.samswcjwmer_2.sagnbrlamer),
                    "apmlite/TrackInfo/" + extract + "/" + com.apm.lite.samswcjwmer_2.saywvofnmer()
            ).also { file ->
                trackInfoFile = file
            }
        }
    }

    @JvmStatic
    fun readTrackInfo(timeInMillis: Long, fileName: String): String? {
        return try {
            val extract = (timeInMillis - (timeInMillis % TimeUnit.DAYS.toMillis(1))) / TimeUnit.DAYS.toMillis(1)

            com.apm.lite.k.samswcjwmer_2.sagnbrlamer(File(PathHelper.cacheDirectory(com.apm.lite.samswcjwmer_2.sagnbrlamer),
                    "apmlite/TrackInfo/" + extract + "/" + fileName))
        } catch (u: Throwable) {
            // On any failure the exception message is returned in place of the file contents, and
            // that message can be null.
            u.message
        }
    }

    @JvmStatic
    public inline fun Buffer.isPlainText(): Boolean = try {
        val prefix = Buffer()
        val byteCount = if (size <= 64L) size else 64L
        // Copying into a separate buffer leaves the receiver's bytes unread.
        copyTo(prefix, 0, byteCount)
        var i = 0
        while (i < 16 && !prefix.exhausted()) {
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) &&
                    !Character.isWhitespace(codePoint)
            ) {
                return false
            }
            i++
        }
        true
    } catch (_: EOFException) {
        false
    }

    override fun createContainer(container: ViewGroup) {
        // nothing to do
    }

    @JvmStatic
    fun coroutineStackFrame(
            methodName: String,
            exception: java.lang.Exception
    ): StackTraceElement {
        // An empty stack trace makes the index below throw.
        val oldTrace = exception.stackTrace
        val element = oldTrace[0]
        // The frame keeps the file and line of the exception's top frame, under the class name
        // "_COROUTINE.<methodName>" and the method "_".
        return StackTraceElement(
                "_COROUTINE.$methodName", "_", element.fileName, element.lineNumber
        )
    }


    @JvmStatic
    public fun clamp(value: Int, min: Int, max: Int): Int {
        // For example, clamp(15, 0, 10) returns 10 and clamp(-3, 0, 10) returns 0.
        return if (value < min) min else if (value > max) max else value
    }

    @JvmStatic
    fun findViewByIdRecursive(id: Int, view: View?): View? {
        // The view passed in is never matched itself; the first match in child order wins, and a
        // null or non-group view gives null.
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                view.getChildAt(index).findViewById<View?>(id)?.let { return it }
            }
        }
        return null
    }

    @JvmStatic
    fun applyLocaleIndices(
            context: Context, configuredIndex: Int, defaultIndex: Int
    ) {
        if (configuredIndex >= 0) {
            applyLocale(context, LocaleHelper.getLocale(configuredIndex))
        } else if (defaultIndex >= 0) {
            applyLocale(context, LocaleHelper.getLocale(defaultIndex))
        } else {
            // apply system language
            val resources = context.resources
            val configuration = resources.configuration
            val displayMetrics = resources.displayMetrics
            val locale = Locale.getDefault()
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, displayMetrics)
        }
    }

    @JvmStatic
    fun applyLocale(context: Context, locale: Locale) {
        if (PictureSpUtils.sharedPreferences == null) {
            PictureSpUtils.sharedPreferences = context.getSharedPreferences("PictureSpUtils", 0)
        }
        // The value is stored as language$country, for example "en$US", and it is written even
        // when the locale does not change.
        PictureSpUtils.sharedPreferences!!.edit().putString(
                "KEY_LOCALE", "${locale.language}\$${locale.country}"
        ).apply()
        val resources = context.resources
        val configuration = resources.configuration
        val last = configuration.locale
        val next = locale
        // Only language and country are compared, so a locale that differs only in variant is not
        // applied.
        if (isSameString(last.language, next.language) && isSameString(last.country, next.country)) {
            // same language, don't need to apply
        } else {
            val metrics = resources.displayMetrics
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, metrics)
        }
    }

    /**
     * Two nulls count as equal, and a null never equals a non-null string.
     */
    @JvmStatic
    fun isSameString(one: String?, another: String?) = (one === another) ||
            (one != null && another != null && one.length == another.length && one == another)
}
