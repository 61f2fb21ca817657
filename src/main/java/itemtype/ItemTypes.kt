/*
 * Holds integer tags for item kinds; the values 2, 3, 4 and 6 are not contiguous.
 */
package itemtype

class ItemTypes {
    companion object {
        const val TYPE_TEXT = 2
        const val TYPE_IMAGE = 3
        const val TYPE_VIDEO = 4
        const val TYPE_LINK = 6
    }
}
