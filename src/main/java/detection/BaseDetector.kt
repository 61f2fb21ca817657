package detection

import android.content.Context

/**
 * A check of the running environment: detect() gives its verdict, and the lines it logs collect in
 * logBuilder.
 */
abstract class BaseDetector {
    var context: Context? = null
    val logBuilder = StringBuilder()

    abstract fun detect(): String

    fun getMultiInstanceState(): String = detect()

    fun log(msg: String) {
        logBuilder.append(msg).append('\n')
    }

    fun appendLog(msg: String) = log(msg)
}
