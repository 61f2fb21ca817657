/*
 * Selects a tab on the bottom tab bar, chosen by the index fixed at construction, whenever the
 * view is clicked.
 */
package tabbar

import android.view.View
import com.model.login.widget.MainBottomTabBarView
import tabs.TabType

class TabClickListener(
    private val tabBar: MainBottomTabBarView,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any index other than 0 to 2, negatives included, selects TYPE_LINK.
        when (index) {
            0 -> tabBar.setSelectedTab(TabType.TYPE_CHAT, true)
            1 -> tabBar.setSelectedTab(TabType.TYPE_MINE, true)
            2 -> tabBar.setSelectedTab(TabType.TYPE_VIDEO, true)
            else -> tabBar.setSelectedTab(TabType.TYPE_LINK, true)
        }
    }
}
