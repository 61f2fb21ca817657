/*
 * Feeds hand-built gift messages into an entered room and reads which rows the RoomAnimFragment's
 * gift lists show. giftMessage parses a JSON array with NimAttachParser and takes the first
 * attachment of the merged result. RoomEventConsumer hands that attachment to the room's view
 * model, and idling the main looper lets the fragment draw. A second test calls the Valentine's
 * banner response handler directly and checks that the view model keeps the bean.
 */
package com.model.room

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.signIn
import backend.useBackend
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.room.bean.msgattachments.NimAttachment
import com.model.room.bean.msgattachments.nim.NimAttachParser
import com.model.room.ui.fragment.RoomAnimFragment
import com.model.room.ui.viewmodel.RoomEventConsumer
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.GiftTopBannerValentinesViewModel
import com.model.room.ui.viewmodel.voiceRoomGiftDialog.GiftTopBannerValentinesViewModelGetValentinesBannerDetail1
import databinding.RoomAnimFragmentBinding
import drarotia.GiftValentineBannerBean
import model.BaseResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A gift message of an entered room reaches the room's animation layer through the room view model and
 * shows a banner row: a single gift on the banner list, a combo of several hits on the repeat list. A loaded
 * Valentine's banner is kept for the gift dialog's top banner.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGiftBannerTest {

    /**
     * Only hitNum differs between the messages. A hitNum of 1 lands on the banner list and 3 on
     * the repeat list, as the test asserts.
     */
    private fun giftMessage(hitNum: Int) = (NimAttachParser().parse(
        """[{"top":"voice_room","secondly":"send_gift","data":{"giftId":3,"giftNum":"1","userId":"9",
            "userNick":"Alice","hitNum":$hitNum,"recvUserInfo":[{"userId":"1","nick":"Bob"}]}}]"""
    ) as NimAttachment).mergeAttachment.attachments[0]

    /**
     * Hidden rows stay as children, so only rows with VISIBLE count as shown.
     */
    private fun shownRows(list: LinearLayout) =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.visibility == View.VISIBLE }

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun giftMessageShowsItsSenderOnABannerRowAndCombosOnTheRepeatList() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
        api.createRoom(null, "Evening talk", null, null, false, null).blockingFirst()
        val room = enterFromHomeCard(app, signIn(app), "Evening talk")
        val roomViewModel = room.viewModel
        // The room must hold exactly one animation fragment; single() throws otherwise.
        val binding = room.supportFragmentManager.fragments.filterIsInstance<RoomAnimFragment>().single().binding as RoomAnimFragmentBinding

        RoomEventConsumer(roomViewModel, 3).accept(giftMessage(1))
        shadowOf(Looper.getMainLooper()).idle()

        val single = shownRows(binding.llFragmentAnimForGift)
        assertEquals(1, single.size)
        assertEquals("Alice", single[0].findViewById<TextView>(R.id.nicknameText).text.toString())
        // A single hit leaves the repeat list without shown rows.
        assertEquals(0, shownRows(binding.llFragmentAnimForGiftRepeat).size)

        // A combo message from the same sender and gift goes to the repeat list, whose row shows
        // the hit count as x3.
        RoomEventConsumer(roomViewModel, 3).accept(giftMessage(3))
        shadowOf(Looper.getMainLooper()).idle()

        val combo = shownRows(binding.llFragmentAnimForGiftRepeat)
        assertEquals(1, combo.size)
        assertEquals("x3", combo[0].findViewById<TextView>(R.id.countText).text.toString())
    }

    @Test
    fun loadedValentinesBannerIsKeptForTheBannerView() {
        val viewModel = GiftTopBannerValentinesViewModel()
        val banner = GiftValentineBannerBean("Boxes", true, null, "ON", null)
        // Invokes the handler object directly with a code-200 response carrying the banner, so
        // this test needs no back end or network.
        GiftTopBannerValentinesViewModelGetValentinesBannerDetail1(viewModel)(BaseResponse(200, null, banner))
        assertEquals(banner, viewModel.banner.value)
    }
}
