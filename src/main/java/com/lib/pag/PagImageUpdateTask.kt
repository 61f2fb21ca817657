package com.lib.pag

import java.io.File
import org.libpag.PAGFile
import org.libpag.PAGImageView

internal class PagImageUpdateTask(
    val expectedId: Int,
    val host: PagImageHost,
    val view: PAGImageView,
    val composition: PAGFile?,
    val tempFile: File?,
) : Runnable {
    override fun run() {
        // Stale if the generation moved on or the host now holds another view.
        if (expectedId != host.generation || host.pagView !== view) {
            view.setComposition(null)
            return
        }
        // No composition: drop the temp file, and the host drops the view and any pending load.
        if (composition == null) {
            tempFile?.delete()
            host.clearPag()
            return
        }
        view.play()
    }
}
