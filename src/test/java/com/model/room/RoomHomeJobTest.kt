package com.model.room

import com.base.common.utils.pictureSelector.cropPickedPhoto
import com.base.common.utils.pictureSelector.pickPhoto
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import backend.awaitMain
import backend.idleUntil
import backend.findText
import backend.nextScreen
import backend.signIn
import backend.useBackend
import com.base.network.http.NetworkManager
import com.cheers.samer.R
import com.model.login.ui.activity.MainActivity
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.activity.RoomCreateActivity
import com.model.room.ui.dialog.RoomTitleSetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The room tab of the main hub, signed in: a locked room's card asks for its password, which opens it; the create icon
 * takes a user who has a room into it, and a user without one to the create screen, whose new room is then entered; the
 * list's region filter shows only the rooms of the country chosen. (The open room's card into the room screen waits in
 * src/test/pending: RoomEnterJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
class RoomHomeJobTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun lockedRoomsCardAsksForThePasswordAndItsPasswordOpensTheRoom() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        NetworkManager.userToken = api.loginAsVisitor(null).blockingFirst().data!!.userToken!!
        val roomId = api.createRoom(null, "Quiet room", null, null, false, null).blockingFirst().data!!.roomId!!
        api.setRoomPassword(roomId, "1234").blockingFirst()
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        val card = awaitMain { main.window.decorView.findText("Quiet room") }
        // The card and icon clicks are throttled from the clock's start: the user's first tap comes later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        generateSequence(card as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        // The home list's fragment shows it on the manager that holds that fragment.
        val password = (awaitMain { main.supportFragmentManager.findTag("VoiceRoomPasswordDialog") } as DialogFragment).requireDialog()
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null })

        password.findViewById<EditText>(R.id.editDialogRoomPassword).setText("1234")
        password.findViewById<View>(R.id.voiceRoomBtnRoomPasswordConfirm).performClick()
        assertEquals(roomId, nextScreen(app).getStringExtra("roomId"))
    }

    @Test
    fun createIconOfAUserWithARoomEntersTheirOwnRoom() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val hub = signIn(app)
        val roomId = NetworkManager.apiService.createRoom(null, "Mine", null, null, false, null).blockingFirst().data!!.roomId
        val main = Robolectric.buildActivity(MainActivity::class.java, hub).setup().get()

        // The card and icon clicks are throttled from the clock's start: the user's first tap comes later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.imgCreateVoiceRoom).performClick()
        assertEquals(roomId, nextScreen(app).getStringExtra("roomId"))
    }

    @Test
    fun createIconOfAUserWithoutARoomCreatesOneAndEntersIt() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.imgCreateVoiceRoom).performClick()
        val create = Robolectric.buildActivity(RoomCreateActivity::class.java, nextScreen(app)).setup().get()

        create.mBinding.editDebutVoiceRoomTitle.performClick()
        val title = awaitMain { (create.supportFragmentManager.findFragmentByTag("RoomTitleSetDialog") as RoomTitleSetDialog?)?.takeIf { it.isResumed } }
        title.binding.editText.setText("Night owls")
        title.binding.tvConfirm.performClick()
        awaitMain { create.mBinding.voiceRoomBtnRoomSetLabel.getChildAt(0) }.performClick()
        // The cover: a photo picked in the system picker, cut square in the crop screen, shows in its slot.
        val slot = create.mBinding.ibDebutPictureAdd.drawable
        create.mBinding.ibDebutPictureAdd.performClick()
        pickPhoto(create)
        cropPickedPhoto(create)
        idleUntil { create.mBinding.btnCommit.isEnabled }
        awaitMain { create.mBinding.ibDebutPictureAdd.drawable?.takeIf { it !== slot } }

        create.mBinding.btnCommit.performClick()
        val room = awaitMain { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == RoomActivity::class.java.name } }
        val mine = Store.rooms.values.single()
        assertEquals(mine.id, room.getStringExtra("roomId"))
        assertEquals("Night owls" to Store.users.values.single { it.nickname == "Ann" }.id, mine.name to mine.ownerId)
        assertEquals(Store.files.values.single().url, mine.cover)
    }

    /** A mic mode chosen before the cover stays chosen while the photo picker has the screen, and the room takes it. */
    @Test
    fun createScreenKeepsTheChosenMicModeWhileThePhotoPickerIsOpen() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.imgCreateVoiceRoom).performClick()
        val screen = Robolectric.buildActivity(RoomCreateActivity::class.java, nextScreen(app)).setup()
        val create = screen.get()

        create.mBinding.editDebutVoiceRoomTitle.performClick()
        val title = awaitMain { (create.supportFragmentManager.findFragmentByTag("RoomTitleSetDialog") as RoomTitleSetDialog?)?.takeIf { it.isResumed } }
        title.binding.editText.setText("Night owls")
        title.binding.tvConfirm.performClick()
        awaitMain { create.mBinding.voiceRoomBtnRoomSetLabel.getChildAt(0) }.performClick()
        val types = create.micTypeAdapter
        idleUntil { types.data.any { it.type == "PK" } }
        types.getOnItemClickListener()!!.onItemClick(types, create.mBinding.rvRoomMicType, types.data.indexOfFirst { it.type == "PK" })
        assertEquals("PK_NINE", create.getSelectedMicModeName())

        // The picker covers the screen, which stops, and shows it again when the photo comes back.
        create.mBinding.ibDebutPictureAdd.performClick()
        screen.pause().stop().restart().start().resume()
        pickPhoto(create)
        cropPickedPhoto(create)
        idleUntil { create.mBinding.btnCommit.isEnabled }
        create.mBinding.btnCommit.performClick()
        awaitMain { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == RoomActivity::class.java.name } }
        assertEquals("PK_NINE", Store.rooms.values.single().micMode)
    }

    @Test
    fun regionFilterOfTheListShowsOnlyTheRoomsOfTheChosenCountry() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val api = NetworkManager.apiService
        for ((region, name) in listOf("AD" to "Andorra talk", "SA" to "Riyadh talk")) {
            val owner = api.loginAsVisitor(null).blockingFirst().data!!
            Store.user(owner.user!!.id)!!.region = region
            NetworkManager.userToken = owner.userToken!!
            api.createRoom(null, name, null, null, false, null).blockingFirst()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(app)).setup().get()
        awaitMain { main.window.decorView.findText("Riyadh talk") }

        // The filter's countries open on the first region, whose first country is Andorra (AD).
        main.findViewById<View>(R.id.buttonFilter).performClick()
        val country = awaitMain { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvCountry)?.findText("AD") }
        generateSequence(country as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idleUntil(Duration.ofMillis(100)) { main.window.decorView.findText("Riyadh talk") == null }
        assertNotNull(main.window.decorView.findText("Andorra talk"))
    }

    private fun FragmentManager.findTag(tag: String): Fragment? =
        findFragmentByTag(tag) ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.findTag(tag) }
}
