package tabs

/** The main hub's tabs, numbered as MainBottomTabBarView selects them and MainActivity shows them. */
object TabType {
    /** Voice rooms, the tab the hub opens on. */
    const val TYPE_VIDEO = 0
    /** Games. */
    const val TYPE_LINK = 1
    /** Messages. */
    const val TYPE_CHAT = 2
    /** Me. */
    const val TYPE_MINE = 3
}
