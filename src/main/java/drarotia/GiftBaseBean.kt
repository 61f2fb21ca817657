/*
 * Base for gift entries that carry shared, mutable gift info.
 */
package drarotia

abstract class GiftBaseBean(
    var giftInfo: GiftInfoBean? = null,
) {
    /**
     * The Int? return type lets a subclass report no count.
     */
    abstract fun count(): Int?
}
