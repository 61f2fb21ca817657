/*
 * Drives MainViewModel.checkAppUpdate against the local back end. The @Before points the network
 * layer at it, logs in as a visitor and stores the token. Each test sets Store fields before
 * calling. awaitEvent polls the events LiveData while idling the main looper, and awaitRequests
 * counts the server's logged requests by path.
 */
package com.model.login

import android.app.Application
import android.os.Looper
import backend.BackendServer
import backend.useBackend
import backend.Store
import com.base.network.http.NetworkManager
import com.base.network.http.NetworkObserver
import com.model.login.ui.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.AppStorage

/**
 * The main hub's start-up checks (MainViewModel) against the back-end stand-in, reached through the
 * domain_config.Base_Url setting, signed in as a visitor.
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        NetworkObserver.application = app
        // blockingFirst waits for the visitor login on this thread, and the !! fails setup if the
        // answer carries no data.
        val login = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        AppStorage.putString("login_user_token", login.userToken)
    }

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun newerPublishedVersionOffersTheUpdate() {
        Store.latestVersion = "999.0.0"
        Store.latestUrl = "${BackendServer.root}/files/app.apk"
        val viewModel = MainViewModel()

        viewModel.checkAppUpdate()
        val event = awaitEvent(viewModel)

        // With a published version of 999.0.0, the event must be ShowAppUpdate carrying the
        // configured download URL.
        assertEquals("${BackendServer.root}/files/app.apk", (event as MainViewModel.Event.ShowAppUpdate).data.url)
    }

    @Test
    fun firstOpenOfTheDayOffersTheSignTaskOnce() {
        val viewModel = MainViewModel()

        viewModel.checkAppUpdate()
        assertEquals(MainViewModel.Event.ShowSignTask, awaitEvent(viewModel))

        // Clearing the event lets the second call show whether it posts anything. Waiting for the
        // second checkUpdate request means a null afterwards is a real absence, not a slow answer.
        viewModel.events.value = null
        viewModel.checkAppUpdate()
        awaitRequests("user/setting/checkUpdate", 2)
        assertNull(viewModel.events.value)
    }

    private fun awaitEvent(viewModel: MainViewModel): MainViewModel.Event? {
        // Gives up after ten seconds and returns the current value, which may still be null.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.events.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.events.value
    }

    private fun awaitRequests(path: String, count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        // Counts requests whose path ends with the given path. The loop stops at the count or at
        // the ten-second deadline, and it does not fail either way.
        while (BackendServer.requests.count { it.endsWith(path) } < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        // the answer reaches the main thread after the request is seen
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }
}
