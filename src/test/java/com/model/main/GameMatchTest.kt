/*
 * Drives the main hub's games tab end to end under Robolectric against BackendServer, with each
 * test seeding data through Store. matchLudo is the shared path: sign in, open the games tab,
 * click the Ludo row, then build the match screen from the intent that click started. The match
 * tests then read the following intent to see which room opens. Each test calls useBackend before
 * anything else, and stopServer stops the server after every test.
 */
package com.model.main

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Room
import backend.Store
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.base.common.view.web.H5WebActivity
import com.cheers.samer.R
import com.model.login.ui.activity.MainActivity
import com.model.main.ui.activity.ActivityGameMatchActivity
import com.model.room.ui.activity.RoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The hub's games tab lists the games; picking one matches the user into a game room of that game waiting for players,
 * and when none waits, the match times out and offers the user a game room of their own. Under the games it lists the
 * activities, each opening its page.
 */
@RunWith(RobolectricTestRunner::class)
class GameMatchTest {

    @After
    fun stopServer() = BackendServer.stop()

    private val app = RuntimeEnvironment.getApplication()

    /** Signs in, picks Ludo on the games tab and opens the match screen that starts. */
    private fun matchLudo(): ActivityGameMatchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        // lottieChar is the tab button that brings up the games list on the hub.
        main.findViewById<View>(R.id.lottieChar).performClick()
        // The label is searched with its trailing space included, and awaitMain retries until the
        // games list has loaded and the text is found.
        val game = awaitMain { main.window.decorView.findText("Ludo ") }
        // Climbs from the label to the view whose parent is the RecyclerView, the whole row, and
        // clicks that rather than the label itself.
        generateSequence(game as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        // Robolectric records started activities instead of launching them, so nextScreen hands
        // back the intent and the activity is built by hand from it.
        val match = nextScreen(app)
        assertEquals(ActivityGameMatchActivity::class.java.name, match.component?.className)
        return Robolectric.buildActivity(ActivityGameMatchActivity::class.java, match).setup().get()
    }

    @Test
    fun anActivityOnTheGamesTabOpensItsPage() {
        useBackend(app)
        // Seeds an ACTIVITY banner whose link points at the server root plus /spring; the page's
        // url extra must be that exact string.
        Store.addBanner("ACTIVITY", null, "Spring party", "web", "${BackendServer.root}/spring")
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        main.findViewById<View>(R.id.lottieChar).performClick()
        val picture = awaitMain { main.findViewById<View?>(R.id.ivItemMainActivities) }
        // Same climb as in matchLudo: the click goes to the list's direct child that holds the
        // activity picture.
        generateSequence(picture) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        val page = nextScreen(app)
        assertEquals(H5WebActivity::class.java.name, page.component?.className)
        assertEquals("${BackendServer.root}/spring", page.getStringExtra("url"))
    }

    @Test
    fun pickingAGameMatchesIntoItsRoom() {
        useBackend(app)
        val ludo = Store.catalogue.games.first { it.name == "Ludo" }
        // A room owned by another fresh user, in Ludo's mic mode and marked GAME and WAITING, is
        // the room the matcher is expected to pick.
        val room = Room(Store.nextId(), Store.newUser().id, ludo.micMode).apply { micType = "GAME"; gameState = "WAITING" }
        Store.rooms[room.id] = room
        matchLudo()

        val next = nextScreen(app)
        assertEquals(RoomActivity::class.java.name, next.component?.className)
        assertEquals(room.id, next.getStringExtra("roomId"))
    }

    @Test
    fun noRoomWaitingTimesOutAndCreatesTheUsersOwn() {
        useBackend(app)
        val match = matchLudo()
        // Advances the main looper by 16 seconds so the match's timeout can fire and the
        // create-room option can appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        awaitMain { match.findViewById<View>(R.id.clGameMatchCreateRoom) }.performClick()

        val next = nextScreen(app)
        assertEquals(RoomActivity::class.java.name, next.component?.className)
        // The room the back end made is looked up by its owner, the single user named Ann, who is
        // the user signIn gives.
        val own = Store.roomOfOwner(Store.users.values.single { it.nickname == "Ann" }.id)!!
        assertEquals(own.id, next.getStringExtra("roomId"))
        // The user's own room is created in Ludo's mode, compared here as the literal "LUDOSUD".
        assertEquals("LUDOSUD", own.micMode)
    }
}
