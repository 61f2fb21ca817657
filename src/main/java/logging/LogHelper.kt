package logging

import android.content.Context
import android.util.Log

/**
 * Log helper class.
 */
abstract class LogHelper {
    var context: Context? = null
    val buffer = StringBuffer()

    /**
     * Add a message to the cumulative buffer and output it to the
     * Android log.
     *
     * @param message The message
     */
    fun log(message: String) {
        Log.d("应用双开", message)
        buffer.append(message).append("\n")
    }

    /**
     * @return The tag for this log helper class
     */
    abstract val tag: String
}
