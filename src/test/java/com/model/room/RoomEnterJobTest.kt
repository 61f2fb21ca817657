package com.model.room

import android.content.ComponentName
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.base.network.http.NetworkManager
import com.model.login.ui.activity.MainActivity
import com.model.room.services.RoomModel
import com.model.room.ui.activity.RoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The room tab's home list shows an open room and its card takes the user into it; the room screen shows its name.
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
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        val card = awaitMain { main.window.decorView.findText("Evening talk") }
        generateSequence(card as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        val next = nextScreen(app)
        assertEquals(RoomActivity::class.java.name, next.component?.className)
        assertEquals(roomId, next.getStringExtra("roomId"))
        // As Android would, the host creates the room service that the room screen starts and binds.
        val service = Robolectric.buildService(RoomModel::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RoomModel::class.java), service.onBind(null))
        val room = Robolectric.buildActivity(RoomActivity::class.java, next).setup().get()
        service.onStartCommand(awaitMain { shadowOf(app).nextStartedService }, 0, 1)
        awaitMain { room.window.decorView.findText("Evening talk") }
    }

}
