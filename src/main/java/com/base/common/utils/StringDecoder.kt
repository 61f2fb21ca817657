package com.base.common.utils

/** Decodes a value the back end sends encrypted (the system config's configValue) with the app's AES key. */
object StringDecoder {
    fun decodeString(value: String): String = decryptAes(value)
}
