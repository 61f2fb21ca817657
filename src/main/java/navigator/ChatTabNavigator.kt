package navigator

// The tab row of the expanded room chat is MagicIndicator's CommonNavigator.
typealias ChatTabNavigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
