/*
 * Supplies MagicIndicator with the tabs for RoomAdminSettingActivity: the count comes from its
 * fragments, the text from its titles, and a fixed-width white line marks the selected tab. Long
 * titles scroll as a marquee, fade from half-transparent to opaque white, and switch between bold
 * and regular as selection changes.
 */
package com.model.room.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import com.base.common.base.app.App
import com.base.common.utils.DensityUtils
import com.model.chat.ui.activity.DispatchingClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

//处理RoomAdminSettingActivity tab 切换
class RoomAdminSettingTabAdapter(private val activity: RoomAdminSettingActivity) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // The count comes from fragments while the text is read from titles[index], so titles must
        // have at least as many entries as fragments.
        return activity.fragments.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView: TitleView = TitleView(context)
        simplePagerTitleView.textSize = 16f
        simplePagerTitleView.text = activity.titles[index]
        simplePagerTitleView.maxLines = 1
        simplePagerTitleView.ellipsize = TextUtils.TruncateAt.MARQUEE
        simplePagerTitleView.marqueeRepeatLimit = -1
        // A repeat limit of -1 makes the marquee run without end, and TextView only animates a
        // marquee while selected, hence isSelected = true.
        simplePagerTitleView.isSelected = true
        simplePagerTitleView.normalColor = Color.parseColor("#80FFFFFF")
        simplePagerTitleView.selectedColor = Color.parseColor("#FFFFFF")
        simplePagerTitleView.setOnClickListener(DispatchingClickListener(activity, index, 4))
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator =
            LinePagerIndicator(context)
        // MODE_EXACTLY keeps the line at the 24dp width set below instead of following the title's
        // width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        // -0x1 is the color int 0xFFFFFFFF, opaque white.
        indicator.setColors(-0x1)
        indicator.setLineHeight(DensityUtils.dp2px(App.instance, 3f))
        indicator.setRoundRadius(DensityUtils.dp2px(App.instance, 4f))
        indicator.setLineWidth(DensityUtils.dp2px(App.instance, 24f))
        return indicator
    }

    class TitleView(context: Context?) : ColorTransitionPagerTitleView(context) {
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            typeface = Typeface.DEFAULT_BOLD
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            typeface = Typeface.DEFAULT
        }
    }

}
