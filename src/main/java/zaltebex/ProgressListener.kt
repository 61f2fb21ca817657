package zaltebex

/**
 * Start notification plus integer progress updates.
 */
interface ProgressListener {
    fun onStart()

    fun onProgress(progress: Int)
}
