package tabbar

import android.view.View
import com.model.login.widget.MainBottomTabBarView
import maintab.MainTabType

class TabClickListener(
    private val tabBar: MainBottomTabBarView,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Indexes 0 to 2 map to their own tabs; any other value, negative included, selects
        // TYPE_LINK.
        when (index) {
            0 -> tabBar.selectTab(MainTabType.TYPE_AUDIO, true)
            1 -> tabBar.selectTab(MainTabType.TYPE_GAME, true)
            2 -> tabBar.selectTab(MainTabType.TYPE_VIDEO, true)
            else -> tabBar.selectTab(MainTabType.TYPE_LINK, true)
        }
    }
}
