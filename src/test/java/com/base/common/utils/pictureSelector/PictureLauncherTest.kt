/*
 * Drives PictureLauncher through the system photo picker under Robolectric. A content provider
 * registered for the picked.test authority reports image/png for every uri. The content resolver's
 * shadow serves a real PNG's bytes for the picked uri. The test checks that one picked photo
 * reaches the callback with its type and a non-empty copied file. pickPhoto and cropPickedPhoto
 * answer the picker and the crop screen the same way, for tests of screens that open them.
 */
package com.base.common.utils.pictureSelector

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import backend.awaitMain
import backend.findText
import backend.idleUntil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.AppStorage
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PictureLauncherTest {

    /** The app's own base application, which the picker's messages read their strings through. */

    /** Names the picked photo's type, as the system photo picker's provider would. */
    class PickedPhotos : ContentProvider() {
        /**
         * Only getType answers anything; query, insert, delete and update return null or 0, and
         * the bytes come from the resolver's shadow instead.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** A photo picked in the system picker is copied in and handed to the caller's callback. */
    @Test
    fun pickedPhotoReachesTheCallback() {
        Robolectric.setupContentProvider(PickedPhotos::class.java, "picked.test")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppStorage.initialize(activity.application)
        val photo = Uri.parse("content://picked.test/photo/1")
        val png = java.io.ByteArrayOutputStream()
        // Encodes a 4 by 4 ARGB bitmap as a PNG, giving a small image with real bytes for the
        // picker's result.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        shadowOf(activity.contentResolver).registerInputStreamSupplier(photo) { png.toByteArray().inputStream() }
        val picked = ArrayList<LocalMedia>()
        val callback = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) { picked.addAll(result) }
            override fun onCancel() {}
        }

        // With isCrop false the pick goes straight to the callback, without the crop screen that
        // cropPickedPhoto handles.
        PictureLauncher.launch(activity, 1, true, 1, null, isCrop = false, callback = callback)
        val request = shadowOf(activity).nextStartedActivityForResult
        // The request started for a result is answered with RESULT_OK and an intent whose data is
        // the picked uri, which is how the system picker hands back a photo.
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK, Intent().setData(photo)
        )
        // With no clock step, idleUntil runs queued main-thread work until the callback has added
        // the photo, and fails after fifteen seconds.
        idleUntil { picked.isNotEmpty() }

        assertEquals(1, picked.size)
        assertEquals("image/png", picked[0].mimeType)
        // realPath may be null, so path is used in that case; a length above zero shows the PNG
        // bytes were copied into a file.
        assertTrue(File(picked[0].realPath ?: picked[0].path).length() > 0)
    }
}

/** Answers the system photo picker that [screen] opened with a small PNG of [width] by [height]. */
fun pickPhoto(screen: Activity, width: Int = 8, height: Int = 8) {
    // Registers the same provider as the test, so the screen that opened the picker sees image/png
    // for the picked uri.
    Robolectric.setupContentProvider(PictureLauncherTest.PickedPhotos::class.java, "picked.test")
    val photo = Uri.parse("content://picked.test/photo/1")
    val png = java.io.ByteArrayOutputStream()
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
    shadowOf(screen.contentResolver).registerInputStreamSupplier(photo) { png.toByteArray().inputStream() }
    // awaitMain idles the main looper until some request started for a result shows up, so the
    // screen may start the picker after other queued work.
    val request = awaitMain { shadowOf(screen).nextStartedActivityForResult }
    shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
}

/** Cuts the picked photo in the crop screen that [screen] then opened, by its OK button, and hands the cut back. */
fun cropPickedPhoto(screen: Activity) {
    // Started requests are drained in order until one targets UCropActivity; any others are passed
    // over and lost, and awaitMain retries until the crop request appears.
    val cut = awaitMain { generateSequence { shadowOf(screen).nextStartedActivityForResult }
        .firstOrNull { it.intent.component?.className == UCropActivity::class.java.name } }
    val crop = Robolectric.buildActivity(UCropActivity::class.java, cut.intent).setup().get()
    // findText only matches a shown text view, so the !! throws if the crop screen's OK label is
    // missing or hidden.
    crop.window.decorView.findText(crop.getString(android.R.string.ok))!!.performClick()
    // The crop screen's own result code and intent are delivered back to the page as the answer to
    // its crop request.
    shadowOf(screen).receiveResult(cut.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
}
