package com.model.room

import com.base.common.utils.pictureSelector.cropPickedPhoto
import com.base.common.utils.pictureSelector.pickPhoto
import android.view.View
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import backend.Store
import backend.awaitMain
import backend.idleUntil
import backend.useBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.login.awaitStarted
import com.model.login.open
import com.model.room.ui.activity.RoomSettingActivity
import com.model.room.ui.activity.voiceroomPreview.RoomCustomBgPreviewActivity
import com.model.room.ui.activity.voiceroomPreview.RoomCustomBgUploadActivity
import com.model.room.ui.dialog.RoomTitleSetDialog
import com.model.room.ui.dialog.voiceroomPreview.RoomPreviewConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The room owner opens the room's settings as the room's function panel does, renames the room and
 * switches it to another mic mode group; the back end keeps both, and the room's settings show them. The owner
 * also uploads a custom background, which the room then takes.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSettingJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    private val app = RuntimeEnvironment.getApplication()
    private val api get() = NetworkManager.apiService

    /** A new user creates a room and opens its settings as their owner, as the room's function panel does. */
    private fun ownerOpensTheSettings(): Pair<String, ActivityController<RoomSettingActivity>> {
        useBackend(app)
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
        val roomId = api.createRoom(null, "Evening talk", null, null, false, null).blockingFirst().data!!.roomId!!
        ARouter.getInstance().build("/model_room/RoomSettingActivity")
            .withString("roomId", roomId).withBoolean("isOwner", true).withString("selectType", null).navigation()
        return roomId to Robolectric.buildActivity(RoomSettingActivity::class.java, awaitStarted(app)).setup()
    }

    @Test
    fun ownerRenamesTheRoomAndSwitchesItsMicMode() {
        val (roomId, screen) = ownerOpensTheSettings()
        val settings = screen.get()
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

    /** Opened and left as it is, the settings cannot be saved; switching only the seat mode to free lets them be saved. */
    @Test
    fun switchingOnlyTheSeatModeLetsTheSettingsBeSaved() {
        val (_, screen) = ownerOpensTheSettings()
        val settings = screen.get()
        idleUntil { settings.binding.countText.text.toString() == "Evening talk" && settings.micTypeAdapter.data.size > 1 }
        assertFalse(settings.binding.tagText.isEnabled)

        settings.binding.infoText2.performClick()
        assertTrue(settings.binding.tagText.isEnabled)
    }

    /** A title typed past 30 characters is cut to 30, and the title dialog counts 30. */
    @Test
    fun aTitleTooLongIsCutToThirtyAndCountedSo() {
        val (_, screen) = ownerOpensTheSettings()
        val settings = screen.get()
        idleUntil { settings.binding.countText.text.toString() == "Evening talk" }

        settings.binding.countText.performClick()
        lateinit var title: RoomTitleSetDialog
        idleUntil { (settings.supportFragmentManager.findFragmentByTag("RoomTitleSetDialog") as RoomTitleSetDialog?)?.also { title = it }?.isResumed == true }
        title.binding.editText.setText("A late talk about the stars and the sea")
        assertEquals("A late talk about the stars an" to "30", title.binding.editText.text.toString() to title.binding.tvCount.text.toString())
    }

    /**
     * The owner taps the upload slot of the settings' backgrounds, picks a photo, uploads it, comes back and sets it
     * as the room's background.
     */
    @Test
    fun ownerUploadsACustomBackgroundAndTheRoomTakesIt() {
        val (roomId, screen) = ownerOpensTheSettings()
        val settings = screen.get()
        val backgrounds = settings.backgroundAdapter
        idleUntil { backgrounds.data.size > 1 && backgrounds.data[0] == null && settings.viewModel.customBackgroundConfig != null }
        backgrounds.getOnItemClickListener()!!.onItemClick(backgrounds, settings.binding.backgroundList, 0)

        val upload = open(RoomCustomBgUploadActivity::class.java, awaitStarted(app))
        upload.binding.headerDivider.performClick()
        pickPhoto(upload, width = 4)
        // The photo is cut to the background's shape in the crop screen.
        cropPickedPhoto(upload)
        idleUntil { upload.binding.iconRight.visibility == View.VISIBLE && upload.binding.titleText.isEnabled }
        // The photo is first looked at in the room's preview, which stays open with its leave choice.
        upload.binding.iconRight.performClick()
        val preview = open(RoomCustomBgPreviewActivity::class.java, awaitStarted(app))
        val leave = awaitMain { preview.supportFragmentManager.findFragmentByTag("/model_room/RoomPreviewExitDialog") as DialogFragment? }
        assertFalse(preview.isFinishing)
        leave.requireDialog().findViewById<View>(R.id.tvCancel).performClick()
        idleUntil { preview.isFinishing }

        upload.binding.titleText.performClick()
        val confirm = awaitMain { upload.supportFragmentManager.findFragmentByTag("RoomPreviewConfirmDialog") as RoomPreviewConfirmDialog? }
        awaitMain { confirm.dialog?.findViewById<View>(R.id.btnDialogConfirm) }.performClick()
        val mine = awaitMain { Store.customBackgrounds.singleOrNull() }
        idleUntil { upload.isUploaded }
        upload.binding.iconLeft.performClick()

        // Back on the settings, the custom tab lists the upload; choosing it and saving makes it the room's.
        screen.pause().stop().restart().start().resume()
        val types = settings.backgroundTypeAdapter
        idleUntil { types.data.any { it.isCustom && it.items.orEmpty().isNotEmpty() } }
        types.getOnItemClickListener()!!.onItemClick(types, settings.binding.backgroundList, types.data.indexOfFirst { it.isCustom })
        backgrounds.getOnItemClickListener()!!.onItemClick(backgrounds, settings.binding.backgroundList, backgrounds.data.indexOfFirst { it?.id == mine["id"] })
        settings.binding.tagText.performClick()
        idleUntil { settings.isFinishing }
        assertEquals(mine["id"], Store.rooms[roomId]!!.bgId)
    }
}
