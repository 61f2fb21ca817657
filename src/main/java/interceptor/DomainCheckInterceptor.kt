/*
 * Watches each request's outcome and posts an EmptyBean on the default EventBus when the server
 * answers 500. It also posts one when the device reports a connection but the request fails in a
 * way treated as a domain problem. For login requests these are unknown-host, connect, no-route,
 * connect-phase timeout and SSL failures, while other requests count only unknown-host. The
 * response is returned unchanged and the IOException is rethrown, so callers still see every
 * failure.
 */
package interceptor

import drarotia.EmptyBean
import com.blankj.utilcode.util.NetworkUtils
import com.tencent.mars.xlog.Log
import org.greenrobot.eventbus.EventBus as AppEventBus
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 域名检测拦截器
 * 响应码为 500 或请求出现特定网络错误时发送域名检测事件
 */
class DomainCheckInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.toString()

        return try {
            val response = chain.proceed(request)
            Log.d("域名检测", "$path (code:${response.code})")

            // 检测 500 响应码
            if (response.code == 500) {
                AppEventBus.getDefault().post(EmptyBean())
            }
            response
        } catch (e: IOException) {
            Log.e("域名检测", "IOException:${e.message}")

            // 特殊处理登录接口的网络错误
            val isLoginRequest = path.contains("user/login/google") ||
                    path.contains("user/login/password/v2")

            var isSpecialError = false

            if (isLoginRequest) {
                // While the device reports no connection, no error counts as special and no event
                // is posted.
                if (NetworkUtils.isConnected()) {
                    isSpecialError = when (e) {
                        // 域名解析失败或无法建立连接
                        is UnknownHostException,
                        is ConnectException,
                        is NoRouteToHostException -> true
                        // 仅连接阶段的超时
                        is SocketTimeoutException -> {
                            // Only timeouts whose message mentions connect count, so a read
                            // timeout against a reachable host posts no event.
                            e.message?.contains("connect") == true
                        }

                        // SSL 握手或证书校验失败
                        is SSLHandshakeException,
                        is SSLPeerUnverifiedException -> true

                        else -> false
                    }
                }
            } else {
                // 非登录接口，仍然检测 UnknownHostException
                if (NetworkUtils.isConnected()) {
                    isSpecialError = e is UnknownHostException
                }
            }

            // 检测到特殊错误，发送事件
            if (isSpecialError) {
                AppEventBus.getDefault().post(EmptyBean())
            }

            // 重新抛出异常
            throw e
        }
    }
}
