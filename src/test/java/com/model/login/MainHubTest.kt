package com.model.login

import android.view.View
import backend.BackendServer
import backend.Store
import com.base.common.event.UnreadMineEvent
import com.cheers.samer.R
import com.model.chat.ui.fragment.ConversationFragment
import com.model.login.ui.activity.MainActivity
import com.model.me.ui.fragment.MeFragment
import com.model.room.ui.fragment.home.HomeRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main hub after login: the room tab first, each tab its fragment, and the unread badges. */
@RunWith(RobolectricTestRunner::class)
class MainHubTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun tabsShowTheirFragmentsAndBadges() {
        signedOut(app)
        val user = Store.newUser().apply { password = "secret1"; gender = "M"; nickname = "Ann" }
        logInWithPassword(app, user, "secret1")
        val hub = open(MainActivity::class.java, awaitStarted(app))
        idle()
        assertTrue(shown(hub) is HomeRoomFragment)

        hub.findViewById<View>(R.id.lottieMainGame).performClick()
        idle()
        assertTrue(shown(hub) is ConversationFragment)
        hub.findViewById<View>(R.id.lottieMine).performClick()
        idle()
        assertTrue(shown(hub) is MeFragment)

        UnreadMineEvent.unreadCountLiveData.value = 2
        UnreadMineEvent.mineBagUnreadData.value = 0
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.tvUnreadCount).visibility)
        assertEquals(View.GONE, hub.findViewById<View>(R.id.lottieMineUnRead).visibility)
    }

    private fun shown(hub: MainActivity) =
        hub.supportFragmentManager.fragments.single { it.tag?.startsWith(MainActivity.TAB_TAG) == true && !it.isHidden }
}
