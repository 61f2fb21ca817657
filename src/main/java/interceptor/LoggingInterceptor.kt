/*
 * Logs each request's URL, response code and elapsed milliseconds, or the failure reason and
 * elapsed time when an IOException occurs. It then returns the response or rethrows the exception.
 * Only the system-config request also has its body logged.
 */
package interceptor

import com.tencent.mars.xlog.Log
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startTime = System.nanoTime() // 起始时间，用于计算耗时

        // 请求日志
        val path = request.url.toString() // 请求地址，用于判断是否为指定接口
        request.body?.let { // 确保请求体不为空
            // Only a URL containing app/config/system has its body written into a local buffer and
            // logged as UTF-8 text.
            if (path.contains("app/config/system")) {
                val requestBufferSample = Buffer()
                it.writeTo(requestBufferSample)
                Log.d("日志-接口", "请求参数: ${requestBufferSample.readUtf8()}")
            }
        }

        // 执行请求并处理异常
        try {
            val response = chain.proceed(request)
            // The start time is taken before the body logging, so that time is included. For
            // example, a difference of 250,000,000 ns logs 250ms.
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime) // 请求耗时

            // 响应日志
            Log.d("日志-接口", "响应${response.code}: $path (${tookMs}ms)")

            return response
        } catch (e: SocketTimeoutException) {
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
            val errorMsg = "请求超时: $path (${tookMs}ms) 原因: ${e.message}"
            Log.e("日志-接口", errorMsg)
            throw e
        } catch (e: IOException) {
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
            val errorMsg = "请求失败: $path (${tookMs}ms) 错误: ${e.message}"
            Log.e("日志-接口", errorMsg)
            throw e
        }
    }
}
