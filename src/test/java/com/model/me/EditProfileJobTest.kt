/*
 * Covers EditUserInfoActivity's pictures, reached through openFromMe, which opens the screen from
 * the me tab by clicking the view id it is given. An optional block passed to it seeds Store
 * first. pickPhoto and cropPickedPhoto hand the screen the picker results it waits for. After
 * that, uploads land in Store.files and the user's avatar or album in Store changes. The viewer
 * tests seed one album photo with real PNG bytes so the full-screen viewer has an image to decode.
 */
package com.model.me

import com.base.common.utils.pictureSelector.cropPickedPhoto
import com.base.common.utils.pictureSelector.pickPhoto
import android.app.Application
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import backend.StoredFile
import backend.awaitMain
import backend.nextScreen
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.me.ui.activity.EditUserInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream

/**
 * The edit-profile screen's pictures, signed in as Ann: a new avatar picked, cropped and uploaded, and an album photo
 * added and deleted, each kept by the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileJobTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun avatarIsPickedCroppedAndKept() {
        val edit = openFromMe(app, R.id.flEditor, EditUserInfoActivity::class.java)
        edit.findViewById<View>(R.id.ivEdUserInfoAvatar).performClick()
        // The avatar path takes two steps in this order: the pick first, then the crop of the
        // picked photo.
        pickPhoto(edit)
        cropPickedPhoto(edit)

        // The upload must be the only file in Store, and the local user bean's avatar must equal
        // its url. awaitMain retries until both hold.
        val avatar = awaitMain { UserInfoBean.getUserBean()?.avatar?.takeIf { it == Store.files.values.singleOrNull()?.url } }
        // ann() reads the user held in Store, so this confirms the avatar reached the back end and
        // not only the local bean.
        assertEquals(avatar, ann().avatar)
    }

    @Test
    fun albumTakesAPhotoAndDeletesIt() {
        val edit = openFromMe(app, R.id.flEditor, EditUserInfoActivity::class.java)
        val album = edit.findViewById<RecyclerView>(R.id.rvEdUserInfoAlbum)
        // While the album is empty its only cell is the add tile, so clicking child 0 starts a
        // pick.
        awaitMain { album.getChildAt(0) }.performClick()
        pickPhoto(edit)
        // After one upload the list has two cells: the new photo at position 0 and the add tile
        // after it.
        awaitMain { album.takeIf { it.childCount == 2 } }
        assertEquals(1, ann().albums.size)

        // Child 0 is now the photo, and its delete icon must take the list back to just the add
        // tile and empty Ann's albums.
        album.getChildAt(0).findViewById<View>(R.id.ivEdUserInfoDel).performClick()
        awaitMain { album.takeIf { it.childCount == 1 } }
        assertEquals(0, ann().albums.size)
    }

    /** A photo in the album opens full screen in the photo viewer. */
    @Test
    fun albumPhotoOpensInTheViewer() {
        // An 8x8 ARGB bitmap compressed to PNG gives real image bytes for the stored file, so the
        // viewer can decode a drawable.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val edit = openFromMe(app, R.id.flEditor, EditUserInfoActivity::class.java) {
            StoredFile(Store.nextId(), "sea.png", ann().id).also { it.bytes = png.toByteArray(); Store.files[it.id] = it; ann().albums.add(it) }
        }
        val album = edit.findViewById<RecyclerView>(R.id.rvEdUserInfoAlbum)
        // Two cells mean the seeded photo at position 0 has loaded alongside the add tile; the
        // photo is then clicked.
        awaitMain { album.takeIf { it.childCount == 2 } }.getChildAt(0).performClick()

        // The viewer is a dialog fragment, found by its tag in the edit screen's fragment manager.
        val viewer = awaitMain { edit.supportFragmentManager.findFragmentByTag("FullScreenImageViewerDialogFragment") }
        // The test passes once the photoView has a drawable, which means the PNG bytes were
        // fetched and decoded.
        awaitMain { viewer.requireView().findViewById<ImageView>(R.id.photoView)?.drawable }
    }

    /** The screen remade (a turn of the phone) while the viewer is open closes the viewer instead of crashing. */
    @Test
    fun viewerOpenWhenTheScreenIsRemadeCloses() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val me = meTab(app) {
            StoredFile(Store.nextId(), "sea.png", ann().id).also { it.bytes = png.toByteArray(); Store.files[it.id] = it; ann().albums.add(it) }
        }
        me.findViewById<View>(R.id.flEditor).performClick()
        // The controller is kept rather than the activity, so recreate() can remake the screen and
        // get() returns the new instance.
        val screen = Robolectric.buildActivity(EditUserInfoActivity::class.java, nextScreen(app)).setup()
        val album = screen.get().findViewById<RecyclerView>(R.id.rvEdUserInfoAlbum)
        awaitMain { album.takeIf { it.childCount == 2 } }.getChildAt(0).performClick()
        awaitMain { screen.get().supportFragmentManager.findFragmentByTag("FullScreenImageViewerDialogFragment") }

        // recreate() remakes the activity the way a configuration change does, while the viewer
        // dialog is still showing.
        screen.recreate()
        // The new activity's fragment manager must end up with no viewer under that tag.
        awaitMain { screen.get().takeIf { it.supportFragmentManager.findFragmentByTag("FullScreenImageViewerDialogFragment") == null } }
    }
}
