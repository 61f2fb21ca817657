package eventbus

/** The app's event bus (greenrobot's default bus). */
object EventBus {
    val instance: org.greenrobot.eventbus.EventBus get() = org.greenrobot.eventbus.EventBus.getDefault()
}
