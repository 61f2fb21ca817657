/*
 * Loads a PAG file, from assets or from a file on disk, and builds a decoder scaled to the
 * requested size. The result, a holder or null, is always posted to the shared handler with the
 * request id.
 */
package com.lib.pag

import android.content.Context
import androidx.camera.camera2.internal.CodeAndPayloadTask
import java.io.File
import org.libpag.PAGDecoder
import org.libpag.PAGFile

class PagDecodeTask(
    val width: Int,
    val height: Int,
    val requestId: Int,
    val context: Context,
    val source: PagPlayback.Source,
    val playback: PagPlayback,
    val file: File?,
    val useMaxScale: Boolean,
) : Runnable {
    override fun run() {
        val appContext = context
        val sourceFile = file
        var decodeHolder: PagPlayback.DecodeThreadHolder? = null
        var failed = false
        try {
            val pagFile = if (source.isAsset) {
                PAGFile.Load(appContext.assets, source.path.removePrefix("assets://"))
            } else {
                PAGFile.Load(checkNotNull(sourceFile).absolutePath)
            }
            // A missing or zero-sized composition counts as a failure, which later deletes the
            // source file.
            if (pagFile == null || pagFile.width() <= 0 || pagFile.height() <= 0) {
                failed = true
            } else {
                val widthScale = width / pagFile.width().toFloat()
                val heightScale = height / pagFile.height().toFloat()
                // Longest decoded edge is capped at 1536 px.
                val maxScale = 1536f / maxOf(pagFile.width(), pagFile.height()).toFloat()
                // Scale is the smallest of 1 (never upscale), the 1536 cap and the fit scale. For
                // example, a 1000x500 file for a 300x300 request gives 0.3 and 0.6, so 0.3 fits
                // inside, or 0.6 with useMaxScale to cover.
                val decoder = PAGDecoder.Make(
                    pagFile,
                    30f,
                    minOf(
                        1f,
                        maxScale,
                        if (useMaxScale) maxOf(widthScale, heightScale)
                        else minOf(widthScale, heightScale)
                    )
                )
                if (decoder != null) {
                    // A decoder reporting no size, frames or frame rate is released, not kept.
                    val holder = PagPlayback.DecodeThreadHolder(decoder).takeIf {
                        it.width > 0 && it.height > 0 && it.frameCount > 0 && it.frameRate > 0f
                    }
                    if (holder == null) {
                        decoder.release()
                    } else {
                        decodeHolder = holder
                    }
                }
            }
        } catch (e: Exception) {
            // The decoder stays null; the file is kept.
        } catch (e: LinkageError) {
            // The decoder stays null; the file is kept.
        } catch (e: OutOfMemoryError) {
            // The decoder stays null; the file is kept.
        }
        // Only a file that loaded empty is deleted; caught errors leave it in place.
        if (failed) {
            sourceFile?.delete()
        }
        PagPlayback.handler.post(CodeAndPayloadTask(requestId, playback, decodeHolder, 5))
    }
}
