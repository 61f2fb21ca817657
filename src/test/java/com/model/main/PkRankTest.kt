/*
 * Seeds one finished PK in a room owned by the receiver, then opens PkRankActivity by its ARouter
 * route. In that PK the sender gave 500 on the blue side and the receiver took 500 charm. The
 * wealth list is checked first, since it is what the page shows on opening. Clicking the charm
 * radio swaps the list, and each list is polled until the expected nickname shows.
 */
package com.model.main

import android.view.View
import backend.BackendServer
import backend.Pk
import backend.Room
import backend.Store
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.cheers.samer.R
import com.model.main.ui.activity.PkRankActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The PK rankings, opened by their route: the wealth list names who sent in a PK, the charm list who received. */
@RunWith(RobolectricTestRunner::class)
class PkRankTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun wealthListsTheSenderAndCharmTheReceiver() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val sender = Store.newUser().apply { nickname = "Bea" }
        val receiver = Store.newUser().apply { nickname = "Cai" }
        val room = Room(Store.nextId(), receiver.id, "FIVE").also { Store.rooms[it.id] = it }
        // The PK started 60,000 ms ago with 60 as its length. endedAt copies the record's own
        // endAt, so the PK reads as finished.
        room.pkRecords.add(Pk(Store.nextId(), room.id, 60, System.currentTimeMillis() - 60_000).apply {
            blue[sender.id] = 500
            charm[receiver.id] = 500
            endedAt = endAt
        })
        signIn(app)
        // Under Robolectric the route's start is only recorded; nextScreen returns that intent so
        // the page can be built from it.
        ARouter.getInstance().build("/model_main/PkRankActivity").navigation()
        val page = Robolectric.buildActivity(PkRankActivity::class.java, nextScreen(app)).setup().get()
        awaitMain { page.window.decorView.findText("Bea") }

        page.findViewById<View>(R.id.rbPkRankingCharm).performClick()
        awaitMain { page.window.decorView.findText("Cai") }
    }
}
