/*
 * Contract for items that report whether they are currently selected.
 */
package com.model.room.bean

interface Selectable {
    fun isSelected(): Boolean
}
