package com.model.login

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backend.BackendServer
import backend.useBackend
import com.model.login.ui.activity.LaunchActivity
import com.model.login.ui.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** The program's start: the app's own Application, then the launch screen, which sends a signed-out user to login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun launchSendsSignedOutUserToLogin() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 15_000
        var next = shadowOf(app).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
            next = shadowOf(app).nextStartedActivity
        }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)

        // The login screen it opens, drawn for the README (target/screenshots/login.png).
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = login.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        FileOutputStream("target/screenshots/login.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
