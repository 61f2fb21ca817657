/*
 * Holds the indicator, Int tab entries and index callback that TabTitleAdapter reads.
 */
package evvinia

import android.content.Context
import net.lucode.hackware.magicindicator.MagicIndicator

class TabConfig(
    val context: Context,
    val indicator: MagicIndicator,
    val tabList: List<Int>,
    val onTabSelected: (Int) -> Unit
)
