package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge

/**
 * Stand-in for MagicIndicator's badge anchors, written from the app's calls: which edge of the
 * title's text a badge is placed against.
 */
enum class BadgeAnchor {
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM
}
