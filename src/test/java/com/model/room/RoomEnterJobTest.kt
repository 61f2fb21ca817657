package com.model.room

import backend.BackendServer
import backend.awaitMain
import backend.findText
import backend.signIn
import backend.useBackend
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.base.common.view.dialog.StartChargeDialog
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.dialog.BalootDownFailDialog
import com.model.room.ui.viewmodel.game.BalootGameViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The room tab's home list shows an open room and its card takes the user into it; the room screen shows its name, and a
 * game room its game. At a Baloot table the players' seats, the stake and Ready show; the owner raises the stake, is
 * offered a top-up at Ready while below it, gets ready as the fourth player once topped up and starts the game, which
 * takes the stake from each player and puts the table away; the game view shows the game's page from the files the app
 * downloaded and unpacked, with no download-failed dialog; that dialog comes back after a rotation.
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

    @Test
    fun aBalootGameDownloadedOnceLoadsItsSavedPageAtTheNextEntry() {
        useBackend(RuntimeEnvironment.getApplication())
        val api = NetworkManager.apiService
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
        api.createRoom(null, "Card night", null, null, false, null).blockingFirst()
        val game = api.getRoomGameDetail(api.assignRoom("BALOOT").blockingFirst().data!!.roomId).blockingFirst().data!!
        val pages = List(2) { BalootGameViewModel().apply { gameInfo.value = game; fetchPlayStatus() }.let { awaitMain { it.gameUrl.value } } }

        assertEquals(pages[0], pages[1])
    }

    @Test
    fun balootTablesPlayersGetReadyAndItsOwnerStartsTheGameAtTheStakeSet() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        val hub = signIn(app)
        val ann = NetworkManager.userToken
        api.createRoom(null, "Card night", null, null, false, null).blockingFirst()
        val roomId = api.assignRoom("BALOOT").blockingFirst().data!!.roomId!!
        val players = listOf("Bob", "Cid", "Dan").mapIndexed { i, name ->
            Store.newUser().apply { nickname = name }.also {
                NetworkManager.userToken = Store.login(it)
                api.enterRoom(roomId, null).blockingFirst()
                api.upMic("${i + 1}", roomId).blockingFirst()
                api.setGameReady(roomId, "READY").blockingFirst()
            }
        } + Store.users.values.single { it.nickname == "Ann" }
        players.dropLast(1).forEach { Store.credit(it.id, 100) }
        NetworkManager.userToken = ann
        val room = enterFromHomeCard(app, hub, "Card night")
        val seat = awaitMain { room.findViewById<RecyclerView>(R.id.rvVoiceRoomMic).getChildAt(1)?.takeIf { it.isShown } }
        val start = awaitMain { room.findViewById<View>(R.id.tvStart).takeIf { it.isShown } }
        room.findViewById<View>(R.id.ivBettingPlus).performClick()
        awaitMain { room.findViewById<TextView>(R.id.tvBettingValue).text.takeIf { it == "100" } }
        api.upMic("0", roomId).blockingFirst()
        val ready = awaitMain { room.findViewById<View>(R.id.tvReady).takeIf { it.isShown } }
        // Below the stake, Ann is offered a top-up; with it, she gets ready.
        ready.performClick()
        room.dialog<StartChargeDialog>().dismiss()
        Store.credit(players.last().id, 100)
        // Ready takes one tap in half a second of the wall clock.
        Thread.sleep(600)
        ready.performClick()

        awaitMain { start.takeIf { it.isEnabled } }.performClick()
        awaitMain { Store.rooms[roomId]!!.gameState.takeIf { it == "PLAYING" } }
        assertEquals(listOf(0L, 0L, 0L, 0L), players.map { it.gold })
        awaitMain { seat.takeIf { !it.isShown && !start.isShown } }
        val page = awaitMain { shadowOf(room.findViewById<WebView>(R.id.webBalootGame)).lastLoadedUrl }
        assertTrue(page, File(Uri.parse(page).path!!).readText().contains("<title>Baloot</title>"))
        fun FragmentManager.all(): List<Any> = fragments + fragments.flatMap { it.childFragmentManager.all() }
        assertTrue(room.supportFragmentManager.all().none { it is BalootDownFailDialog })
    }

    @Test
    fun downloadFailedDialogComesBackAfterARotationAndItsRetryClosesIt() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val retry = object : BalootDownFailDialog.DownloadAgainCallback { override fun onDownloadAgain() = Unit }
        BalootDownFailDialog("BALOOT", retry).showNow(screen.get().supportFragmentManager, "fail")
        val fm = screen.recreate().get().supportFragmentManager
        (fm.findFragmentByTag("fail") as BalootDownFailDialog).requireDialog().findViewById<View>(R.id.viewBalootFail).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fm.findFragmentByTag("fail"))
    }

}
