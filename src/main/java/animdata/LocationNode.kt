/*
 * A tree node wrapping one animation item, with a mutable list of children.
 */
package animdata

data class LocationNode(val data: SendGiftAnimItem) {
    val children: ArrayList<LocationNode> = ArrayList()
}
