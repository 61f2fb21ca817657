package tabnavigator

// MagicIndicator's navigator under the name the room preview's chat fragment imports.
typealias ChatTabNavigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
