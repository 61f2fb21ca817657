/*
 * Supplies MagicIndicator with the tabs for WalletTransactionHistoryActivity, one per tabTitles
 * entry. Each tab is a TitleView wrapped in a BadgePagerTitleView for an optional top-right badge;
 * the title gets normal and selected colors and turns bold only while selected. A 16dp line in the
 * primary color marks the current tab.
 */
package com.model.room.ui.activity

import android.content.Context
import android.graphics.Typeface
import com.cheers.samer.R
import com.model.chat.ui.activity.DispatchingClickListener
import com.model.room.utils.ColorUtils
import com.model.room.widgets.PagerTitleTextView
import com.base.common.utils.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

//处理WalletTransactionHistoryActivity tab 切换
class WalletTransactionTabAdapter(private val activity: WalletTransactionHistoryActivity) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // The count follows tabTitles, whose entries are string resource ids read through
        // getString.
        return activity.tabTitles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        val badgePagerTitleView = BadgePagerTitleView(context)
        val simplePagerTitleView: TitleView = TitleView(context)
        simplePagerTitleView.text = activity.getString(activity.tabTitles[index])
        simplePagerTitleView.normalColor = ColorUtils.getColor(R.color.color_7e7e7e, context)
        simplePagerTitleView.selectedColor = ColorUtils.getColor(R.color.color_333333, context)
        simplePagerTitleView.setTextSize(16f)
        // Each index is handed to DispatchingClickListener with the same 6; the listener sits on
        // the inner title, not on the wrapper that is returned.
        simplePagerTitleView.setOnClickListener(DispatchingClickListener(activity, index, 6))

        badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
        // The badge is anchored to the content's right edge with a 1dp offset, and to its top with
        // no offset.
        badgePagerTitleView.setXBadgeRule(
            BadgeRule(BadgeAnchor.CONTENT_RIGHT, ScreenUtils.dp2px(1f))
        )
        badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, 0))
        // Auto cancel removes a badge once this tab is selected.
        badgePagerTitleView.isAutoCancelBadge = true
        return badgePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator =
            LinePagerIndicator(context)
        // MODE_EXACTLY keeps the line at the 16dp width set below, whatever the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.setColors(ColorUtils.getColor(R.color.color_primary, context))
        indicator.setLineHeight(ScreenUtils.dp2px(4f))
        indicator.setRoundRadius(ScreenUtils.dp2px(4f))
        indicator.setLineWidth(ScreenUtils.dp2px(16f))
        return indicator
    }

    class TitleView(context: Context?) : PagerTitleTextView(context) {
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            // With a null family, setTypeface picks the default font in the given style;
            // deselection below sets it back to normal.
            setTypeface(null, Typeface.BOLD)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setTypeface(null, Typeface.NORMAL)
        }
    }
}
