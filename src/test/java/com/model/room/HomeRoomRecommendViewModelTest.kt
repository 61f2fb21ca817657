/*
 * Checks the home page's recommended rooms as the view model builds them from the back end's list.
 * Rooms are made by visitors whose Store region is set first, then a separate viewer logs in; each
 * test asks for the list and waits on the view model's live data by running the main looper. One
 * test checks the first three rooms take the top ranks; the other checks that a country filter
 * narrows the list and is kept beside Popular.
 */
package com.model.room

import android.app.Application
import android.os.Looper
import backend.BackendServer
import backend.Store
import backend.useBackend
import com.base.network.http.NetworkManager
import com.model.room.bean.HomeRoomRecommendListType
import com.model.room.bean.RoomFilterRecordBean
import com.model.room.ui.viewmodel.HomeRoomRecommendViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home page's recommended rooms, ranked and filtered by country, from the back end (the stand-in). */
@RunWith(RobolectricTestRunner::class)
class HomeRoomRecommendViewModelTest {

    @After
    fun stopServer() = BackendServer.stop()

    /** Logs in as a new visitor from [region] who opens a room; returns the room id. */
    private fun roomOwnedFrom(region: String): String {
        val api = NetworkManager.apiService
        // Each call logs in a new visitor, so every room has its own owner.
        val owner = api.loginAsVisitor(null).blockingFirst().data!!
        // The region is set in the Store before the room is made, so the room counts as from that
        // country.
        Store.user(owner.user!!.id)!!.region = region
        NetworkManager.userToken = owner.userToken!!
        // The room is created with the owner's token set just above.
        return api.createRoom(null, "room $region", null, null, false, null).blockingFirst().data!!.roomId!!
    }

    /**
     * Runs main-thread work every 10 ms until [done] holds or 10 seconds pass; on timeout it just
     * returns, and the assertion after it reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Switches the token to a fresh visitor who owns no room.
     */
    private fun viewer() {
        NetworkManager.userToken = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!.userToken!!
    }

    @Test
    fun firstLoadShowsEveryRoomWithTheFirstThreeRanked() {
        useBackend(RuntimeEnvironment.getApplication())
        // Four rooms from the same country, so the filter plays no part here.
        repeat(4) { roomOwnedFrom("SA") }
        viewer()

        val viewModel = HomeRoomRecommendViewModel()
        viewModel.getRecommendRoomList(true)
        waitFor { viewModel.roomListResult.value != null }

        val result = viewModel.roomListResult.value!!
        // The first three rooms take the TOP1 to TOP3 types in order, and the fourth is a plain
        // ROOM.
        assertEquals(
            listOf(
                HomeRoomRecommendListType.ROOM_TOP1, HomeRoomRecommendListType.ROOM_TOP2,
                HomeRoomRecommendListType.ROOM_TOP3, HomeRoomRecommendListType.ROOM
            ),
            result.list!!.map { it.type }
        )
        // A first load with true counts as a refresh.
        assertEquals(true, result.isRefresh)
        assertEquals(false, result.hasMore)
        // The view model's next page after this first load.
        assertEquals(4, viewModel.nextPage)
    }

    @Test
    fun countryFilterNarrowsTheRoomsAndIsKeptAfterPopular() {
        useBackend(RuntimeEnvironment.getApplication())
        roomOwnedFrom("SA")
        val egyptRoom = roomOwnedFrom("EG")
        viewer()

        val viewModel = HomeRoomRecommendViewModel()
        viewModel.getRecommendRoomList(true)
        // Both rooms, the SA and the EG one, show before filtering.
        waitFor { viewModel.roomListResult.value?.list?.size == 2 }
        // Selects the EG filter, which reloads the list.
        viewModel.selectFilter(RoomFilterRecordBean("EG", "EG", true, true, false))
        waitFor { viewModel.roomListResult.value?.list?.size == 1 }

        // Only the EG room remains.
        assertEquals(listOf(egyptRoom), viewModel.roomListResult.value!!.list!!.map { it.roomData!!.id })
        waitFor { viewModel.filterList.value?.size == 2 }
        val filters = viewModel.filterList.value!!
        assertEquals(listOf("Popular", "EG"), filters.map { it.filterName })
        // Popular stays in the list but unselected, and EG is the selected filter.
        assertEquals(listOf(false, true), filters.map { it.filterIsSelect })
    }
}
