/*
 * Exercises RankActivity against BackendServer. Each test seeds gift records in Store.giftLog,
 * signs in, and opens the screen by its ARouter route or through MainActivity's charm card. The
 * screen is built from the intent nextScreen returns. Its lists are fragments switched by radio
 * buttons: index 0 holds the top-three slots, and index 2 is the room list. Assertions poll with
 * awaitMain because the lists fill only after network replies.
 */
package com.model.main

import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.GiftRecord
import backend.Store
import backend.awaitMain
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.DateUtils2
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.login.ui.activity.MainActivity
import com.model.main.ui.activity.RankActivity
import com.model.room.ui.fragment.RoomListFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rankings screen, opened by its route or from the home tab's cards: today's charm list names the user who received
 * gifts, the rich list its top sender, and the charm card opens the charm list; the room list's week tab shows the week's time left.
 */
@RunWith(RobolectricTestRunner::class)
class RankTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun charmListShowsTheUserWhoReceivedGifts() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val other = Store.newUser().apply { nickname = "Bea" }
        signIn(app)
        // One gift record from the signed-in user to Bea makes Bea a receiver, so she should
        // appear on today's charm list.
        Store.giftLog.add(GiftRecord(UserInfoBean.getUserBean()!!.id!!, other.id, "g", 1, 300, null))
        ARouter.getInstance().build("/model_main/RankActivity").navigation()
        val page = Robolectric.buildActivity(RankActivity::class.java, nextScreen(app)).setup().get()
        page.findViewById<View>(R.id.charmRadio).performClick()
        awaitMain { page.window.decorView.findText("Bea") }
    }

    @Test
    fun richListShowsItsTopSendersName() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val other = Store.newUser().apply { nickname = "Bea" }
        signIn(app)
        // The record runs the other way here: Bea sends to the signed-in user, which makes her the
        // top sender.
        Store.giftLog.add(GiftRecord(other.id, UserInfoBean.getUserBean()!!.id!!, "g", 1, 300, null))
        ARouter.getInstance().build("/model_main/RankActivity").navigation()
        val page = Robolectric.buildActivity(RankActivity::class.java, nextScreen(app)).setup().get()
        // Bea must sit in the visible tvTop1 slot of the first fragment, not merely appear
        // somewhere in the view tree.
        awaitMain { page.fragments[0].view?.findViewById<TextView>(R.id.tvTop1)?.takeIf { it.isShown && it.text.toString() == "Bea" } }
    }

    @Test
    fun homeCharmCardOpensTheCharmList() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        // Clicking the charm card must open the rankings with the charm radio already checked,
        // without any further tap.
        awaitMain { main.findViewById<View>(R.id.charmCard) }.performClick()
        val page = Robolectric.buildActivity(RankActivity::class.java, nextScreen(app)).setup().get()
        assertEquals(R.id.charmRadio, page.binding.miRanking.checkedRadioButtonId)
    }

    @Test
    fun roomListWeekTabShowsTheTimeLeftInTheWeek() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        signIn(app)
        ARouter.getInstance().build("/model_main/RankActivity").navigation()
        val page = Robolectric.buildActivity(RankActivity::class.java, nextScreen(app)).setup().get()
        page.findViewById<View>(R.id.roomRadio).performClick()
        val rooms = page.fragments[2] as RoomListFragment
        // Waits until the countdown has text and the room list's loading flag is back to false, so
        // the week click is not followed by a load still in flight.
        val countDown = awaitMain { rooms.view?.findViewById<TextView>(R.id.tvRankCountDown)?.takeIf { it.text.isNotEmpty() && rooms.viewModel.loading.value == false } }

        rooms.requireView().findViewById<View>(R.id.radioWeek).performClick()
        // countDown is the same TextView after the tab switch; it must now hold the view model's
        // week value formatted by formatDayHms.
        assertEquals(DateUtils2.formatDayHms(rooms.viewModel.countDownInfo!!.week!!), countDown.text.toString())
    }
}
