/*
 * Checks what the IM notification activity does on opening. push builds its intent with a single
 * P2P text message from friend7, placed under the notification-content extra. Each test sets up
 * the session before building the activity. Signed in, the activity must start exactly one chat
 * with that sender and then finish itself; signed out, it starts nothing.
 */
package com.model.login

import android.content.Intent
import backend.BackendServer
import backend.Store
import com.model.chat.ui.activity.ChatActivity
import com.model.chat.ui.activity.ImPushActivity
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening the app from an IM notification: the chat with its sender, once logged in. */
@RunWith(RobolectricTestRunner::class)
class ImPushTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = BackendServer.stop()

    private fun push(): Intent {
        val message = MessageBuilder.createTextMessage("friend7", SessionTypeEnum.P2P, "hi")
        // The sender account is set explicitly, because the opened chat is checked for
        // chat_account friend7.
        message.fromAccount = "friend7"
        return Intent(app, ImPushActivity::class.java)
            .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", arrayListOf(message))
    }

    @Test
    fun pushOpensChatWithSender() {
        signedOut(app)
        val user = Store.newUser().apply { password = "secret1"; gender = "M"; nickname = "Ann" }
        logInWithPassword(app, user, "secret1")
        awaitStarted(app)
        val started = Robolectric.buildActivity(ImPushActivity::class.java, push()).setup()
        // Drains every started activity and keeps only chat screens, so single() fails if no chat,
        // or more than one, was opened.
        val chats = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            .filter { it.component?.className == ChatActivity::class.java.name }
        assertEquals("friend7", chats.single().getStringExtra("chat_account"))
        assertEquals(true, started.get().isFinishing)
    }

    @Test
    fun pushWhileSignedOutOpensNothing() {
        signedOut(app)
        Robolectric.buildActivity(ImPushActivity::class.java, push()).setup()
        assertNull(started(app))
    }
}
