/*
 * Lays items out in a single left-to-right row, and reports 6dp of extra top and bottom padding on
 * top of whatever padding the RecyclerView itself has.
 */
package com.model.room.widgets.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.utils.ScreenUtils

class BaiShunGameMicLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    private val verticalPadding = ScreenUtils.dpToPx(6f)

    override fun getPaddingTop(): Int = super.getPaddingTop() + verticalPadding

    override fun getPaddingBottom(): Int = super.getPaddingBottom() + verticalPadding

}
