/*
 * Declares an empty class whose only member is an empty companion object.
 */
package roomholder

class RoomCompanionHolder {
    companion object
}
