/*
 * Robolectric tests of chat inside RoomActivity. enterRoom has a second visitor create the room
 * "Evening talk", signs in, sends a message from that visitor over IM, and enters the room from
 * its home card. dialog<T>() searches the activity's fragment managers, nested ones included, and
 * waits until a resumed fragment of that type is there. view() reads the dialog window's decor
 * view, and row() climbs from a text view to its RecyclerView row.
 */
package com.model.chat

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.awaitMain
import backend.findText
import backend.signIn
import backend.useBackend
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.chat.ui.attachments.InviteEnterRoomAttachment
import com.model.chat.ui.dialog.RoomChatDialog
import com.model.chat.ui.dialog.RoomConversationDialog
import com.model.chat.ui.dialog.ShareToContactDialogFragment
import com.model.room.enterFromHomeCard
import com.model.room.ui.activity.RoomActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import drarotia.LoginResultBean
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.AppStorage
import java.time.Duration

/**
 * In a room: the room's conversation list opens a chat in the room's chat dialog, where a reply is sent; the room's
 * share dialog, as wide as the screen at most, whose Share waits for a ticked contact, sends the room's invite to the one chosen; a third user's
 * message arriving while the chat dialog is open leaves it open.
 */
@RunWith(RobolectricTestRunner::class)
class RoomChatJobTest {

    /**
     * Stops the server after every test, whether it passed or failed.
     */
    @After
    fun stopServer() = BackendServer.stop()

    /**
     * Both are set by enterRoom, so each test has to call it first.
     */
    private lateinit var other: LoginResultBean
    private lateinit var roomId: String

    /** Signed in, with a message from another user: enters that user's open room from its home card. */
    private fun enterRoom(app: Application): RoomActivity {
        useBackend(app)
        val api = NetworkManager.apiService
        other = api.loginAsVisitor(null).blockingFirst().data!!
        // The room is created under the other visitor's token, so it belongs to that user.
        NetworkManager.userToken = other.userToken!!
        roomId = api.createRoom(null, "Evening talk", null, null, false, null).blockingFirst().data!!.roomId!!
        val hub = signIn(app)
        val me = AppStorage.getString("login_user_im_name", null)
        val auth = NIMClient.getService(AuthService::class.java)
        // Signs IM in as the other visitor to send "Hi there", then signs back in as the stored
        // user, so the room's lists run as that user.
        auth.login(LoginInfo(other.user?.prefixedId, other.im?.userToken))
        NIMClient.getService(MsgService::class.java)
            .sendMessage(MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "Hi there"), false)
        auth.login(LoginInfo(me, AppStorage.getString("login_user_im_token", null)))

        val room = enterFromHomeCard(app, hub, "Evening talk")
        // Waits until the room's name shows on the screen.
        awaitMain { room.window.decorView.findText("Evening talk") }
        return room
    }

    @Test
    fun theRoomsConversationListOpensAChatDialogWhereAReplyShows() {
        val room = enterRoom(RuntimeEnvironment.getApplication())
        // Opens the room's conversation list dialog.
        room.findViewById<View>(R.id.ivP2pChatMsg).performClick()
        val list = room.dialog<RoomConversationDialog>()
        // Clicks the row's clConversation view, not the text that was found.
        awaitMain { list.view().findText("Hi there") }.row().findViewById<View>(R.id.clConversation).performClick()

        val chat = room.dialog<RoomChatDialog>()
        awaitMain { chat.view().findText("Hi there") }
        chat.view().findViewById<EditText>(R.id.edtInputText).setText("Hello back")
        chat.view().findViewById<View>(R.id.tvSendText).performClick()
        awaitMain { chat.view().findText("Hello back") }
    }

    @Test
    fun aThirdUsersMessageLeavesTheOpenChatDialogOpen() {
        val room = enterRoom(RuntimeEnvironment.getApplication())
        room.findViewById<View>(R.id.ivP2pChatMsg).performClick()
        awaitMain { room.dialog<RoomConversationDialog>().view().findText("Hi there") }.row().findViewById<View>(R.id.clConversation).performClick()
        val chat = room.dialog<RoomChatDialog>()
        awaitMain { chat.view().findText("Hi there") }

        val third = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        // The message is addressed to the signed-in user with a third visitor as sender, and is
        // sent without switching the IM login.
        val message = MessageBuilder.createTextMessage(AppStorage.getString("login_user_im_name", null), SessionTypeEnum.P2P, "Me too")
        message.fromAccount = third.user?.prefixedId
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
        // The message showing in the conversation list proves it arrived while the chat dialog was
        // open.
        awaitMain { room.dialog<RoomConversationDialog>().view().findText("Me too") }
        assertTrue(chat.isResumed)
    }

    @Test
    fun theRoomsShareSendsItsInviteToAChosenRecentContact() {
        val app = RuntimeEnvironment.getApplication()
        val room = enterRoom(app)
        // As the room's function panel opens it for the room's share item.
        (ARouter.getInstance().build("/model_chat/ShareToContactDialogFragment").withString("roomId", roomId)
            .withString("roomName", "Evening talk").withString("roomCover", "").navigation() as DialogFragment)
            .show(room.supportFragmentManager, "shareVoiceRoom")

        val share = room.dialog<ShareToContactDialogFragment>()
        val contacts = share.view().findViewById<RecyclerView>(R.id.rvMessageList)
        // Waits until the first contact row is bound.
        awaitMain { contacts.findViewHolderForAdapterPosition(0) }
        // The pager's pages load again as it settles; the contact is checked in the list that stays.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5) }
        val shareButton = share.view().findViewById<View>(R.id.tvShare)
        // Share stays disabled while no contact is ticked.
        assertFalse(shareButton.isEnabled)
        // The contact's tick lies on the screen: the dialog is no wider than it.
        val tick = contacts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cbSelect)
        // The tick's left edge on the screen plus its width must not pass the display width.
        assertTrue(IntArray(2).also { tick.getLocationOnScreen(it) }[0] + tick.width <= app.resources.displayMetrics.widthPixels)
        // Clicks the whole row, which ticks the contact.
        contacts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shareButton.performClick()
        // Waits until the latest message in the P2P session with the other visitor carries an
        // InviteEnterRoomAttachment.
        awaitMain {
            NIMClient.getService(MsgService::class.java).queryRecentContact(other.user?.prefixedId, SessionTypeEnum.P2P)
                ?.attachment as? InviteEnterRoomAttachment
        }
    }

    /**
     * Only a resumed fragment of the type counts; firstOrNull returns null until one is there,
     * which keeps awaitMain waiting.
     */
    private inline fun <reified T : DialogFragment> RoomActivity.dialog(): T =
        awaitMain { supportFragmentManager.all().filterIsInstance<T>().firstOrNull { it.isResumed } }

    /**
     * Lists each fragment followed by all of its child fragments, depth first.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * requireDialog throws if the fragment has no dialog.
     */
    private fun DialogFragment.view(): View = requireDialog().window!!.decorView

    /**
     * Climbs parents until the view whose parent is the RecyclerView, which is the row.
     */
    private fun View.row(): View = generateSequence(this) { it.parent as? View }.first { it.parent is RecyclerView }
}
