/*
 * Robolectric tests that follow notices from the back end's Store or from the IM SDK to the
 * messages tab and the screens it opens. Each test points the app at BackendServer, signs in, and
 * seeds data through Store or the API. It then builds MainActivity, or the activity named by the
 * intent nextScreen returns after a click, and waits with awaitMain until the expected text shows.
 * The push tests send a CustomNotification to the signed-in IM account, read the notification the
 * shadow NotificationManager holds, and open or inspect its content intent.
 */
package com.model.chat

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Notices
import backend.Store
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.base.common.utils.stripPrefix
import com.base.common.view.web.H5WebActivity
import com.cheers.samer.R
import com.base.network.http.NetworkManager
import com.model.chat.ui.activity.ChatNotificationActivity
import com.model.chat.ui.activity.OfficialMsgActivity
import com.model.chat.ui.activity.SystemNotificationActivity
import com.model.login.ui.activity.MainActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.CustomNotification
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.AppStorage
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The messages tab's notices, signed in: an official message shows in its header and in the official list it opens, with the time it was stored,
 * whose row opens its link; another user's follow shows in the interactions row and the interaction list it opens; a system notice pushed over IM posts a status-bar notification that opens the notice list showing it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatNoticeJobTest {

    /**
     * Stops the server after every test, whether it passed or failed.
     */
    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun anOfficialMessageShowsInTheHeaderAndItsListAndOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        // signIn returns the intent that MainActivity is then built with.
        val hub = signIn(app)
        val me = AppStorage.getString("login_user_im_name", null)!!.stripPrefix()
        // A jump type of H5 with a URL is what makes the row open a web page; notice.at is the
        // stored time that both time checks format.
        val notice = Store.notify(me, Notices.OFFICIAL, "Welcome", "The weekend event opens", jumpType = "H5", jumpUrl = "https://example.com/weekend")

        val main = Robolectric.buildActivity(MainActivity::class.java, hub).setup().get()
        // This click brings up the tab whose header shows the notice text awaited next.
        main.findViewById<View>(R.id.lottieMainGame).performClick()
        awaitMain { main.window.decorView.findText("The weekend event opens") }
        // The header shows the hour and minute the notice was stored at.
        assertEquals(SimpleDateFormat("HH:mm").format(Date(notice.at)), main.findViewById<TextView>(R.id.tvChatOfficialTime).text.toString())
        // Opening the official list starts an activity whose intent nextScreen picks up.
        main.findViewById<View>(R.id.ivCharHeadTopOfficialMessage).performClick()

        val next = nextScreen(app)
        val official = Robolectric.buildActivity(OfficialMsgActivity::class.java, next).setup().get()
        val title: View = awaitMain { official.findViewById<RecyclerView>(R.id.rvOfficialMessage).findText("Welcome") }
        // Climbs from the title's view to the child of the RecyclerView, which is the whole row,
        // so the click below reaches the row's own listener.
        val row = generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView }
        // The row shows the time the notice was stored at, in the user's zone.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(notice.at)), row.findViewById<TextView>(R.id.tvOfficialTime).text.toString())
        row.performClick()
        val page = nextScreen(app)
        // The row's click starts H5WebActivity and passes the notice's link in the "url" extra.
        assertEquals(H5WebActivity::class.java.name, page.component?.className)
        assertEquals("https://example.com/weekend", page.getStringExtra("url"))
    }

    @Test
    fun aFollowShowsAsAnInteractionInTheHeaderAndItsList() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        // The second visitor is created before signIn, so signIn's user ends up as the one the app
        // is signed in as.
        val other = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        val hub = signIn(app)
        val mine = NetworkManager.userToken
        // Swaps in the other visitor's token so the follow is sent as that user; the signed-in
        // token goes back right after, so later requests run as the signed-in user.
        NetworkManager.userToken = other.userToken!!
        NetworkManager.apiService.followUser(AppStorage.getString("login_user_im_name", null)!!.stripPrefix()).blockingFirst()
        NetworkManager.userToken = mine
        // Falls back to the id when there is no nickname, so a user with id 7 and no nickname
        // gives "7 followed you".
        val followed = "${other.user!!.nickname ?: other.user!!.id} followed you"

        val main = Robolectric.buildActivity(MainActivity::class.java, hub).setup().get()
        main.findViewById<View>(R.id.lottieMainGame).performClick()
        awaitMain { main.window.decorView.findText(followed) }
        main.findViewById<View>(R.id.ivCharHeadInteraction).performClick()

        val interactions = Robolectric.buildActivity(ChatNotificationActivity::class.java, nextScreen(app)).setup().get()
        // The toolbar title shows that the interaction list, not another notice list, was opened.
        assertEquals(app.getString(R.string.text_chat_notification_interaction), interactions.binding.toolbar.nikeView.text.toString())
        awaitMain { interactions.fragment.binding.refreshLayout.findText(followed) }
    }

    @Test
    fun aSystemNoticePushedOverImOpensTheNoticeListShowingIt() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        signIn(app)
        // Kept with its prefix because the IM session id is the prefixed name; only Store takes
        // the stripped id.
        val me = AppStorage.getString("login_user_im_name", null)!!
        Store.notify(me.stripPrefix(), Notices.NOTICE, "notice", "Your room was recommended")

        // A content type of "system" sends the push to the system notice list, and apnsText
        // becomes the notification's text.
        NIMClient.getService(MsgService::class.java).sendCustomNotification(CustomNotification().apply {
            sessionId = me
            content = """{"type":"system"}"""
            apnsText = "You have a new notice"
        })
        // singleOrNull stays null unless exactly one notification is posted, so awaitMain keeps
        // waiting for it.
        val posted = awaitMain { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull() }
        assertEquals("You have a new notice", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // savedIntent is the intent wrapped by the notification's PendingIntent, so the list opens
        // as a tap on the notification would open it.
        val notices = Robolectric.buildActivity(SystemNotificationActivity::class.java,
            shadowOf(posted.contentIntent).savedIntent).setup().get()
        // Selects the notice tab before waiting for the notice's text.
        notices.findViewById<View>(R.id.tvNotice).performClick()
        awaitMain { notices.window.decorView.findText("Your room was recommended") }
    }

    @Test
    fun aSecondUserPushOpensThatUsersProfile() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        signIn(app)
        val me = AppStorage.getString("login_user_im_name", null)!!
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun push(userId: String) = NIMClient.getService(MsgService::class.java).sendCustomNotification(CustomNotification().apply {
            sessionId = me
            content = """{"type":"user","data":{"userId":"$userId"}}"""
            apnsText = "Someone visited you"
        })

        push("1001")
        // The first push has to be posted before the second is sent, so the two notifications can
        // be told apart.
        val first = awaitMain { notifications.allNotifications.singleOrNull() }
        push("1002")
        // Still exactly one notification, but a different object: the second push replaces the
        // first instead of adding to it, and !== stops the first from satisfying the wait.
        val second = awaitMain { notifications.allNotifications.singleOrNull()?.takeIf { it !== first } }
        // The replacing notification opens user 1002, not 1001.
        assertEquals("1002", shadowOf(second.contentIntent).savedIntent.getStringExtra("userId"))
    }
}
