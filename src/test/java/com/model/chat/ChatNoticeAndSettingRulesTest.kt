/*
 * Robolectric tests of two chat rules, run against the local back end that BackendServer serves:
 * the official notice list loads its next page from the number of rows already shown, and a block
 * the back end refuses leaves the settings screen unchanged. Each test calls useBackend and signIn
 * before it builds an activity, seeds or reads data through Store, and waits on the main thread
 * with awaitMain.
 */
package com.model.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.Notices
import backend.Store
import backend.awaitMain
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.stripPrefix
import com.cheers.samer.R
import com.model.chat.ui.activity.ChatUserSetActivity
import com.model.chat.ui.activity.OfficialMsgActivity
import com.model.chat.ui.activity.OfficialMsgListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storage.AppStorage

/** The rules the notice lists and the chat settings rest on: paging the official list, and a refused block. */
@RunWith(RobolectricTestRunner::class)
class ChatNoticeAndSettingRulesTest {

    /**
     * Runs after every test, whether it passed or failed, so a running server never carries over
     * into the next test.
     */
    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun theOfficialListLoadsMoreFromTheCountShownWithoutRepeats() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        signIn(app)
        // The stored IM name carries a prefix; stripPrefix gives the bare user id that Store keys
        // notices and blocks by.
        val me = AppStorage.getString("login_user_im_name", null)!!.stripPrefix()
        // 21 notices is one more than the first page of 20, so exactly one row, Notice 0, can only
        // come from loading more.
        repeat(21) { Store.notify(me, Notices.OFFICIAL, "Notice $it", "Text $it") }

        val official = Robolectric.buildActivity(OfficialMsgActivity::class.java).setup().get()
        // Requiring exactly 20 checks that the first page is full and that the 21st notice has not
        // been fetched yet.
        awaitMain { official.officialMessageAdapter.data.takeIf { it.size == 20 } }
        // Calls the load-more listener directly with the activity's refresh layout, as a pull to
        // load more would.
        OfficialMsgListener(official).onLoadMore(official.binding.srlOfficialMessage)
        // The wait only needs more than 20 rows, so it would also pass with repeated rows; the
        // exact list below is what catches repeats or gaps.
        val titles = awaitMain { official.officialMessageAdapter.data.takeIf { it.size > 20 } }.map { it.title }
        // Newest first: 20 downTo 0 gives Notice 20 through Notice 0, 21 titles, so the second
        // request must start at 20 and add only Notice 0.
        assertEquals((20 downTo 0).map { "Notice $it" }, titles)
    }

    @Test
    fun blockingAUserTheBackEndDoesNotKnowShowsItsMessageAndKeepsTheBlockLabel() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        signIn(app)
        // The account has no user on the back end; nextScreen hands back the intent this
        // navigation started.
        ARouter.getInstance().build("/model_chat/ChatUserSetActivity").withString("chatAccount", "samer424242").navigation()
        val settings = Robolectric.buildActivity(ChatUserSetActivity::class.java, nextScreen(app)).setup().get()

        settings.findViewById<View>(R.id.tvBlock).performClick()
        // The block goes through a confirm dialog, and only its confirm button carries on with the
        // block.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // Runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        awaitMain { ShadowToast.getTextOfLatestToast()?.takeIf { it == "user not found" } }
        // The label still offers to block, not to unblock.
        assertEquals(app.getString(R.string.text_chat_block_user), settings.findViewById<TextView>(R.id.tvBlock).text.toString())
        // The back end holds no blocks for the signed-in user.
        assertTrue(Store.blocked(AppStorage.getString("login_user_im_name", null)!!.stripPrefix()).isEmpty())
    }
}
