package com.base.network.http

import android.app.Application
import backend.BackendServer
import com.base.network.interceptor.UnauthorizedException
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.AppStorage
import java.io.IOException
import java.net.ServerSocket

/**
 * NetworkManager's ApiService against the back-end stand-in, pointed at by the
 * domain_config.Base_Url setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkManagerTest {

    @Before
    fun pointAtServer() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        AppStorage.initialize(app)
        AppStorage.putString("domain_config.Base_Url", BackendServer.start())
        AppStorage.remove("login_user_token")
        NetworkManager.userToken = ""
        NetworkManager.service = null
    }

    @After
    fun stopServer() = BackendServer.stop()

    @Test
    fun callReachesTheServerAndItsBeanComesBack() {
        val response = NetworkManager.apiService.getConfigSystem().blockingFirst()

        assertEquals(200, response.code)
        assertEquals("${BackendServer.root}/static/avatar-male.png", response.data?.maleAvatar)
        assertTrue(BackendServer.requests.any { it.endsWith("app/config/system") })
    }

    @Test
    fun storedTokenIsSentWithEachRequest() {
        val login = NetworkManager.apiService.loginAsVisitor(null).blockingFirst().data!!
        AppStorage.putString("login_user_token", login.userToken)

        val wallet = NetworkManager.apiService.getWallet().blockingFirst()

        assertEquals(login.userToken, NetworkManager.userToken)
        assertEquals(200, wallet.code)
        assertTrue(wallet.data?.goldNum != null)
    }

    @Test
    fun withoutTokenOnlyWhitelistedPathsGoOut() {
        NetworkManager.apiService.getWallet().test().await()
            .assertError(UnauthorizedException::class.java)

        assertTrue(BackendServer.requests.none { it.endsWith("wallet/userWallet") })
    }

    @Test
    fun nonSuccessCodeArrivesWithItsMessage() {
        NetworkManager.userToken = "tk" + "0".repeat(32)

        val wallet = NetworkManager.apiService.getWallet().blockingFirst()

        assertEquals(1001, wallet.code)
        assertEquals("not logged in", wallet.message)
        assertNull(wallet.getOrNull())
    }

    @Test
    fun unreachableServerFailsTheCall() {
        val closedPort = ServerSocket(0).use { it.localPort }
        AppStorage.putString("domain_config.Base_Url", "http://127.0.0.1:$closedPort/v1/api/")
        NetworkManager.service = null

        NetworkManager.apiService.getConfigSystem().test().await()
            .assertError(IOException::class.java)
    }
}
