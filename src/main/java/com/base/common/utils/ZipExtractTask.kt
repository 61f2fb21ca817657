/*
 * Extracts a zip file into targetDir as a Callable. It returns the path of the last extracted file
 * whose path contains "index.html", or an empty string if there is none or the archive cannot be
 * opened or read. Each entry is resolved against a canonical base directory and rejected by
 * isInside if it would land outside it. A failure inside one entry is printed, and extraction
 * moves on to the next entry.
 */
package com.base.common.utils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.Callable
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class ZipExtractTask(
    private val zipPath: String,
    private val targetDir: String
) : Callable<String> {

    override fun call(): String {
        var filePath = ""
        var zin: ZipInputStream? = null
        try {
            zin = ZipInputStream(BufferedInputStream(FileInputStream(zipPath)))
            // The canonical form resolves ".." and symbolic links, so isInside compares real
            // locations.
            val baseDir = File(targetDir + File.separator).canonicalFile
            var entry: ZipEntry? = zin.nextEntry

            while (entry != null) {
                try {
                    val output: OutputStream?
                    val b = ByteArray(4096)
                    val path: String = entry.name

                    val isDirectory: Boolean = entry.isDirectory
                    if (isDirectory) {
                        val unzipFile = File(targetDir + File.separator + path)
                        if (!isInside(baseDir, unzipFile)) {
                            throw IOException("Entry is outside of the target dir: $path")
                        }
                        if (!unzipFile.exists()) {
                            unzipFile.mkdirs()
                        }
                    } else {
                        val file = File(targetDir + File.separator + path)
                        if (!isInside(baseDir, file)) {
                            // This is thrown inside the per-entry try, so a rejected entry is
                            // skipped and logged rather than stopping extraction.
                            throw IOException("Entry is outside of the target dir: $path")
                        }
                        file.parentFile?.mkdirs()

                        output = BufferedOutputStream(FileOutputStream(file), 4096)
                        try {
                            var length: Int
                            // ZipInputStream.read returns -1 at the end of the current entry, not
                            // the whole archive, so only this entry's bytes are copied.
                            while ((zin.read(b).also { length = it }) != -1) {
                                output.write(b, 0, length)
                            }
                            output.flush()
                        } finally {
                            output.close()
                        }

                        if (file.path.contains("index.html")) {
                            filePath = file.path
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                entry = zin.nextEntry
            }
            zin.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        } finally {
            zin?.close()
        }
        return filePath
    }

    /**
     * With base /data/x the prefix is /data/x/, so /data/x/a passes while /data/xy/a fails the
     * prefix test.
     */
    private fun isInside(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val filePath = file.canonicalPath
        return filePath == basePath || filePath.startsWith(prefix)
    }
}
