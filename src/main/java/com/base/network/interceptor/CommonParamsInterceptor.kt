package com.base.network.interceptor

import com.base.network.http.NetworkManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the user token and the common parameters (NetworkManager.userAgent, built at login:
 * "deviceId=...&channel=...&appVersion=...") on every request.
 */
class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Loads the stored token into NetworkManager.userToken, which AuthInterceptor checks next.
        val token = NetworkManager.getUserToken()
        if (token.isNotEmpty()) builder.header("Authorization", "bearer $token")
        if (NetworkManager.userAgent.isNotEmpty()) builder.header("User-Agent", NetworkManager.userAgent)
        return chain.proceed(builder.build())
    }
}
