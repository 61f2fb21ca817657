/*
 * Aliases let files importing from listener reach zaltebex's TimeoutListener and MagicIndicator's
 * navigator types without the long library paths.
 */
package listener

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as NavigatorAdapterType
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicatorType
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleViewType

// Listener types under the names some files import from this package.
typealias TimeoutListener = zaltebex.TimeoutListener

typealias CommonNavigatorAdapter = NavigatorAdapterType

/**
 * A second name for the same adapter type; values pass freely between the two names.
 */
typealias NavigatorAdapter = NavigatorAdapterType

typealias IPagerIndicator = PagerIndicatorType

typealias PagerIndicator = PagerIndicatorType

typealias IPagerTitleView = PagerTitleViewType
