package com.base.network.utils

/**
 * Small string and toast helpers of the network layer.
 */
object NetworkConstants {

    /** Price display mode of the wallet list; read but not yet varied. */
    var priceMode = 0

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** A display name: the name itself, or "" when there is none. */
    fun formatName(name: String?): String = name ?: ""

    fun showToast(text: CharSequence?) = ToastUtils.show(text)
}
