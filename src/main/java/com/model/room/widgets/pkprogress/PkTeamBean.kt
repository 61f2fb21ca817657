/*
 * Holds one PK team's state: background drawable, numeric progress, progress label and arrow
 * offset.
 */
package com.model.room.widgets.pkprogress

import android.graphics.drawable.GradientDrawable

data class PkTeamBean(
    val backgroundDrawable: GradientDrawable,
    var progress: Long = 0,
    var showTxtProgress: String = "0",
    var arrowOffset: Int = 0
)
