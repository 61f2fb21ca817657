package app.room.data

/**
 * A room push whose type code is given by [getType].
 */
abstract class RoomAttachment<T> : BasePush<T>() {
    abstract fun getType(): Int

    override fun pushType(): Int = getType()
}
