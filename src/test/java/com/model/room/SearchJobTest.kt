/*
 * Drives the room tab's search end to end against a local back end, with the Robolectric
 * application as context. Each test points the app at the back end with useBackend, seeds users
 * and rooms straight into Store, then starts MainActivity from signIn and reaches SearchActivity
 * by tapping its search icon. Results are found by their text; a row is opened by climbing from
 * that text to the view held directly by the RecyclerView and clicking it. The Intent that
 * nextScreen returns after a tap is checked for its target class and extras. BackendServer is
 * stopped after each test.
 */
package com.model.room

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Room
import backend.Store
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.cheers.samer.R
import com.model.login.ui.activity.MainActivity
import com.model.main.ui.activity.UserInfoActivity
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.activity.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The room tab's search: an owner's id finds their room, shown without a lock when it has no password, which opens, and
 * on the user tab the owner, whose profile opens; an id of no room shows the empty list.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = BackendServer.stop()

    /**
     * Walks up the parents of the text until it reaches the view whose parent is the RecyclerView,
     * which is the row item, and clicks it; first throws NoSuchElementException if no ancestor
     * sits in a RecyclerView, so the text must be inside the list.
     */
    private fun openRow(text: View) = generateSequence(text) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

    /** Signs in, opens search from the room tab and searches [key]. */
    private fun search(key: String): SearchActivity {
        // setup runs the activity through create, start and resume, so its views exist before the
        // icon is looked up.
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        awaitMain { main.findViewById<View>(R.id.imgCreateVoiceSearch) }.performClick()
        // Built from nextScreen, so the activity under test is the one the icon tap asked to
        // start.
        val search = Robolectric.buildActivity(SearchActivity::class.java, nextScreen(app)).setup().get()
        search.findViewById<EditText>(R.id.edtSearch).setText(key)
        search.findViewById<View>(R.id.tvSearch).performClick()
        return search
    }

    @Test
    fun searchFindsARoomAndItsOwnerAndOpensThem() {
        // useBackend runs before Store is seeded and before signing in, so the seeded data is on
        // the back end the app calls.
        useBackend(app)
        val owner = Store.newUser().apply { nickname = "Bea" }
        val room = Room(Store.nextId(), owner.id, "FIVE").apply { name = "Evening talk" }
        Store.rooms[room.id] = room
        // The search key is the owner's id, not the room name.
        val search = search(owner.id)

        val row = awaitMain { search.window.decorView.findText("Evening talk") }
        // isShown is false if the lock icon or any ancestor is not visible.
        assertFalse(search.findViewById<View>(R.id.ivRoomLockStatus).isShown)
        openRow(row)
        val next = nextScreen(app)
        assertEquals(RoomActivity::class.java.name, next.component?.className)
        assertEquals(room.id, next.getStringExtra("roomId"))

        // The user tab reuses the key already typed, so the same owner id now finds the owner.
        search.findViewById<View>(R.id.tvFilterUser).performClick()
        openRow(awaitMain { search.window.decorView.findText("Bea") })
        val profile = nextScreen(app)
        assertEquals(UserInfoActivity::class.java.name, profile.component?.className)
        assertEquals(owner.id, profile.getStringExtra("userId"))
    }

    @Test
    fun anIdOfNoRoomShowsTheEmptyList() {
        useBackend(app)
        // No seeded room has this id; the test passes only once the empty view is shown.
        val search = search("404")

        awaitMain { search.findViewById<View>(R.id.viewEmpty).takeIf { it.isShown } }
    }
}
