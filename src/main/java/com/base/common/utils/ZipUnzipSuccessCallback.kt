/*
 * Forwards the successful result string unchanged to the wrapped callback.
 */
package com.base.common.utils

internal class ZipUnzipSuccessCallback(private val callback: (String) -> Unit) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        callback(p1)
    }
}
