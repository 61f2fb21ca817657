package com.base.common.utils.launch

import android.app.Application
import android.content.Intent
import backend.BackendServer
import backend.Store
import backend.awaitMain
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.base.network.http.NetworkManager
import com.model.chat.ui.activity.ChatActivity
import com.model.login.ui.activity.LaunchActivity
import com.model.login.ui.activity.MainActivity
import com.model.room.ui.activity.RoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A launch banner's jump is left as a task for the main hub, which runs it once it opens: the room it names is entered, or
 * the chat with the account it names is opened.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTasksJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun tappedLaunchBannerEntersItsRoomFromTheMainHub() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
        val roomId = api.createRoom(null, "Evening talk", null, null, false, null).blockingFirst().data!!.roomId!!
        Store.addBanner("BOOT", "${BackendServer.root}/files/night.png", "Tonight", "room", jumpRoomId = roomId)
        signIn(app)

        val room = screenTheHubStartsAfterTheLaunchBanner(app)
        assertEquals(RoomActivity::class.java.name, room.component?.className)
        assertEquals(roomId, room.getStringExtra("roomId"))
        assertEquals(0, LaunchTaskQueue.tasks.size)
    }

    @Test
    fun tappedLaunchChatBannerOpensTheChatOfItsAccountFromTheMainHub() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val bob = Store.newUser().apply { nickname = "Bob" }
        Store.addBanner("BOOT", "${BackendServer.root}/files/night.png", "Say hi", "chat", jumpUserId = "samer" + bob.id)
        signIn(app)

        val chat = screenTheHubStartsAfterTheLaunchBanner(app)
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals("samer" + bob.id, chat.getStringExtra("chat_account"))
    }

    /** Leaves the launch screen by its banner's skip button, opens the main hub it starts, and returns the screen the hub starts. */
    private fun screenTheHubStartsAfterTheLaunchBanner(app: Application): Intent {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        awaitMain { launch.binding.skipView.takeIf { it.isShown } }.performClick()
        val hub = nextScreen(app)
        assertEquals(MainActivity::class.java.name, hub.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, hub).setup()
        return nextScreen(app)
    }
}
