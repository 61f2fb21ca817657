/*
 * Declares an empty open class with no members, open for subclassing.
 */
package placeholder

open class MusicPlaceholder
