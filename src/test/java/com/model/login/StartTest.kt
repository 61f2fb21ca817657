/*
 * Starts the app as a signed-out user and checks the first screens and the log output. NATIVE
 * graphics mode lets save draw real bitmaps of the launch and login screens into
 * target/screenshots. The log test reads every file in AppLog.logPath after the launch screen is
 * built.
 */
package com.model.login

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import backend.BackendServer
import backend.useBackend
import com.base.common.utils.log.AppLog
import com.model.login.ui.activity.LaunchActivity
import com.model.login.ui.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The program's start: the app's own Application, then the launch screen, which sends a signed-out user to login (both
 * drawn); the app's log lines go to the log folder the Application opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun launchSendsSignedOutUserToLogin() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Runs pending main-thread work so layout and drawing are done before the view is
        // captured.
        shadowOf(Looper.getMainLooper()).idle()
        save(launch.window.decorView, "launch")
        val next = awaitStarted(app)
        assertEquals(LoginActivity::class.java.name, next?.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        save(login.window.decorView, "login")
    }

    @Test
    fun screensLogTheirLifecycleToTheAppsLogFolder() {
        useBackend(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(LaunchActivity::class.java).setup()

        // All log files are joined, so the line may appear in any of them, and the joined text
        // serves as the failure message.
        val written = File(AppLog.logPath).listFiles()!!.joinToString("") { it.readText() }
        assertTrue(written, written.contains("LaunchActivity   resumed"))
    }

    /** Draws a screen for the README, as target/screenshots/<name>.png. */
    private fun save(view: View, name: String) {
        // The bitmap takes the view's laid-out size; createBitmap throws if that width or height
        // is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        // PNG is lossless, so the quality value 100 has no effect for this format.
        FileOutputStream("target/screenshots/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
