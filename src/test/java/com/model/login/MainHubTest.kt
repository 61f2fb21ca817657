/*
 * Tests the main activity after a login against the local back end. Each test starts signed out,
 * signs in through logInWithPassword or the backend signIn helper, and opens MainActivity with the
 * resulting intent. Asynchronous answers are awaited with idle or awaitMain. Store and Shop change
 * back-end state to create unread bag items, and the NIM client plants an unread message. shown
 * finds the visible tab fragment by its tag prefix, and the tab checks rely on it.
 */
package com.model.login

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import backend.Shop
import backend.Store
import backend.awaitMain
import backend.signIn
import com.cheers.samer.R
import com.google.android.material.tabs.TabLayout
import com.model.chat.ui.fragment.ConversationFragment
import com.model.login.ui.activity.MainActivity
import com.model.login.ui.dialog.task.MainZensaVanDialog
import com.model.login.ui.dialog.task.fragment.MainTaskSignDialogFragment
import com.model.login.ui.viewmodel.MainViewModel
import com.model.me.ui.fragment.MeFragment
import com.model.room.ui.fragment.home.HomeRoomFragment
import com.model.room.ui.viewmodel.HomeRoomViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import storage.AppStorage

/** The main hub after login: the room tab first, each tab its fragment, the unread badges and the task dialog. */
@RunWith(RobolectricTestRunner::class)
class MainHubTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun tabsShowTheirFragments() {
        signedOut(app)
        val user = Store.newUser().apply { password = "secret1"; gender = "M"; nickname = "Ann" }
        logInWithPassword(app, user, "secret1")
        // The hub opens with the intent the login flow started, so it starts as that flow left it.
        val hub = open(MainActivity::class.java, awaitStarted(app))
        idle()
        assertTrue(shown(hub) is HomeRoomFragment)

        // lottieMainGame is the messages tab, which is expected to show ConversationFragment.
        hub.findViewById<View>(R.id.lottieMainGame).performClick()
        idle()
        assertTrue(shown(hub) is ConversationFragment)
        hub.findViewById<View>(R.id.lottieMine).performClick()
        idle()
        assertTrue(shown(hub) is MeFragment)
    }

    @Test
    fun messagesBadgeShowsTheUnreadChats() {
        signedOut(app)
        val hubIntent = signIn(app)
        val me = AppStorage.getString("login_user_im_name", null)
        val auth = NIMClient.getService(AuthService::class.java)
        // Logs the IM client in as a second, new account and sends a message to the signed-in
        // user. It then logs back in as that user with the stored IM token, which leaves one
        // unread chat.
        auth.login(LoginInfo("samer" + Store.newUser().id, "im-token"))
        val message = MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "Hi")
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
        auth.login(LoginInfo(me, AppStorage.getString("login_user_im_token", null)))

        val hub = open(MainActivity::class.java, hubIntent)
        // The badge becomes visible only after the unread count arrives, so the test waits for it
        // instead of checking once.
        awaitMain { hub.findViewById<View>(R.id.tvUnreadCount).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun meBadgeShowsTheNewBagItemsTheBackEndHolds() {
        signedOut(app)
        val hub = open(MainActivity::class.java, signIn(app))
        val me = Store.sessions[AppStorage.getString("login_user_token", null)]!!
        // The user is credited 500 before buying the mall item named Crown. That new bag item is
        // what the Me badge is expected to show.
        Store.credit(me, 500)
        Shop.buy(Store.needUser(me), Store.mall.single { it.name == "Crown" })

        hub.findViewById<View>(R.id.lottieMine).performClick()
        awaitMain { hub.findViewById<View>(R.id.lottieMineUnRead).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun userNotCheckedInTodaySeesTheSignPageOnce() {
        signedOut(app)
        val hub = open(MainActivity::class.java, signIn(app))
        // the sign task offered on the day's first open, after the check-in reminder
        awaitMain { hub.viewModel.events.value?.takeIf { it == MainViewModel.Event.ShowSignTask } }
        // The sign page sits in the MainZensaVanDialog's child fragment manager, and the dialog is
        // found by its route-style tag.
        val dialog = awaitMain {
            (hub.supportFragmentManager.findFragmentByTag("/model_login/MainZensaVanDialog") as MainZensaVanDialog?)
                ?.childFragmentManager?.fragments?.singleOrNull { it is MainTaskSignDialogFragment }
        }

        assertTrue(dialog.isResumed)
        // Exactly one such dialog may be present, which shows the sign page was offered only once.
        assertEquals(1, hub.supportFragmentManager.fragments.count { it is MainZensaVanDialog })
    }

    @Test
    @Config(qualifiers = "ar-rEG")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roomsTabReadsWholeInArabicAndItsSignWordOpensTheTaskDialog() {
        signedOut(app)
        val hub = open(MainActivity::class.java, signIn(app))
        // Waits until the rooms TabLayout exists and has both of its tabs.
        val tabs = awaitMain { hub.findViewById<TabLayout>(R.id.tbMainVoiceRoom)?.takeIf { it.tabCount == 2 } }
        // At 320x470 each of its tabs reads whole, whichever is selected.
        for (selected in listOf(1, 0)) {
            tabs.getTabAt(selected)!!.select()
            idle(500)
            // A tab reads whole when its visible global rect is as wide as the view itself; a
            // clipped tab would show a narrower visible rect.
            for (i in 0 until tabs.tabCount) tabs.getTabAt(i)!!.view.let { assertEquals(it.width, Rect().also { r -> it.getGlobalVisibleRect(r) }.width()) }
        }
        // The word under the sign-in icon opens the task dialog as the icon does, and hides with the icon.
        val word = hub.findViewById<View>(R.id.tvSignTaskLabel)
        assertTrue(word.isShown)
        word.performClick()
        // The dialog opened by the word is recognised by its source argument ON_CLICK.
        awaitMain { hub.supportFragmentManager.fragments.firstOrNull { it is MainZensaVanDialog && it.arguments?.getString("source") == "ON_CLICK" } }
        // Clearing the rooms view model's list is expected to hide the sign icon, and with it the
        // word.
        ViewModelProvider(hub)[HomeRoomViewModel::class.java].roomList.value = null
        assertFalse(word.isShown)
    }

    private fun shown(hub: MainActivity) =
        hub.supportFragmentManager.fragments.single { it.tag?.startsWith(MainActivity.TAB_TAG) == true && !it.isHidden }
}
