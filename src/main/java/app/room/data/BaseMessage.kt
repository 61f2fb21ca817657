package app.room.data

/**
 * A room push whose type code is given as the property [type].
 */
abstract class BaseMessage<T> : BasePush<T>() {
    abstract val type: Int

    override fun pushType(): Int = type
}
