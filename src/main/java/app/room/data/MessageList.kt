/*
 * Wraps one untyped list with nullable elements that Java code reads as a plain field.
 */
package app.room.data

class MessageList {
    @JvmField
    val items = ArrayList<Any?>()
}
