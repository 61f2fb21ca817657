package honorwall

/**
 * An item of an honour wall (gift, head wear, medal, nameplate, car): selectKey identifies it
 * when the owner picks what to show, sortKey is its place on the wall (null when not shown).
 */
abstract class WallItem {
    abstract val selectKey: String
    abstract val sortKey: Int?
}
