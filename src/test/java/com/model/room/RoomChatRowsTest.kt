package com.model.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import backend.awaitMain
import backend.findText
import backend.signIn
import backend.useBackend
import com.base.common.widget.anim.RoomFullScreenAnimView
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import drarotia.GiftSendRequestBean
import drarotia.RoomSettingsBean
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What happens in a room reaches it as the back end's room pushes, and the room's chat list shows each kind as its own
 * row: a gift (completed from the gift catalogue the system config carries; its banner shows too), a lucky bag sent and
 * a share of it taken, a PK's start and end (system tips); an emoji shows on its sender's seat; a CP made by a proposer
 * in the room plays its effect.
 */
@RunWith(RobolectricTestRunner::class)
class RoomChatRowsTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = BackendServer.stop()

    private lateinit var roomId: String
    private lateinit var ownerId: String

    /** Another user's open room, with them on seat 1, which the signed-in Ann (with 1000 gold) enters from its home card. */
    private fun enterRoom(): RoomActivity {
        useBackend(app)
        val api = NetworkManager.apiService
        val owner = api.loginAsVisitor(null).blockingFirst().data!!
        ownerId = owner.user!!.id!!
        NetworkManager.userToken = owner.userToken!!
        roomId = api.createRoom(null, "Evening talk", null, null, false, null).blockingFirst().data!!.roomId!!
        api.enterRoom(roomId, null).blockingFirst()
        api.upMic("1", roomId).blockingFirst()
        val hub = signIn(app)
        Store.credit(Store.users.values.first { it.nickname == "Ann" }.id, 1000)
        return enterFromHomeCard(app, hub, "Evening talk")
    }

    private fun RoomActivity.chatRowContaining(text: String) =
        awaitMain { findViewById<View>(R.id.voiceRoomRvVoiceRoomChat).findTextContaining(text) }

    private fun View.findTextContaining(text: String): View? = when {
        this is android.widget.TextView && this.text.contains(text) && isShown -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findTextContaining(text) }
        else -> null
    }

    @Test
    fun giftSentInTheRoomShowsAsAChatRowWithItsNameAndABannerWithItsSender() {
        val room = enterRoom()
        val heart = Store.gifts.first { it.name == "Heart" }
        NetworkManager.apiService.sendGift(GiftSendRequestBean(roomId, arrayOf(ownerId), heart.id, 1)).blockingFirst()

        room.chatRowContaining("Heartx1")
        awaitMain { room.findViewById<View>(R.id.llFragmentAnimForGift).findText("Ann") }
    }

    @Test
    fun emojiOfASeatedUserShowsOnTheirSeat() {
        val room = enterRoom()
        val api = NetworkManager.apiService
        api.upMic("2", roomId).blockingFirst()
        val seat = awaitMain { room.findViewById<RecyclerView>(R.id.rvVoiceRoomMic).getChildAt(2)?.takeIf { it.findText("Ann") != null } }
        api.sendRoomEmoji(Store.catalogue.emojis.first().first).blockingFirst()

        awaitMain { seat.findViewById<View>(R.id.ivUserEmoji).takeIf { it.isShown } }
    }

    @Test
    fun aPksStartAndEndShowAsSystemTipRows() {
        val room = enterRoom()
        NetworkManager.userToken = Store.login(Store.user(ownerId)!!)
        NetworkManager.apiService.startRoomPk(roomId, "1", 0).blockingFirst()

        room.chatRowContaining(app.getString(R.string.voiceroom_text_pk_start_tip, "PK"))
        room.chatRowContaining(app.getString(R.string.voiceroom_text_pk_end_tip, "PK"))
    }

    @Test
    fun luckyBagSentAndAShareTakenShowAsChatRows() {
        val room = enterRoom()
        val api = NetworkManager.apiService
        api.sendLuckyBagGold(roomId, "GOLD", "100", "5", "ALL", "AVERAGE", "1", "GOLD").blockingFirst()
        room.chatRowContaining("Ann sent a lucky bag")

        api.openLuckBag(Store.luckyBags.values.single().id, roomId).blockingFirst()
        room.chatRowContaining("Ann won 20")
    }

    @Test
    fun cpMadeByAProposerInTheRoomPlaysTheCpItemsEffect() {
        val room = enterRoom()
        val api = NetworkManager.apiService
        val player = awaitMain { room.findViewById<RoomFullScreenAnimView>(R.id.resourcePlayView)?.playResourceView }
        var played: String? = null
        player.playAnimStatusChangeCallback.subscribe { if (it) played = player.currentPlayResourceData?.resourceUrl }
        val ring = Store.mall.first { it.type == "CP" }
        api.inviteCp(ownerId, ring.id, roomId).blockingFirst()
        val annToken = NetworkManager.userToken
        NetworkManager.userToken = Store.sessions.entries.first { it.value == ownerId }.key
        api.replyCpInvite("AGREE", Store.users.values.first { it.nickname == "Ann" }.id).blockingFirst()
        NetworkManager.userToken = annToken

        awaitMain { played?.takeIf { it.endsWith("/static/cp-${ring.id}.mp4") } }
    }

    @Test
    fun roomRenamedByItsOwnerShowsItsNewNameInTheOpenRoom() {
        val room = enterRoom()
        val annToken = NetworkManager.userToken
        NetworkManager.userToken = Store.sessions.entries.first { it.value == ownerId }.key
        NetworkManager.apiService.editRoomInfo(RoomSettingsBean(id = roomId, name = "Late talk")).blockingFirst()
        NetworkManager.userToken = annToken

        awaitMain { room.findViewById<View>(R.id.flVoiceRoomTopBar).findText("Late talk") }
    }
}
