/*
 * Accepts regular files whose extension is exactly pag, case-sensitive.
 */
package com.lib.pag

import java.io.File
import java.io.FileFilter

class PagFileFilter : FileFilter {
    override fun accept(file: File): Boolean =
        file.isFile && file.name.substringAfterLast('.', "") == "pag"
}
