/*
 * Converts a value to its toString text, or "null" when null.
 */
package com.base.common.utils.log

internal object FormatMessage : (Any?) -> String {
    override fun invoke(p1: Any?): String {
        return p1?.toString() ?: "null"
    }
}
