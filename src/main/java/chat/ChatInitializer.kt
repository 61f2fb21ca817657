package chat

import com.model.app.MainApplication
import com.model.app.NotificationObserver
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgServiceObserve

/**
 * The chat part's start in the main process: the IM system notices (custom notifications) go to
 * NotificationObserver, which hands them to the chat screens and posts their status-bar
 * notifications from the application.
 */
object ChatInitializer {

    fun init(app: MainApplication) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(NotificationObserver(app, 0), true)
    }
}
