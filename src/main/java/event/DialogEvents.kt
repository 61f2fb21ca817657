package event

import org.greenrobot.eventbus.EventBus

/** Dialog events on the app's bus: onClose tells subscribers that a dialog was closed by its close button. */
object DialogEvents {
    fun onClose() = EventBus.getDefault().post(DialogEvents)
}
