/*
 * Horizontal, non-reversed linear layout whose reported top and bottom padding each include an
 * extra verticalPadding.
 */
package com.model.room.widgets.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.utils.ScreenUtils

class SudGameMicLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    /**
     * Computed once at construction by ScreenUtils.dp2px from 6.
     */
    val verticalPadding = ScreenUtils.dp2px(6f)
    override fun getPaddingBottom(): Int {
        return super.getPaddingBottom() + verticalPadding
    }

    override fun getPaddingTop(): Int {
        return super.getPaddingTop() + verticalPadding
    }
}
