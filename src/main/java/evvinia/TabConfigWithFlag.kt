/*
 * Like TabConfig plus an enabled flag; TabTitleWithFlagAdapter builds its tabs from it.
 */
package evvinia

import android.content.Context
import net.lucode.hackware.magicindicator.MagicIndicator

class TabConfigWithFlag(
    val context: Context,
    val magicIndicator: MagicIndicator,
    val tabList: List<Int>,
    val enabled: Boolean,
    val onTabSelected: (Int) -> Unit
)
