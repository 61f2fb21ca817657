/*
 * Supplies one pager tab title per entry in the fragment's titleIds list. Each title is a bold
 * PagerTitleTextView showing the string resource at its index. It switches from the white_a50
 * colour to white when selected. Its inner page listener ignores every event, and no indicator is
 * supplied.
 */
package preview

import android.content.Context

import com.cheers.samer.R
import com.model.room.ui.fragment.voiceroomPreview.chat.RoomPreviewChatFragment
import com.model.room.utils.ColorUtil
import com.model.room.widgets.PagerTitleTextView

import listener.CommonNavigatorAdapter
import listener.IPagerIndicator
import listener.IPagerTitleView as PageChangeListener

class PreviewTitleAdapter(val fragment: RoomPreviewChatFragment) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        // getTitleView indexes titleIds directly, so the count must stay in step with that list.
        return fragment.titleIds.size
    }

    override fun getTitleView(context: Context, index: Int): PageChangeListener {
        val titleTextView = PagerTitleTextView(context)
        titleTextView.setText(fragment.titleIds[index])
        titleTextView.normalSize = 14f
        titleTextView.isBoldText = true
        // Normal and selected sizes are equal, so selection changes only the colour.
        titleTextView.selectedSize = 14f;
        titleTextView.normalColor = ColorUtil.getColor(R.color.color_white_a50, context)
        titleTextView.selectedColor = ColorUtil.getColor(R.color.color_white, context)
        // The inner listener receives enter, leave and selection callbacks but does nothing with
        // any of them.
        titleTextView.setInnerPagerTitleView(object : PageChangeListener {
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

            }

            override fun onSelected(index: Int, totalCount: Int) {

            }

            override fun onDeselected(index: Int, totalCount: Int) {
            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            }

        })
        return titleTextView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }
}
