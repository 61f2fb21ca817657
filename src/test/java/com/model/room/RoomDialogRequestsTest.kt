/*
 * Checks the requests the room dialogs make and the answers they read, calling
 * NetworkManager.apiService directly against a local back end. Each test starts from the same
 * setup: two visitors log in, the owner creates a room and is credited 1000 gold, and the guest
 * enters and takes seat 1. Tests switch the shared NetworkManager.userToken between owner and
 * guest before their requests, since the token decides who the back end treats as the caller.
 */
package com.model.room

import android.app.Application
import backend.BackendServer
import backend.useBackend
import backend.Store
import com.base.network.http.NetworkManager
import drarotia.GiftSendRequestBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What the room dialogs ask the back end (the stand-in) through the app's ApiService, and the
 * answers they read: the lucky bag's send, list, take and result; the PK's start, state, result,
 * ranks and record; the function panel's games. (The gift dialog's send, balance and recharge
 * prompt: RoomInRoomJobsTest.)
 */
@RunWith(RobolectricTestRunner::class)
class RoomDialogRequestsTest {

    /**
     * A getter, so each use reads NetworkManager.apiService anew instead of capturing it once.
     */
    private val api get() = NetworkManager.apiService

    private lateinit var owner: String
    private lateinit var guest: String
    private lateinit var ownerId: String
    private lateinit var guestId: String
    private lateinit var roomId: String

    @Before
    fun ownerWithRoomAndGuestOnSeatOne() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)

        // owner and guest hold tokens for switching callers; ownerId and guestId hold the user ids
        // that the answers name.
        api.loginAsVisitor(null).blockingFirst().data!!.let { owner = it.userToken!!; ownerId = it.user!!.id!! }
        api.loginAsVisitor(null).blockingFirst().data!!.let { guest = it.userToken!!; guestId = it.user!!.id!! }

        NetworkManager.userToken = owner
        roomId = api.createRoom(null, "dialogs", null, null, false, null).blockingFirst().data!!.roomId!!
        // This is the gold the lucky bag is paid from; the wallet check later expects 1000 minus
        // the gear.
        Store.credit(ownerId, 1000)

        NetworkManager.userToken = guest
        api.enterRoom(roomId, null).blockingFirst()
        // Code 200 means the guest holds seat 1, which the PK test relies on for the red side.
        assertEquals(200, api.upMic("1", roomId).blockingFirst().code)
    }

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun luckyBagIsSentListedTakenAndItsResultNamesTheTaker() {
        NetworkManager.userToken = owner
        val info = api.getLuckyBagInfo("GOLD").blockingFirst().data!!
        val gear = info.goldLuckyBagInfo!!.luckyBagGoldVOList!!.first()
        val shares = info.goldLuckyBagInfo!!.luckyBagNumList!!.first()
        // As SendLuckyBagDialogViewModel sends it: bag, gold, shares, who may take, how it is shared.
        assertEquals(200, api.sendLuckyBagGold(roomId, info.goldLuckyBagInfo!!.bagId, gear, shares, "ALL", "AVERAGE", "1", "GOLD").blockingFirst().code)

        NetworkManager.userToken = guest
        val bag = api.getRoomLuckyBagList(roomId).blockingFirst().data!!.single()
        assertEquals("NO", api.checkLuckBag(bag.txId).blockingFirst().data?.isReceived)
        assertEquals(200, api.openLuckBag(bag.txId, roomId).blockingFirst().code)
        assertEquals("YES", api.checkLuckBag(bag.txId).blockingFirst().data?.isReceived)

        // The expected share uses integer division of gear by shares: for example, a gear of 100
        // over 5 shares gives 20. The single taker gets one share.
        val share = (gear.toLong() / shares.toLong()).toString()
        val result = api.getLuckBagReceiveResult(bag.txId).blockingFirst().data!!
        assertEquals("YES", result.isReceive)
        assertEquals("GOLD", result.type)
        assertEquals(listOf(guestId to share), result.winners!!.map { it.id to it.number })

        NetworkManager.userToken = owner
        // The owner's wallet has dropped by exactly the gear sent.
        assertEquals((1000 - gear.toLong()).toString(), api.getWallet().blockingFirst().data?.goldNum)
        assertEquals("YES", api.getLuckBagReceiveList(bag.txId).blockingFirst().data?.isReceive)
    }

    @Test
    fun pkRunsItsTimeAndTheSeatThatGotGiftsWinsInResultAndRecord() {
        NetworkManager.userToken = owner
        // The gift is looked up first: the PK lasts one second.
        val gift = api.getRoomGift("VOICE_ROOM").blockingFirst().data!!
            .flatMap { it.giftDisplayVOList.orEmpty() }.first()
        assertEquals(200, api.startRoomPk(roomId, "1", 0).blockingFirst().code)
        assertEquals("PKING", api.getRoomPkState(roomId, System.currentTimeMillis()).blockingFirst().data?.pkState)
        api.sendGift(GiftSendRequestBean(roomId, arrayOf(guestId), gift.id.toString(), 1)).blockingFirst()
        // The red rank lists the owner, who sent the gift to the guest on seat 1.
        assertEquals(listOf(ownerId), api.getPkDevoteRankList("RED", roomId, 3).blockingFirst().data!!.map { it.userId })
        // The 1100 ms leaves about 100 ms past the PK's end before the result is read.
        Thread.sleep(1100)

        // Seat 1 is on the red side (seats 1-4), as the app draws it.
        assertEquals("RED", api.getRoomPkResult(roomId).blockingFirst().data?.pkResState)
        val record = api.getRoomPkRecordList(0, roomId).blockingFirst().data!!
        assertEquals(listOf("RED"), record.roomPkRecordVOList.map { it.pkResState })

        // Closes the PK mode the room was put in, with code 200.
        assertEquals(200, api.updatePkModelState(roomId, "CLOSE").blockingFirst().code)
    }

    @Test
    fun functionPanelListsTheHotGames() {
        NetworkManager.userToken = owner
        val games = api.getHotGamesInfo().blockingFirst().data?.games
        assertNotNull(games)
        // The list must be non-empty, and every game must carry a mic mode.
        assertTrue(games!!.isNotEmpty() && games.all { it.micMode != null })
    }
}
