/*
 * Creates two rooms under two separate visitor logins and enters the first through its home card.
 * It then taps the second room's card from a freshly built main activity and confirms the tips
 * dialog that appears. The dialog is found with shown, which searches child fragment managers
 * recursively because it is not on the activity's own manager. Finally the test checks that the
 * started room screen carries the second room's id.
 */
package com.base.common.view.dialog

import android.view.View
import androidx.fragment.app.Fragment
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
import com.model.room.enterFromHomeCard
import com.model.room.ui.activity.RoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** In one room, the home card of another asks first (the shared room-tips dialog); confirming enters the other room. */
@RunWith(RobolectricTestRunner::class)
class RoomTipsDialogJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun enteringAnotherRoomIsConfirmedFirst() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        val rooms = listOf("Evening talk", "Morning talk").map { name ->
            NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
            api.createRoom(null, name, null, null, false, null).blockingFirst().data!!.roomId!!
        }
        val hub = signIn(app)
        val first = enterFromHomeCard(app, hub, "Evening talk")
        awaitMain { first.window.decorView.findText("Evening talk") }

        val main = Robolectric.buildActivity(MainActivity::class.java, hub).setup().get()
        val card = awaitMain { main.window.decorView.findText("Morning talk") }
        // Walks up from the card's text to the ancestor whose parent is the RecyclerView, which is
        // the list item, and clicks it. first throws if there is no such ancestor.
        generateSequence(card as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        // The home list shows it on its own fragment manager, under the room tab's.
        val tips = awaitMain { shown(main.supportFragmentManager.fragments).filterIsInstance<RoomTipsDialog>().firstOrNull() }
        tips.requireView().findViewById<View>(R.id.btnDialogAnimSetConfirm).performClick()

        val room = nextScreen(app)
        assertEquals(RoomActivity::class.java.name, room.component?.className)
        assertEquals(rooms[1], room.getStringExtra("roomId"))
    }

    /**
     * Depth-first: each fragment is listed, followed by everything in its child fragment manager,
     * to any depth.
     */
    private fun shown(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { shown(it.childFragmentManager.fragments) }
}
