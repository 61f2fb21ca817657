/*
 * On failure it only clears the loading flag, ignoring code and message.
 */
package com.base.common.view.web

private class PayChannelErrorHandler(private val owner: H5WebViewModel) : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        owner.isLoading.sacooselmer(false)
    }
}
