package com.model.room

import backend.BackendServer
import backend.idleUntil
import backend.useBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.base.network.http.NetworkManager
import com.model.login.awaitStarted
import com.model.login.open
import com.model.room.ui.activity.RoomSettingActivity
import com.model.room.ui.dialog.RoomTitleSetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The room owner opens the room's settings as the room's function panel does, renames the room and
 * switches it to another mic mode group; the back end keeps both, and the room's settings show them.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSettingJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun ownerRenamesTheRoomAndSwitchesItsMicMode() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
        val roomId = api.createRoom(null, "Evening talk", null, null, false, null).blockingFirst().data!!.roomId!!

        ARouter.getInstance().build("/model_room/RoomSettingActivity")
            .withString("roomId", roomId).withBoolean("isOwner", true).withString("selectType", null).navigation()
        val settings = open(RoomSettingActivity::class.java, awaitStarted(app))
        idleUntil { settings.binding.countText.text.toString() == "Evening talk" && settings.micTypeAdapter.data.size > 1 }

        settings.binding.countText.performClick()
        lateinit var title: RoomTitleSetDialog
        idleUntil { (settings.supportFragmentManager.findFragmentByTag("RoomTitleSetDialog") as RoomTitleSetDialog?)?.also { title = it }?.isResumed == true }
        title.binding.editText.setText("Late talk")
        title.binding.tvConfirm.performClick()

        // The tap on the PK group, as the list hands it to the listener the screen set.
        val pk = settings.micTypeAdapter.data.indexOfFirst { it.type == "PK" }
        settings.micTypeAdapter.getOnItemClickListener()!!.onItemClick(settings.micTypeAdapter, settings.binding.listView3, pk)
        assertEquals(listOf("PK_NINE"), settings.micListAdapter.data.map { it.value })

        settings.binding.tagText.performClick()
        idleUntil { settings.isFinishing }
        val saved = api.getRoomSetInfo(roomId).blockingFirst().data!!
        assertEquals("Late talk", saved.name)
        assertEquals("PK_NINE", saved.micMode)
    }
}
