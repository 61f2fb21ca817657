/*
 * A callback that, given a file, forwards it with the captured size, request id, context, source
 * and scale flag to PagPlayback.attachOpen.
 */
package com.lib.pag

import android.content.Context
import java.io.File

internal class PagPlaybackAttach1(
    val width: Int,
    val playback: PagPlayback,
    val frame: PagPlayback.Source,
    val context: Context,
    val height: Int,
    val requestId: Int,
    val useMaxScale: Boolean,
) : (File) -> Unit {
    override fun invoke(file: File) {
        PagPlayback.attachOpen(width, height, requestId, context, frame, playback, file, useMaxScale)
    }
}
