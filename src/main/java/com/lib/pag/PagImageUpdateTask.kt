package com.lib.pag

import java.io.File
import org.libpag.PAGFile
import org.libpag.PAGImageView

class PagImageUpdateTask(
    val expectedId: Int,
    val host: PagImageHost,
    val view: PAGImageView,
    val composition: PAGFile?,
    val tempFile: File?,
) : Runnable {
    override fun run() {
        // Stale if the generation moved on or the host now holds another view.
        if (expectedId != host.generation || host.view !== view) {
            view.setComposition(null)
            return
        }
        // No composition: drop the temp file and cancel.
        if (composition == null) {
            tempFile?.delete()
            host.cancelRequest()
            return
        }
        view.play()
    }
}
