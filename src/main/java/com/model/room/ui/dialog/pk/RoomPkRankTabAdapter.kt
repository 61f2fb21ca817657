/*
 * Supplies one tab header per PageBean in tabs to the pager navigator of RoomPkRankDialog, with no
 * indicator. Each header is a RankTabItemView wrapping a RankTitleView. The navigator drives the
 * wrapper, which passes every enter, leave, select and deselect call to the inner title and swaps
 * the title's background between the true and false ranking images. A tap on a header goes to a
 * DispatchingClickListener that holds the dialog, the tab index and 8.
 */
package com.model.room.ui.dialog.pk

import android.content.Context
import android.widget.LinearLayout
import com.cheers.samer.R
import com.model.chat.ui.activity.DispatchingClickListener
import com.model.room.utils.RoomColorUtils
import com.model.room.widgets.PagerTitleTextView
import listener.NavigatorAdapter
import listener.IPagerTitleView as PageChangeListener
import listener.PagerIndicator

class RoomPkRankTabAdapter(
    private val tabs: List<RoomPkRankDialog.PageBean>,
    private val roomPkRankDialog: RoomPkRankDialog
) : NavigatorAdapter() {

    /**
     * Swaps its own background when selection changes; as the inner title of RankTabItemView, it
     * is given the same image a second time by the wrapper.
     */
    class RankTitleView(context: Context) : PagerTitleTextView(context) {
        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setBackgroundResource(R.mipmap.ic_room_pk_ranking_tab_false)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setBackgroundResource(R.mipmap.ic_room_pk_ranking_tab_true)
        }
    }

    class RankTabItemView(context: Context) : LinearLayout(context), PageChangeListener {
        /**
         * Must be assigned before any navigator callback runs, or lateinit throws; getTitleView
         * sets it right after creating the wrapper.
         */
        lateinit var titleView: PagerTitleTextView

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            titleView.onEnter(index, totalCount, enterPercent, leftToRight)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            titleView.onDeselected(index, totalCount)
            titleView.setBackgroundResource(R.mipmap.ic_room_pk_ranking_tab_false)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            titleView.onSelected(index, totalCount)
            titleView.setBackgroundResource(R.mipmap.ic_room_pk_ranking_tab_true)
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            titleView.onLeave(index, totalCount, leavePercent, leftToRight)
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getTitleView(context: Context, index: Int): PageChangeListener {
        val rankTabItemView = RankTabItemView(context)
        val rankTitleView = RankTitleView(context)
        rankTitleView.text = context.getString(tabs[index].titleId)
        // The normal and selected sizes and colours are equal, so selection shows only through the
        // background image.
        rankTitleView.normalSize = 16.0f
        rankTitleView.selectedSize = 16.0f
        rankTitleView.normalColor = RoomColorUtils.getColor(R.color.color_FFFFFF, context)
        rankTitleView.selectedColor = RoomColorUtils.getColor(R.color.color_FFFFFF, context)
        rankTitleView.setBackgroundResource(R.mipmap.ic_room_pk_ranking_tab_false)
        rankTabItemView.titleView = rankTitleView
        // The width is fixed from dp_109, and -1 is MATCH_PARENT for the height.
        val layoutParams = LinearLayout.LayoutParams(
            roomPkRankDialog.resources.getDimensionPixelSize(R.dimen.dp_109),
            -1
        )
        // Every tab but the last keeps a gap to the next one
        if (index < tabs.lastIndex) {
            layoutParams.marginEnd = roomPkRankDialog.resources.getDimensionPixelSize(R.dimen.dp_30)
        }
        rankTabItemView.addView(rankTitleView, layoutParams)
        rankTabItemView.setOnClickListener(DispatchingClickListener(roomPkRankDialog, index, 8))
        return rankTabItemView
    }

    /**
     * No indicator is supplied; the tab backgrounds mark the selected tab.
     */
    override fun getIndicator(context: Context): PagerIndicator? {
        return null
    }
}
