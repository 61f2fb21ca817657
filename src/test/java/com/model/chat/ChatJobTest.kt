/*
 * Runs the messages tab and the private chat end to end against the local back end and the NIM
 * client services under Robolectric. Tests create a second account with a visitor login and sign
 * in as the user. They deliver IM messages either by briefly logging the IM session in as the
 * other account or by setting a message's sender directly. They then open MainActivity from the
 * sign-in's intent, switch to the messages tab and wait on the main thread for rows, badges and
 * started screens. Chats a test opens are kept in a list so they can be torn down before the back
 * end stops.
 */
package com.model.chat

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import backend.awaitMain
import backend.findText
import backend.idleUntil
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.base.common.utils.stripPrefix
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.chat.ui.adapter.ConversationAdapter
import com.model.chat.ui.activity.ChatActivity
import com.model.login.ui.activity.MainActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import drarotia.LoginResultBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import prirelix.ConversationInfoBean
import storage.AppStorage

/**
 * The messages tab, signed in: a message from another user is listed with its unread count, opens its chat,
 * and a reply is sent there; a long-pressed conversation is pinned above newer ones; a user who blocked me
 * gets nothing; a message's banner and row show its sender's name; clear all empties the list and leaves no unread badge.
 * A recycled row shows no earlier contact's name while a name is fetched, and a late fetch writes nothing once the row shows another.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {

    private val chats = mutableListOf<ActivityController<ChatActivity>>()

    /** Closes the chats a test opened (an open chat marks its account as the one being read), then the server. */
    @After
    fun stopServer() {
        chats.forEach { it.pause().stop().destroy() }
        BackendServer.stop()
    }

    private fun openChat(intent: Intent): ChatActivity =
        Robolectric.buildActivity(ChatActivity::class.java, intent).also { chats += it }.setup().get()

    @Test
    fun receivedMessageIsListedOpensItsChatAndAReplyShows() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        // A visitor login creates the second account that sends messages; its user and its IM
        // token are read from the response.
        val other = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        val hub = signIn(app)
        val me = AppStorage.getString("login_user_im_name", null)
        val auth = NIMClient.getService(AuthService::class.java)
        // The IM login switches to the other account so the message is sent from it. The later
        // login switches back with my stored token, so the message carries the other account as
        // its sender.
        auth.login(LoginInfo(other.user?.prefixedId, other.im?.userToken))
        NIMClient.getService(MsgService::class.java)
            .sendMessage(MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "Hi there"), false)
        auth.login(LoginInfo(me, AppStorage.getString("login_user_im_token", null)))

        val main = Robolectric.buildActivity(MainActivity::class.java, hub).setup().get()
        // This view switches MainActivity to the messages tab.
        main.findViewById<View>(R.id.lottieMainGame).performClick()
        val preview = awaitMain { main.window.decorView.findText("Hi there") }
        // Climbs from the preview text to its list row, so the unread count and the click target
        // are read from the same conversation.
        val row = preview.row()
        assertEquals("1", row.findViewById<android.widget.TextView>(R.id.tvUnread).text.toString())
        row.findViewById<View>(R.id.clConversation).performClick()

        val next = nextScreen(app)
        // The chat opens on the sender's prefixed IM account.
        assertEquals(other.user?.prefixedId, next.getStringExtra("chat_account"))
        val chat = openChat(next)
        val messages = chat.findViewById<RecyclerView>(R.id.rvMsg)
        awaitMain { messages.findText("Hi there") }
        chat.findViewById<EditText>(R.id.edtInputText).setText("Hello back")
        chat.findViewById<View>(R.id.ivSendText).performClick()
        // The input clears as soon as send is pressed, before the reply shows in the list.
        assertEquals("", chat.findViewById<EditText>(R.id.edtInputText).text.toString())
        awaitMain { messages.findText("Hello back") }
    }

    @Test
    fun aUserWhoBlockedMeGetsNoMessageAndTheChatSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val other = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        signIn(app)
        val me = AppStorage.getString("login_user_im_name", null)!!
        // The back end stores plain user ids, so both prefixed IM accounts are stripped; this
        // records that the other user blocked me.
        Store.blocked(other.user!!.prefixedId.stripPrefix()).add(me.stripPrefix())

        val chat = openChat(
            Intent(app, ChatActivity::class.java).putExtra("chat_account", other.user?.prefixedId))
        // Waits for vBottom to be shown, then taps it; the toast must say that sending is barred.
        awaitMain { chat.binding.vBottom.takeIf { it.isShown } }.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.voiceroom_text_banned_send_msg), ShadowToast.getTextOfLatestToast())

        chat.findViewById<EditText>(R.id.edtInputText).setText("Hello")
        chat.findViewById<View>(R.id.ivSendText).performClick()
        // An absent message can't be awaited, so about a second of looper time passes, with short
        // real sleeps for background threads, before the test checks that Hello never appeared.
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        assertNull(chat.findViewById<RecyclerView>(R.id.rvMsg).findText("Hello"))
    }

    @Test
    fun aPinnedConversationStaysAboveNewerOnes() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val first = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        val second = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        val hub = signIn(app)
        val me = AppStorage.getString("login_user_im_name", null)
        val auth = NIMClient.getService(AuthService::class.java)
        for ((from, text) in listOf(first to "Older", second to "Newer")) {
            auth.login(LoginInfo(from.user?.prefixedId, from.im?.userToken))
            NIMClient.getService(MsgService::class.java)
                .sendMessage(MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, text), false)
            // A short sleep keeps the two send times apart, so Newer is strictly newer.
            Thread.sleep(5)
        }
        auth.login(LoginInfo(me, AppStorage.getString("login_user_im_token", null)))

        val main = Robolectric.buildActivity(MainActivity::class.java, hub).setup().get()
        main.findViewById<View>(R.id.lottieMainGame).performClick()
        val list = awaitMain { main.findViewById<RecyclerView?>(R.id.rvMessageList)?.takeIf { it.findText("Older") != null && it.findText("Newer") != null } }
        // Lists the two texts in the order their rows sit among the list's children.
        fun order() = listOf("Older", "Newer").sortedBy { text -> list.indexOfChild(list.findText(text)!!.row()) }
        // Before any pin, the newest conversation comes first.
        assertEquals(listOf("Newer", "Older"), order())

        // A long press on the older conversation pins it, and that row must then move above the
        // newer one.
        list.findText("Older")!!.row().findViewById<View>(R.id.clConversation).performLongClick()
        idleUntil { order() == listOf("Older", "Newer") }
    }

    @Test
    fun theSendersNameShowsOnTheNewMessageBannerAndOnItsRow() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val other = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        // The nickname is set before sign-in, so any later lookup of the sender returns it.
        Store.users[other.user!!.id]!!.nickname = "Desmond"
        val hub = signIn(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, hub).setup().get()
        receive(other, "Hi there")
        // Found anywhere in the window before the tab is opened, so this is the new-message banner
        // rather than a row.
        awaitMain { main.window.decorView.findText("Desmond") }

        main.findViewById<View>(R.id.lottieMainGame).performClick()
        val row = awaitMain { main.findViewById<RecyclerView?>(R.id.rvMessageList)?.findText("Hi there") }.row()
        assertEquals("Desmond", row.findViewById<android.widget.TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun clearAllEmptiesTheMessagesList() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val other = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        val hub = signIn(app)
        receive(other, "Hi there")
        val main = Robolectric.buildActivity(MainActivity::class.java, hub).setup().get()
        main.findViewById<View>(R.id.lottieMainGame).performClick()
        val list = awaitMain { main.findViewById<RecyclerView?>(R.id.rvMessageList)?.takeIf { it.findText("Hi there") != null } }
        // The Messages tab's dot and the list's unread badge.
        val badges = listOf(R.id.tvUnreadCount, R.id.tvCharHeadNotification).map { main.findViewById<View>(it) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), badges.map { it.visibility })

        // Clear all sits in the list's menu and needs the dialog's confirm.
        main.findViewById<View>(R.id.flMsgMenu).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // The row and both badges must all go.
        idleUntil { list.findText("Hi there") == null && badges.all { it.visibility == View.GONE } }
    }

    @Test
    fun pullingUpPastAHundredConversationsAddsEachOlderOneOnce() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val hub = signIn(app)
        val now = System.currentTimeMillis()
        // 105 contacts make one page of 100 plus 5 older ones for the second page.
        val ids = (1..105).map { "samer${900_000 + it}" }
        // Each contact is a second older than the one before, so ids is already newest first.
        ids.forEachIndexed { i, id ->
            NIMClient.getService(MsgService::class.java).createEmptyRecentContact(id, SessionTypeEnum.P2P, 0, now - i * 1000L, true)
        }

        val main = Robolectric.buildActivity(MainActivity::class.java, hub).setup().get()
        main.findViewById<View>(R.id.lottieMainGame).performClick()
        val adapter = awaitMain { (main.findViewById<RecyclerView?>(R.id.rvMessageList)?.adapter as? ConversationAdapter)?.takeIf { it.data.size == 100 } }
        main.findViewById<SmartRefreshLayout>(R.id.srlMessageList).autoLoadMore()
        idleUntil { adapter.data.size > 100 }

        // Exact equality with ids shows that the load added the 5 older contacts once each,
        // repeated none of the first 100 and kept the order.
        assertEquals(ids, adapter.data.map { it.recentContact.contactId })
    }

    @Test
    fun aRowRecycledForAContactWithNoNameYetKeepsNoOtherName() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val known = Store.newUser().apply { nickname = "Desmond" }
        val msgs = NIMClient.getService(MsgService::class.java)
        // One adapter and one holder bound to different positions reproduce a recycled row without
        // a RecyclerView.
        val adapter = ConversationAdapter()
        // The test creates no back-end user for the second contact, so no name is known for it.
        adapter.setList(listOf("samer${known.id}", "samer990001").map {
            ConversationInfoBean(msgs.createEmptyRecentContact(it, SessionTypeEnum.P2P, 0, 0, false), false)
        })
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        fun name() = holder.getView<android.widget.TextView>(R.id.tvName).text.toString()

        adapter.onBindViewHolder(holder, 0)
        assertEquals("Desmond", name())
        adapter.onBindViewHolder(holder, 1)
        // Bound to the nameless contact, the holder must not keep the earlier contact's name.
        assertNotEquals("Desmond", name())
        adapter.onBindViewHolder(holder, 0)
        // Runs any name fetch still pending for the second contact; when it lands, it must not
        // overwrite Desmond.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Desmond", name())
    }

    /** [text] from [other] reaches the signed-in user over IM (the IM stand-in delivers a message naming its sender). */
    private fun receive(other: LoginResultBean, text: String) {
        val message = MessageBuilder.createTextMessage(AppStorage.getString("login_user_im_name", null), SessionTypeEnum.P2P, text)
        // Setting the sender directly avoids the IM login switch the other tests use.
        message.fromAccount = other.user?.prefixedId
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
    }

    /**
     * Walks up the parents to the view whose parent is the RecyclerView, which is the whole item
     * row.
     */
    private fun View.row(): View = generateSequence(this) { it.parent as? View }.first { it.parent is RecyclerView }
}
