/*
 * Builds tabs for TabConfigWithFlag the same way TabTitleAdapter does for TabConfig. The click
 * listener is created with 10 instead of 11. The selected colour uses the same resource as the
 * normal one. Selecting a tab sets the view's selected state and passes its index to
 * onTabSelected.
 */
package evvinia

import android.content.Context
import android.graphics.drawable.InsetDrawable
import com.cheers.samer.R
import com.model.chat.ui.activity.DispatchingClickListener
import com.model.room.utils.RoomColorUtils
import com.model.room.widgets.PagerTitleTextView
import listener.CommonNavigatorAdapter
import listener.IPagerIndicator
import listener.IPagerTitleView
import com.base.common.utils.DensityUtils as DensityUtil
import androidx.core.content.ContextCompat

class TabTitleWithFlagAdapter(private val tabConfig: TabConfigWithFlag) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return tabConfig.tabList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = PagerTitleTextView(context).apply {
            // index must lie in 0 until getCount(), or tabList[index] throws.
            setText(tabConfig.tabList[index])
            val paddingHorizontal = DensityUtil.dp2px(context, 16f)
            val paddingVertical = DensityUtil.dp2px(context, 4f)
            // Insetting 4 dp at top and bottom keeps the background shorter than the tab.
            // setPadding below adds 16 dp on each side only.
            background = InsetDrawable(
                ContextCompat.getDrawable(context, R.drawable.draw_room_chat_tab_background),
                0,
                paddingVertical,
                0,
                paddingVertical
            )
            setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
            includeFontPadding = false
            normalSize = 12f
            isBoldText = false
            // Sizes and colours are identical in both states, so selection changes only
            // isSelected, which the background drawable may use.
            selectedSize = 12f
            normalColor = RoomColorUtils.getColor(R.color.color_white, context)
            selectedColor = RoomColorUtils.getColor(R.color.color_white, context)
            setOnClickListener(
                DispatchingClickListener(
                    tabConfig,
                    index,
                    10
                )
            )
        }

        titleView.setInnerPagerTitleView(object : IPagerTitleView {
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, isLeftToRight: Boolean) {
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                titleView.isSelected = false
            }

            // Each reported selection marks this tab selected and calls onTabSelected with its
            // index.
            override fun onSelected(index: Int, totalCount: Int) {
                titleView.isSelected = true
                tabConfig.onTabSelected(index)
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, isLeftToRight: Boolean) {
            }
        })
        return titleView
    }

    /**
     * Returns no indicator, so selection shows only through the title views.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }
}
