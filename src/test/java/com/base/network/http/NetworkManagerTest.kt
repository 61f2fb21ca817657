/*
 * Exercises request() and NetworkManager's ApiService against the local back end. Before each
 * test, the back end is brought up, any stored token is removed and NetworkObserver is given the
 * application. Outcome captures what request() hands back: a value or a failure, the thread the
 * callback ran on, and whether finally ran. Its await drives the main looper until finally runs.
 * The unreachable-server test replaces the base URL and clears the cached service, so apiService
 * is built against a closed port.
 */
package com.base.network.http

import android.app.Application
import android.os.Looper
import backend.BackendServer
import backend.useBackend
import com.base.network.interceptor.UnauthorizedException
import com.base.network.bean.AppWelcomeSplashInfoBean
import drarotia.UserWalletBean
import model.BaseResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.AppStorage
import java.net.ServerSocket

/**
 * NetworkManager's ApiService against the back-end stand-in, pointed at by the
 * domain_config.Base_Url setting.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {

    @Before
    fun pointAtServer() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app)
        // Removing the stored token makes each test start signed out.
        AppStorage.remove("login_user_token")
        NetworkObserver.application = app
    }

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun successReachesTheCallerOnTheMainThread() {
        val call = Outcome<BaseResponse<AppWelcomeSplashInfoBean?>>()

        NetworkManager.apiService.getConfigSystem().request(call.success, call.error, call.finally, showToast = true)
        call.await()

        assertEquals(Looper.getMainLooper().thread, call.thread)
        assertEquals("${BackendServer.root}/static/avatar-male.png", call.value?.data?.maleAvatar)
        assertNull(call.failure)
        assertNull(ShadowToast.getLatestToast())
        // The server records each request path, which shows the call really went out.
        assertTrue(BackendServer.requests.any { it.endsWith("app/config/system") })
    }

    @Test
    fun storedTokenIsSentWithEachRequest() {
        val login = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        // Only the stored value is written; the asserts then show that NetworkManager.userToken
        // reads it.
        AppStorage.putString("login_user_token", login.userToken)

        val wallet = NetworkManager.apiService.getWallet().blockingFirst()

        assertEquals(login.userToken, NetworkManager.userToken)
        assertEquals(200, wallet.code)
        assertTrue(wallet.data?.goldNum != null)
    }

    @Test
    fun withoutTokenOnlyWhitelistedPathsGoOut() {
        // Without a token the wallet call fails with UnauthorizedException, and the request log
        // shows it never reached the server.
        NetworkManager.apiService.getWallet().test().await()
            .assertError(UnauthorizedException::class.java)

        assertTrue(BackendServer.requests.none { it.endsWith("wallet/userWallet") })
    }

    @Test
    fun nonSuccessCodeReachesOnErrorWithItsToast() {
        // A token the back end never issued; it answers code 1001 "not logged in", which goes to
        // error and is shown as a toast.
        NetworkManager.userToken = "tk" + "0".repeat(32)
        val call = Outcome<BaseResponse<UserWalletBean?>>()

        NetworkManager.apiService.getWallet().request(call.success, call.error, call.finally, showToast = true)
        call.await()

        assertEquals(1001 to "not logged in", call.failure)
        assertNull(call.value)
        assertEquals(Looper.getMainLooper().thread, call.thread)
        assertEquals("not logged in", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreachableServerReachesOnErrorWithItsToast() {
        // Binding port 0 and closing it at once gives a port nothing listens on.
        val closedPort = ServerSocket(0).use { it.localPort }
        AppStorage.putString("domain_config.Base_Url", "http://127.0.0.1:$closedPort/v1/api/")
        // Cleared so apiService is built again for the new base URL.
        NetworkManager.service = null
        val call = Outcome<BaseResponse<AppWelcomeSplashInfoBean?>>()

        NetworkManager.apiService.getConfigSystem().request(call.success, call.error, call.finally, showToast = true)
        call.await()

        val (code, message) = call.failure!!
        // The connection failure arrives as code -3 with a message starting "NET ", and that same
        // message becomes the toast.
        assertEquals(-3, code)
        assertTrue(message, message.startsWith("NET "))
        assertNull(call.value)
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }

    /** What a request hands its caller, and on which thread; await() runs the main looper until it ends. */
    private class Outcome<T> {
        var value: T? = null
        var failure: Pair<Int, String>? = null
        var thread: Thread? = null
        private var ended = false

        /**
         * Both success and error record the calling thread, which the tests compare with the main
         * looper's thread.
         */
        val success: (T) -> Unit = { value = it; thread = Thread.currentThread() }
        val error: (Int, String) -> Unit = { code, msg -> failure = code to msg; thread = Thread.currentThread() }
        val finally: () -> Unit = { ended = true }

        fun await() {
            // Polls every 10 ms for up to 10 seconds; the assertion message names the case where
            // finally never ran.
            val deadline = System.currentTimeMillis() + 10_000
            while (!ended && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue("the request never ended", ended)
        }
    }
}
