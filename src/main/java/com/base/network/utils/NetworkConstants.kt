package com.base.network.utils

import android.util.Patterns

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

// The same checks as top-level names, as the web and upload helpers call them.
fun isNotEmpty(text: CharSequence?): Boolean = NetworkConstants.isNotNullOrEmpty(text)

@JvmName("isNotEmptyText")
fun CharSequence?.isNotEmpty(): Boolean = NetworkConstants.isNotNullOrEmpty(this)

/** True for a web address (http, https or a bare host with a path). */
fun isUrl(text: CharSequence?): Boolean = text != null && Patterns.WEB_URL.matcher(text).matches()
