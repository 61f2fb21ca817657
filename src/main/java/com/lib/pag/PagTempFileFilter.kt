/*
 * Accepts files with a part extension last modified before the cutoff timestamp.
 */
package com.lib.pag

import java.io.File
import java.io.FileFilter

class PagTempFileFilter(
    val cutoff: Long,
) : FileFilter {
    override fun accept(file: File): Boolean =
        file.name.substringAfterLast('.', "") == "part" && file.lastModified() < cutoff
}
