/*
 * Supplies the tab strip for the share-to-contact dialog: one title per entry in the fragment's
 * tabs list, and one rounded line indicator. Titles and the tab count are read from the fragment.
 * Each title's click goes back to that fragment through a DispatchingClickListener that carries
 * the tab index.
 */
package com.model.chat.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import com.base.common.base.app.App
import com.base.common.utils.DensityUtils
import com.cheers.samer.R
import com.model.chat.ui.activity.DispatchingClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator as IndicatorView
import listener.NavigatorAdapter
import listener.IPagerTitleView as PageChangeListener
import listener.PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView as TitleView

class ShareToContactNavigatorAdapter(val fragment: ShareToContactDialogFragment) :
    NavigatorAdapter() {
    override fun getCount(): Int = fragment.tabs.size

    override fun getIndicator(context: Context): PagerIndicator {
        val indicator = IndicatorView(context)
        indicator.mode = 2
        indicator.setColors(context.resources.getColor(R.color.theme_color_level2))
        // Sizes are converted from dp using the application instance, not the context passed in.
        indicator.setLineHeight(DensityUtils.dpToPx(App.getInstance(), 4f))
        indicator.setRoundRadius(DensityUtils.dpToPx(App.getInstance(), 4f))
        indicator.setLineWidth(DensityUtils.dpToPx(App.getInstance(), 20f))
        return indicator
    }

    /**
     * index must be less than tabs.size, the value getCount returns, or the list lookup throws.
     */
    override fun getTitleView(context: Context, index: Int): PageChangeListener {
        val titleView = TitleView(context)
        titleView.setTextSize(16f)
        // Style 1 is Typeface.BOLD, applied to the paint.
        titleView.paint.setTypeface(Typeface.defaultFromStyle(1))
        val paddingDrawable = DensityUtils.dpToPx(App.getInstance(), 30f)
        titleView.setPadding(paddingDrawable, 0, paddingDrawable, 0)
        titleView.setText(fragment.tabs[index].title)
        // Unselected titles are white at alpha 0x80, which is 128 of 255 or about half opacity.
        // The selected title is opaque white.
        titleView.normalColor = Color.parseColor("#80FFFFFF")
        titleView.selectedColor = Color.parseColor("#FFFFFF")
        // Every title gets the same listener type with its own index and the constant 1.
        titleView.setOnClickListener(DispatchingClickListener(fragment, index, 1))

        return titleView
    }
}
