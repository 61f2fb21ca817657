package evvinia

import android.content.Context
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Each tabTitles entry is passed to setText by index, and onTabChange receives the selected index.
 */
class TabConfigWithFlag(
    val context: Context,
    val magicIndicator: MagicIndicator,
    val tabTitles: List<Int>,
    val enabled: Boolean,
    val onTabChange: (Int) -> Unit
)
