package com.base.common.utils

import backend.BackendServer
import backend.useBackend
import backend.Store
import com.base.network.http.NetworkManager
import android.os.Looper
import drarotia.AppUploadFileTokenBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Uploading local images: upload slots from the back-end stand-in, then each file PUT to its slot. */
@RunWith(RobolectricTestRunner::class)
class TosUploadHelperTest {


    private val dir = RuntimeEnvironment.getApplication().cacheDir

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        NetworkManager.userToken = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!.userToken!!
    }

    @After
    fun stopServer() = BackendServer.stop()

    // The request's response passes through the main thread, so it runs while the test idles the main looper.
    private fun upload(file: File): List<AppUploadFileTokenBean>? {
        // The upload runs on an IO coroutine so that this thread stays free to idle the main
        // looper, which the upload's response has to pass through.
        val call = CoroutineScope(Dispatchers.IO).async { TosUploadHelper.uploadImagesWithPath(listOf(file.path)) }
        val deadline = System.currentTimeMillis() + 10_000
        while (!call.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // await gives back the upload's result, or rethrows what the upload threw.
        return runBlocking { call.await() }
    }

    @Test
    fun localImageIsPutToItsUploadSlot() {
        val image = File(dir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }

        val tokens = upload(image)!!

        assertEquals("photo.png", tokens.single().key)
        assertArrayEquals(image.readBytes(), Store.files[tokens.single().id]!!.bytes)
    }

    @Test
    fun missingLocalFileGivesNoResultAndNoUpload() {
        val tokens = upload(File(dir, "gone.png"))

        assertNull(tokens)
        // Each recorded request starts with its method, so having no entry that begins with PUT
        // means no file was sent.
        assertTrue(BackendServer.requests.none { it.startsWith("PUT") })
    }
}
