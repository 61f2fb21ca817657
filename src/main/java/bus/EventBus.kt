package bus

/** The app's event bus (greenrobot's default bus) under the names these callers use. */
object EventBus {
    @JvmStatic
    fun getInstance(): org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()

    @JvmStatic
    fun getDefault(): org.greenrobot.eventbus.EventBus = getInstance()
}

typealias AppEventBus = EventBus
