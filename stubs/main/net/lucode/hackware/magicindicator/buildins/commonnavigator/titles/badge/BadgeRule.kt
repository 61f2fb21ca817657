package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge

/**
 * Stand-in for MagicIndicator's badge rule, written from the app's calls: an anchor and an offset
 * in pixels from it.
 */
class BadgeRule(var anchor: BadgeAnchor, var offset: Int)
