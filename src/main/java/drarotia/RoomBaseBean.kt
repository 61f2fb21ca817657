/*
 * Base for room entries whose subclasses supply a nullable title and count.
 */
package drarotia

abstract class RoomBaseBean {
    /**
     * 标题
     */
    abstract fun getTitle(): String?

    abstract fun getCount(): Int?
}
