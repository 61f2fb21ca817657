/*
 * Supplies MagicIndicator with the tabs for InviteDetailsActivity: one title per entry in the
 * activity's titleResIds and a single line indicator in the invite_details_accent color. Each
 * title passes its index to a DispatchingClickListener, and its TitleView subclass turns bold when
 * selected.
 */
package com.model.room.ui.activity

import android.content.Context
import android.graphics.Typeface
import com.cheers.samer.R
import com.model.chat.ui.activity.DispatchingClickListener
import com.model.room.utils.ColorUtils
import com.model.room.widgets.PagerTitleTextView
import com.base.common.utils.ScreenUtils
import com.base.common.widget.GradientLineIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

//处理InviteDetailsActivity tab 切换
class InviteDetailsTabAdapter(private val activity: InviteDetailsActivity) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // The tab count follows titleResIds, so each index given to getTitleView is a valid
        // position in that list.
        return activity.titleResIds.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        val simplePagerTitleView: TitleView = TitleView(context)
        simplePagerTitleView.setText(activity.titleResIds[index])
        // Muted and accent colors are resolved from the given context on each call; sizes 15 and
        // 16 are set for the unselected and selected states.
        simplePagerTitleView.normalSize = 15f
        simplePagerTitleView.selectedSize = 16f
        simplePagerTitleView.normalColor = ColorUtils.getColor(R.color.invite_details_muted, context)
        simplePagerTitleView.selectedColor = ColorUtils.getColor(R.color.invite_details_accent, context)
        // Every title from this adapter passes the same 3 along with its own index.
        simplePagerTitleView.setOnClickListener(DispatchingClickListener(activity, index, 3))
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {

        val indicator = GradientLineIndicator(context)
        indicator.mode = 2
        val brandAccent = ColorUtils.getColor(R.color.invite_details_accent, context)
        indicator.setStartColor(brandAccent)
        indicator.setEndColor(brandAccent)
        indicator.setLineHeight(ScreenUtils.dp2px(4f))
        indicator.setRoundRadius(ScreenUtils.dp2px(20f))
        indicator.setLineWidth(ScreenUtils.dp2px(24f))
        indicator.setYOffset(ScreenUtils.dp2px(3f))
        return indicator
    }

    class TitleView(context: Context?) : PagerTitleTextView(context) {

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        }
    }
}
