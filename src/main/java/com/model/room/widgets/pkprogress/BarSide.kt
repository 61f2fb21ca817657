package com.model.room.widgets.pkprogress

import android.graphics.drawable.GradientDrawable

/**
 * One team's side of the PK bar: its fill, its score and the score's text, and how far its
 * arrows have moved.
 */
class BarSide(val drawable: GradientDrawable) {
    var value: Long = 0
    var text: String = ""
    val label: String get() = text
    var arrowOffset: Int = 0
}
