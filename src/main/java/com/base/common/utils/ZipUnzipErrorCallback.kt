/*
 * Turns any failure into an empty-string result for the String callback.
 */
package com.base.common.utils

internal class ZipUnzipErrorCallback(private val callback: (String) -> Unit) :
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        callback("")
    }
}
