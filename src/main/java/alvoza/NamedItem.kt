/*
 * Requires implementers to expose a string key through getSortKey.
 */
package alvoza

interface NamedItem {
    fun getSortKey(): String
}
