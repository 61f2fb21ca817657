/*
 * Accepts a downloaded File and ignores it, since invoke is empty.
 */
package com.base.common.utils

import java.io.File

class DownloadSuccessCallback : (File) -> Unit {

    override fun invoke(result: File) {

    }
}
