/*
 * Supplies MagicIndicator with the tabs for WalletActivity, one per title resource. Each tab is a
 * bold color-transition title wrapped in a BadgePagerTitleView so a badge can sit at the text's
 * top right, and a fixed 19dp line marks the selected tab.
 */
package com.model.room.ui.activity

import android.content.Context
import android.graphics.Typeface
import com.cheers.samer.R
import com.model.chat.ui.activity.DispatchingClickListener
import com.model.room.utils.ColorUtils
import com.base.common.utils.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

//处理WalletActivity tab 切换
class WalletTabAdapter(private val activity: WalletActivity) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // The count follows titles, so each index in getTitleView maps to a title resource id,
        // read through getString.
        return activity.titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        val badgePagerTitleView = BadgePagerTitleView(context)
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.text = activity.getString(activity.titles[index])
        simplePagerTitleView.normalColor = ColorUtils.getColor(R.color.color_white_a50, context)
        simplePagerTitleView.selectedColor = ColorUtils.getColor(R.color.color_FFFFFF, context)
        simplePagerTitleView.textSize = 16f
        // Bold is set once here, so selected and unselected titles differ only in color.
        simplePagerTitleView.setTypeface(null, Typeface.BOLD)
        // 20dp of side padding widens each tab beyond its text.
        simplePagerTitleView.setPadding(ScreenUtils.dp2px(20f), 0, ScreenUtils.dp2px(20f), 0)

        // The listener goes on the inner title, not on the badge wrapper that is returned below.
        simplePagerTitleView.setOnClickListener(DispatchingClickListener(activity, index, 5))

        badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
        // The badge is anchored to the title content's right edge with a 1dp offset, and to its
        // top with no offset.
        badgePagerTitleView.setXBadgeRule(
            BadgeRule(
                BadgeAnchor.CONTENT_RIGHT,
                ScreenUtils.dp2px(1f)
            )
        )
        badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, 0))
        // Auto cancel removes a shown badge once this tab is selected.
        badgePagerTitleView.isAutoCancelBadge = true
        return badgePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator =
            LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.setColors(ColorUtils.getColor(R.color.color_white, context))
        indicator.setLineHeight(ScreenUtils.dp2px(4f))
        indicator.setRoundRadius(ScreenUtils.dp2px(21f))
        indicator.setLineWidth(ScreenUtils.dp2px(19f))
        return indicator
    }

}
