/*
 * Accepts a download error and ignores it, since invoke is empty.
 */
package com.base.common.utils

class DownloadErrorCallback : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

    }
}
