/*
 * Controls surface playback and release, takes a nullable file container and size, swaps buffers
 * and reports its frame index.
 */
package com.tencent.qgame.animplayer

interface SurfaceController {
    fun play()
    fun stop()
    fun pause()
    fun release()
    fun setFileContainer(container: FileContainer?)
    fun setSize(width: Int, height: Int)

    fun swapBuffers()

    fun getFrameIndex():Int

}
