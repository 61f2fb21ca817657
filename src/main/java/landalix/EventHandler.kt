package landalix

/**
 * @Description 事件处理器抽象类
 */
abstract class EventHandler<T> {

    /** 处理方法 */
    abstract fun handle(data: T)
}
