package com.model.login

import backend.BackendServer
import backend.signIn
import backend.useBackend
import com.base.network.http.NetworkManager
import com.model.app.MainApplication
import com.model.login.ui.activity.LaunchActivity
import com.model.login.ui.activity.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.AppStorage

/** The session is kept in the key-value store: after a restart of the app, a signed-in user's launch opens the main hub. */
@RunWith(RobolectricTestRunner::class)
class RestartTest {

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun aSignedInUserIsStillSignedInAfterARestart() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        signIn(app)
        generateSequence { shadowOf(app).nextStartedActivity }.count()

        // The restart: the process's objects (the open store, the token in memory) go, its files stay.
        MMKV::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        AppStorage::class.java.getDeclaredField("mmkv").apply { isAccessible = true }.set(null, null)
        NetworkManager.service = null
        NetworkManager.userToken = ""
        MainApplication().attachBaseContext(app.baseContext)

        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, awaitStarted(app)?.component?.className)
    }
}
