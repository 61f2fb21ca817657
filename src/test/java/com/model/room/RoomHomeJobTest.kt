package com.model.room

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
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.login.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The room tab of the main hub, signed in: a locked room's card asks for its password, which opens it; the create icon
 * takes a user who has a room into it. (The open room's card into the room screen waits in src/test/pending:
 * RoomEnterJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
class RoomHomeJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun lockedRoomsCardAsksForThePasswordAndItsPasswordOpensTheRoom() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
        val roomId = api.createRoom(null, "Quiet room", null, null, false, null).blockingFirst().data!!.roomId!!
        api.setRoomPassword(roomId, "1234").blockingFirst()
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        val card = awaitMain { main.window.decorView.findText("Quiet room") }
        // The card and icon clicks are throttled from the clock's start: the user's first tap comes later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        generateSequence(card as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        // The home list's fragment shows it on the manager that holds that fragment.
        val password = (awaitMain { main.supportFragmentManager.findTag("VoiceRoomPasswordDialog") } as DialogFragment).requireDialog()
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null })

        password.findViewById<EditText>(R.id.editDialogRoomPassword).setText("1234")
        password.findViewById<View>(R.id.voiceRoomBtnRoomPasswordConfirm).performClick()
        assertEquals(roomId, nextScreen(app).getStringExtra("roomId"))
    }

    @Test
    fun createIconOfAUserWithARoomEntersTheirOwnRoom() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val hub = signIn(app)
        val roomId = NetworkManager.apiService.createRoom(null, "Mine", null, null, false, null).blockingFirst().data!!.roomId
        val main = Robolectric.buildActivity(MainActivity::class.java, hub).setup().get()

        // The card and icon clicks are throttled from the clock's start: the user's first tap comes later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.imgCreateVoiceRoom).performClick()
        assertEquals(roomId, nextScreen(app).getStringExtra("roomId"))
    }

    private fun FragmentManager.findTag(tag: String): Fragment? =
        findFragmentByTag(tag) ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.findTag(tag) }
}
