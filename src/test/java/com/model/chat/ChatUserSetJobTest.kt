/*
 * Robolectric tests of ChatUserSetActivity, reached from a ChatActivity's more-settings button.
 * openSettings creates a second visitor, signs in, and can send a message from that visitor over
 * IM. It then opens the chat with that visitor and its settings, and records each
 * ActivityController in screens so teardown can take them down. Each action passes through a
 * confirm dialog or the report screen, and the test waits first on Store until the back end has
 * the change, then on the view until it shows it.
 */
package com.model.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import com.model.chat.ui.activity.ChatActivity
import com.model.chat.ui.activity.ChatReportActivity
import com.model.chat.ui.activity.ChatUserSetActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import drarotia.LoginResultBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storage.AppStorage

/**
 * A chat's settings, opened from the chat's menu: block and unblock the user (the unblock dialog asks to unblock),
 * clear the chat's history, and report
 * the user with a reason that the back end receives.
 */
@RunWith(RobolectricTestRunner::class)
class ChatUserSetJobTest {

    /**
     * Holds every activity built in a test, so teardown can take each one through pause, stop and
     * destroy.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stopServer() {
        // The screens are taken down before the server stops.
        screens.forEach { it.pause().stop().destroy() }
        BackendServer.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by openSettings, so every test has to call it first.
     */
    private lateinit var other: LoginResultBean
    private lateinit var chat: ChatActivity

    /** Signed in, with a message from another user ([text], if any): opens that chat and its settings from its menu. */
    private fun openSettings(text: String? = null): ChatUserSetActivity {
        useBackend(app)
        // Created before signIn, so signIn's user is the one left signed in.
        other = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        signIn(app)
        val me = AppStorage.getString("login_user_im_name", null)
        if (text != null) {
            val auth = NIMClient.getService(AuthService::class.java)
            // Signs IM in as the other visitor to send the message as that user, then signs back
            // in with the stored name and token, so the chat and its settings run as the signed-in
            // user.
            auth.login(LoginInfo(other.user?.prefixedId, other.im?.userToken))
            NIMClient.getService(MsgService::class.java)
                .sendMessage(MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, text), false)
            auth.login(LoginInfo(me, AppStorage.getString("login_user_im_token", null)))
        }
        // The chat is keyed by the other visitor's prefixed id.
        val intent = Intent(app, ChatActivity::class.java).putExtra("chat_account", other.user?.prefixedId)
        chat = Robolectric.buildActivity(ChatActivity::class.java, intent).also { screens += it }.setup().get()
        chat.findViewById<View>(R.id.ivMoreSetting).performClick()
        val settings = Robolectric.buildActivity(ChatUserSetActivity::class.java, nextScreen(app))
            .also { screens += it }.setup().get()
        // Waits for the user info to load, so the block label starts from the loaded state.
        awaitMain { settings.viewModel.userInfo.value }
        return settings
    }

    /**
     * Clicks confirm on the newest dialog and then runs the work the click posted to the main
     * looper.
     */
    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun blockThenUnblockTheUser() {
        val settings = openSettings()
        val me = AppStorage.getString("login_user_im_name", null)!!.stripPrefix()
        val block = settings.findViewById<TextView>(R.id.tvBlock)

        block.performClick()
        confirm()
        // Waits for the back end to record the block before checking the label, which should then
        // offer to unblock.
        idleUntil { other.user!!.id in Store.blocked(me) }
        awaitMain { block.takeIf { it.text == app.getString(R.string.text_chat_unblock) } }

        block.performClick()
        val question = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text.toString()
        // The dialog text is also the assertion message, so a failure prints the question that was
        // asked.
        assertTrue(question, question.startsWith(app.getString(R.string.text_chat_unblock)))
        confirm()
        idleUntil { Store.blocked(me).isEmpty() }
        awaitMain { block.takeIf { it.text == app.getString(R.string.text_chat_block_user) } }
    }

    @Test
    fun clearingTheHistoryEmptiesTheOpenChat() {
        val settings = openSettings("Hi there")
        val messages = chat.findViewById<RecyclerView>(R.id.rvMsg)
        awaitMain { messages.findText("Hi there") }

        // The message from openSettings has to show in the open chat first, so its removal can be
        // seen.
        settings.findViewById<View>(R.id.tvClearChatHistory).performClick()
        confirm()
        // The success toast is already shown once confirm returns.
        assertEquals(app.getString(R.string.text_delete_success), ShadowToast.getTextOfLatestToast())
        idleUntil { messages.findText("Hi there") == null }
    }

    @Test
    fun aReportWithAReasonReachesTheBackEndAndOneWithoutIsRefused() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.tvReport).performClick()
        val report = Robolectric.buildActivity(ChatReportActivity::class.java, nextScreen(app))
            .also { screens += it }.setup().get()

        // Submitting with an empty reason shows a fill-in toast and sends nothing to the back end.
        report.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals(app.getString(R.string.text_please_fill_in), ShadowToast.getTextOfLatestToast())
        assertTrue(Store.complaints.isEmpty())

        report.findViewById<EditText>(R.id.edtReason).setText("Spam links")
        report.findViewById<View>(R.id.tvSubmit).performClick()
        // The report screen finishes after a successful submit.
        idleUntil { report.isFinishing }
        // single() also shows that the refused attempt stored no complaint.
        assertEquals(other.user!!.id, Store.complaints.single()["userId"])
        assertEquals("Spam links", Store.complaints.single()["content"])
    }
}
