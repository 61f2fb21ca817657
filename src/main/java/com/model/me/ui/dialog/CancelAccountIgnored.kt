/*
 * Callback taking a code and a message that does nothing with either.
 */
package com.model.me.ui.dialog

class CancelAccountIgnored : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {}
}
