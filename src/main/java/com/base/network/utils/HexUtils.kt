package com.base.network.utils

/**
 * Lower-case hexadecimal digits, indexed by nibble value.
 */
object HexUtils {
    @JvmField
    val hexDigits = "0123456789abcdef".toCharArray()
}
