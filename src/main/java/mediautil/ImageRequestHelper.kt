package mediautil

/** Reads the picker's original-image choice of a picked image (see media.originFlag). */
object ImageRequestHelper {
    fun isOriginChecked(originFlag: Boolean): Boolean = originFlag
}
