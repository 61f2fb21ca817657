/*
 * Tests the room rankings against gifts written straight into Store.giftLog, not sent through the
 * app. owner() logs a fresh visitor in, leaves that token set and creates a room. waitFor idles
 * the main looper until a view model's LiveData is filled or ten seconds pass. useBackend must run
 * before owner(), since owner() calls the API through NetworkManager.
 */
package com.model.room

import android.app.Application
import android.os.Looper
import backend.BackendServer
import backend.GiftRecord
import backend.Store
import backend.useBackend
import com.base.network.http.NetworkManager
import com.model.room.ui.viewmodel.RankListByRoomViewModel
import com.model.room.ui.viewmodel.RoomRankViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Room rankings from the gifts the back end (the stand-in) logged today. */
@RunWith(RobolectricTestRunner::class)
class RoomRankingsTest {

    @After
    fun stopServer() = BackendServer.stop()

    /**
     * Keeps each owner's token so a test can switch NetworkManager back to that user later.
     */
    private class Owner(val userId: String, val token: String, val roomId: String)

    private fun owner(): Owner {
        val api = NetworkManager.apiService
        val login = api.loginAsVisitor(null).blockingFirst().data!!
        NetworkManager.userToken = login.userToken!!
        val roomId = api.createRoom(null, "ranked", null, null, false, null).blockingFirst().data!!.roomId!!
        return Owner(login.user!!.id!!, login.userToken!!, roomId)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun roomsRankingSetsTheTopThreeApartAndFindsTheUsersRoom() {
        useBackend(RuntimeEnvironment.getApplication())
        val owners = (1..5).map { owner() }
        // Gold received: the fifth room most, the first least.
        owners.forEachIndexed { i, o -> Store.giftLog.add(GiftRecord(o.userId, o.userId, "g", 1, (i + 1) * 100L, o.roomId)) }
        // Viewing as the second owner, whose room with 200 gold ranks fourth, behind 500, 400 and
        // 300.
        NetworkManager.userToken = owners[1].token

        val viewModel = RankListByRoomViewModel()
        viewModel.selectRankType("DAY")
        waitFor { viewModel.myRank.value != null }

        assertEquals(owners.reversed().take(3).map { it.roomId }, viewModel.topThree.value!!.map { it.roomId })
        // Ranks four and five follow the top three: the second room (200), then the first (100).
        assertEquals(listOf(owners[1].roomId, owners[0].roomId), viewModel.otherRanks.value!!.map { it.roomId })
        assertEquals("4", viewModel.myRank.value!!.rank)
    }

    @Test
    fun roomWealthRankingListsSendersByGoldSentThere() {
        useBackend(RuntimeEnvironment.getApplication())
        val room = owner()
        val other = owner()
        Store.giftLog.add(GiftRecord(room.userId, other.userId, "g", 1, 50, room.roomId))
        Store.giftLog.add(GiftRecord(other.userId, room.userId, "g", 1, 80, room.roomId))
        Store.giftLog.add(GiftRecord(room.userId, other.userId, "g", 1, 500, other.roomId))

        val viewModel = RoomRankViewModel()
        viewModel.roomId = room.roomId
        viewModel.loadVoiceRoomRanking()
        waitFor { viewModel.rankList.value != null }

        // Only the gifts logged in this room count: 80 from the other owner against 50 from its
        // own. The 500 logged in the other room is left out, or this room's owner would lead.
        assertEquals(listOf(other.userId, room.userId), viewModel.rankList.value!!.map { it.userId })
    }
}
