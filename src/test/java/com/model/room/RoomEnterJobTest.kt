package com.model.room

import backend.BackendServer
import backend.awaitMain
import backend.findText
import backend.signIn
import backend.useBackend
import android.view.View
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The room tab's home list shows an open room and its card takes the user into it; the room screen shows its name, and a
 * game room its game.
 */
@RunWith(RobolectricTestRunner::class)
class RoomEnterJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun homeListsAnOpenRoomAndItsCardEntersIt() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
        val roomId = api.createRoom(null, "Evening talk", null, null, false, null).blockingFirst().data!!.roomId!!
        val room = enterFromHomeCard(app, signIn(app), "Evening talk")

        assertEquals(RoomActivity::class.java.name, room.intent.component?.className)
        assertEquals(roomId, room.intent.getStringExtra("roomId"))
        awaitMain { room.window.decorView.findText("Evening talk") }
    }

    @Test
    fun aGameRoomsCardEntersItWithItsGame() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
        api.createRoom(null, "Card night", null, null, false, null).blockingFirst()
        api.assignRoom("BALOOT").blockingFirst()
        val room = enterFromHomeCard(app, signIn(app), "Card night")

        awaitMain { room.findViewById<View>(R.id.webBalootGame) }
    }

}
