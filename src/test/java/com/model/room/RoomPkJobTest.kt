package com.model.room

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import backend.User
import backend.awaitMain
import backend.findText
import backend.signIn
import backend.useBackend
import drarotia.GiftSendRequestBean
import com.base.common.utils.CommonUtils
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.dialog.pk.RoomPkRankDialog
import com.model.room.ui.dialog.pk.RoomPkRecordDialog
import com.model.room.ui.dialog.pk.RoomPkResultDialog
import com.model.room.ui.dialog.pk.RoomPkStartDialog
import com.model.room.ui.fragment.pk.RoomPkMicLayoutFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A PK in a room whose seats are two camps, reached from the room's home card: the owner picks its length (listed in
 * minutes) and starts it, it runs, a gift to a blue seat moves the score to blue and puts its sender on the blue ranks,
 * and when its time is up the result (naming its top contributor) and the record show the blue win.
 */
@RunWith(RobolectricTestRunner::class)
class RoomPkJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    private val app = RuntimeEnvironment.getApplication()

    /** Signs Ann in and enters her PK room "Duel" from its home card, with Bob seated in the blue camp. */
    private fun enterDuelWithBobInTheBlueCamp(): Triple<RoomActivity, User, String> {
        useBackend(app)
        val hub = signIn(app)
        val api = NetworkManager.apiService
        val roomId = api.createRoom(null, "Duel", null, null, false, "PK_NINE").blockingFirst().data!!.roomId!!
        val bob = Store.newUser().apply { nickname = "Bob" }
        val ann = NetworkManager.userToken
        NetworkManager.userToken = Store.login(bob)
        api.enterRoom(roomId, null).blockingFirst()
        // Seats 1-4 are the red camp's, 5-8 the blue camp's.
        api.upMic("5", roomId).blockingFirst()
        NetworkManager.userToken = ann
        return Triple(enterFromHomeCard(app, hub, "Duel"), bob, roomId)
    }

    @Test
    fun ownerStartsAPkAndAGiftToTheBlueCampWinsItInRanksResultAndRecord() {
        val (room, bob, roomId) = enterDuelWithBobInTheBlueCamp()
        val api = NetworkManager.apiService
        // The operator's PK lengths: a short one first, so that the PK ends within the test, and three minutes.
        Store.catalogue.pkDurations.apply { clear(); add(5L); add(180L) }

        awaitMain { room.findViewById<View>(R.id.tvStartPk)?.takeIf { it.isShown } }.performClick()
        val start = room.dialog<RoomPkStartDialog>()
        val lengths = awaitMain { start.binding.recyclerView.takeIf { it.childCount == 2 } }
        assertEquals("3 min", lengths.getChildAt(1).findViewById<TextView>(R.id.tvVoiceRoomPkTime).text.toString())
        start.binding.text.performClick()
        // It runs after its start delay: the start button gives way to the countdown.
        awaitMain { room.findViewById<View>(R.id.tvStartPk).takeIf { !it.isShown } }
        assertTrue(room.findViewById<View>(R.id.llTime).isShown)
        // Once the start's intro has played, the PK's looping background is no longer held back.
        val pkLayout = room.findViewById<View>(R.id.svgaPkingBg).findFragment<RoomPkMicLayoutFragment>()
        awaitMain { pkLayout.takeIf { !it.countdownActive } }

        Store.credit(Store.users.values.first { it.nickname == "Ann" }.id, 100)
        val gift = Store.gifts.first()
        api.sendGift(GiftSendRequestBean(roomId, arrayOf(bob.id), gift.id, 1)).blockingFirst()
        // The score bar moves to the blue camp.
        val lead = String.format(app.getString(R.string.voiceroom_blue_leads), CommonUtils.formatCount(gift.price))
        awaitMain { room.findViewById<TextView>(R.id.pkStateTips).text.takeIf { it == lead } }
        room.findViewById<RecyclerView>(R.id.campViewBlue).getChildAt(0).performClick()
        val ranks = room.dialog<RoomPkRankDialog>().requireDialog().window!!.decorView
        awaitMain { ranks.findText("Ann") }
        // The camps' tabs read whole.
        val blueTab = ranks.findText(app.getString(R.string.voiceroom_text_blue))!!
        assertEquals(blueTab.width, Rect().also { blueTab.getGlobalVisibleRect(it) }.width())

        val result = room.dialog<RoomPkResultDialog>().requireDialog().findViewById<TextView>(R.id.tvPkResult)
        awaitMain { result.text.takeIf { it == app.getString(R.string.voiceroom_text_room_pk_result_blue_win) } }
        // Its top contributor is named.
        awaitMain { result.rootView.findText("Ann") }
        result.rootView.findViewById<View>(R.id.tvPkResultClose).performClick()
        awaitMain { room.findViewById<View>(R.id.tvPkLookResult).takeIf { it.isShown } }.performClick()
        val record = room.dialog<RoomPkRecordDialog>().requireDialog().findViewById<RecyclerView>(R.id.rvReadList)
        awaitMain { record.findText("Ann") }
        assertEquals(1, record.childCount)
    }

    @Test
    fun pkResultShowsTheStarForATopReceiverWithoutAnAvatar() {
        // Bob has no avatar.
        val (room, bob, roomId) = enterDuelWithBobInTheBlueCamp()
        val api = NetworkManager.apiService
        awaitMain { room.findViewById<View>(R.id.tvStartPk)?.takeIf { it.isShown } }
        api.startRoomPk(roomId, "2", 0).blockingFirst()
        Store.credit(Store.users.values.first { it.nickname == "Ann" }.id, 100)
        api.sendGift(GiftSendRequestBean(roomId, arrayOf(bob.id), Store.gifts.first().id, 1)).blockingFirst()

        val result = room.dialog<RoomPkResultDialog>().requireDialog().window!!.decorView
        awaitMain { result.findText("Bob") }
        val avatar = result.findViewById<ImageView>(R.id.ivStarAvatar).drawable
        assertEquals(R.mipmap.ic_room_pk_mic_seat_star, avatar?.let { shadowOf(it).createdFromResId })
    }
}
