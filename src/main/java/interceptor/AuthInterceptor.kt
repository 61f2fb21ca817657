/*
 * Blocks requests made without a user token before they reach the network, unless the URL matches
 * a fixed list of paths that work while logged out. Requests that carry a token always pass
 * through unchanged.
 */
package interceptor

import com.base.network.http.NetworkManager
import com.base.network.interceptor.UnauthorizedException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {

    private val whitelistPaths = listOf(
        "user/banner/boot",
        "app/start/info",
        "user/login/google",
        "user/login/password/v2",
        "app/config/system",
        "user/login/visitor",
        "googleIntegrity/decodeIntegrityToken"
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = NetworkManager.userToken
        val path = chain.request().url.toString()

        // 没有登录且不在白名单路径，拦截请求
        if (token.isEmpty()) {
            // The check is a substring test on the full URL string, so a listed path anywhere in
            // the URL, query included, counts as whitelisted.
            val whitelisted = whitelistPaths.any { path.contains(it) }
            if (!whitelisted) {
                throw UnauthorizedException()
            }
        }
        return chain.proceed(chain.request())
    }
}
