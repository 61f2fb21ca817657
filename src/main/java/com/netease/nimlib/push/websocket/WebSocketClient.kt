/*
 * Builds a new OkHttp client on each call, opens a wss connection to the address, sends one packed
 * link request once the socket opens, and blocks the calling thread until a listener callback or
 * the probe timeout settles the outcome. Every path hands a code, a success flag and the shared
 * log to ResultCallback.notifyResult, whose flag lets only the first report reach onResult. This
 * way racing callbacks and the timeout path cannot report twice. The codes are 200 or the packet
 * status for a reply, -1 for failure, -2 when the send is refused, -3 for an unreadable reply, -4
 * for a timeout or interrupt, or else the peer's close code. The client and the socket live in
 * fields that each connect call overwrites.
 */
package com.netease.nimlib.push.websocket

import com.netease.nimlib.abtest.AbTestConfig
import com.netease.nimlib.biz.response.raw.RawResponse
import com.netease.nimlib.log.core.base.NimLog
import com.netease.nimlib.push.link.request.LinkRequest
import com.netease.nimlib.push.net.lbs.LinkAddress
import com.netease.nimlib.push.packet.PacketHeader
import com.netease.nimlib.push.packet.model.LinkProperty
import com.netease.nimlib.push.packet.pack.Packer
import com.netease.nimlib.push.packet.pack.Unpacker
import com.netease.nimlib.report.time.ReportTime
import com.netease.nimlib.util.RuntimeInfo
import com.netease.nimlib.util.StringUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Probes a link address over a WebSocket and reports the first result to a [ResultCallback].
 */
class WebSocketClient {

    /**
     * Created anew in every connect. It is cleared, and its dispatcher shut down, only by
     * cleanupResources, which runs from onClosed.
     */
    private var okHttpClient: OkHttpClient? = null
    /**
     * Set from newWebSocket and nulled by closeWebSocket, so later close attempts from other
     * callbacks or from the timeout path find null and do nothing.
     */
    private var webSocket: WebSocket? = null

    fun connect(address: LinkAddress, callback: ResultCallback) {
        // Step trail shared by the listener callbacks, which run on OkHttp threads, and the
        // waiting thread. Each notifyResult appends the deciding step and joins the list into the
        // reported message.
        val log = ArrayList<String>()

        // Released by the first listener callback, or the wait below times out
        val latch = CountDownLatch(1)
        // All four client timeouts and the probe wait below are read as milliseconds.
        val timeUnit = TimeUnit.MILLISECONDS

        try {
            okHttpClient = OkHttpClient.Builder().apply {
                connectTimeout(AbTestConfig.webSocketConnectTimeout(), timeUnit)
                readTimeout(AbTestConfig.webSocketReadTimeout(), timeUnit)
                writeTimeout(AbTestConfig.webSocketWriteTimeout(), timeUnit)
                callTimeout(AbTestConfig.webSocketCallTimeout(), timeUnit)
            }.build()

            val request: Request = Request.Builder().apply {
                url("wss://" + address.host + ":" + address.port + "/websocket")
            }.build()

            // Timestamp taken before the connection starts, so the log shows how long the
            // handshake took before onOpen.
            log.add("newWebSocket " + ReportTime.now(true) + " " + RuntimeInfo.current())
            // newWebSocket returns at once and connects in the background. The listener below runs
            // on OkHttp threads while this thread goes on to the latch wait.
            webSocket = okHttpClient!!.newWebSocket(request, object : WebSocketListener() {

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    NimLog.debug(TAG, String.format("onOpen: %s %s", webSocket, response))
                    log.add("onOpen $response ${ReportTime.now(true)} ${RuntimeInfo.current()}")

                    // Send the link request as soon as the socket is open
                    val packet = LinkRequest(address)
                    // The link request carries default link properties; its header and body are
                    // packed back to back into one binary frame.
                    packet.setProperty(LinkProperty())

                    val packer = Packer()
                    packer.put(packet.header())
                    packer.put(packet.body().toByteBuffer())

                    val byteBuffer = packer.toByteBuffer()
                    // Copies only the readable span from position to limit, so the frame holds
                    // exactly the packed bytes.
                    val bytes = ByteArray(byteBuffer.remaining())
                    byteBuffer.get(bytes)
                    val bs = bytes.toByteString()

                    // send returns false when the socket is closing or closed, or when its
                    // outgoing queue is full. In that case the probe ends at once with -2 instead
                    // of waiting for a reply that cannot come.
                    if (!webSocket.send(bs)) {
                        val msg = String.format("webSocket.send false: %s", address)
                        NimLog.error(TAG, msg)
                        callback.notifyResult(-2, false, msg, log)
                        latch.countDown()
                        closeWebSocket()
                    }
                }

                // A text frame counts as success with code 200, whatever its content.
                override fun onMessage(webSocket: WebSocket, text: String) {
                    NimLog.debug(TAG, String.format("onMessage(text): %s %s", webSocket, text))

                    val msg = "onMessage text: $text"
                    callback.notifyResult(200, true, msg, log)

                    latch.countDown()
                    closeWebSocket()
                }

                // A binary frame is treated as the reply to the link request, and its header
                // status becomes the result code.
                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    NimLog.debug(TAG, String.format("onMessage bytes: %s %s %s", webSocket, address, bytes))

                    if (bytes == null) {
                        val msg = String.format("onMessage bytes is null: %s", address)
                        NimLog.error(TAG, msg)
                        callback.notifyResult(-3, false, msg, log)
                    } else {
                        try {
                            val textResponse = unpackResponse(bytes.toByteArray())
                            val msg = String.format("onMessage(bytes): %s %s", address, textResponse)
                            NimLog.debug(TAG, msg)

                            val packet = textResponse.header
                            // The result flag stays true for any parsed reply; for example, a
                            // header status of 408 gives notifyResult(408, true, ...).
                            val code = if (packet != null) packet.statusCode().toInt() else 200

                            callback.notifyResult(code, true, msg, log)
                        } catch (throwable: Throwable) {
                            val msg = String.format("onMessage(bytes:%s): %s %s", bytes.size, address, throwable)
                            NimLog.error(TAG, msg, throwable)
                            callback.notifyResult(-3, false, msg, log)
                        }

                    }

                    // Runs after both branches, so any binary frame ends the wait and closes the
                    // socket.
                    latch.countDown()
                    closeWebSocket()
                }

                // Reports the peer's close code, releases the wait and answers the close so that
                // onClosed runs.
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    NimLog.debug(TAG, String.format("onClosing: %s %s %s %s", webSocket, address, code, reason))
                    val msg = String.format("onClosing: %s %s %s", address, code, reason)
                    // The result flag is false here even for a normal close code such as 1000.
                    callback.notifyResult(code, false, msg, log)

                    latch.countDown()
                    closeWebSocket()
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    NimLog.debug(TAG, String.format("onClosed: WebSocket connection closed: %s %s %s %s", webSocket, address, code, reason))
                    val msg = String.format("onClosed: %s %s %s", address, code, reason)
                    callback.notifyResult(code, false, msg, log)

                    latch.countDown()
                    closeWebSocket()
                    // Only this callback shuts down the client's dispatcher; the other paths only
                    // close the socket.
                    cleanupResources()
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    NimLog.error(TAG, String.format("onFailure: %s %s %s %s", webSocket, address, t, response), t)

                    val msg = String.format("onFailure: %s %s %s", address, t, response)
                    // Covers handshake, TLS and I/O errors. The response is null unless the server
                    // answered the upgrade request.
                    callback.notifyResult(-1, false, msg, log)

                    latch.countDown()
                    closeWebSocket()
                }
            })

        } catch (throwable: Throwable) {
            // Errors while building the client or request end the call here, without notifying the
            // callback and without waiting.
            NimLog.error(TAG, "probe exception", throwable)
            return
        }

        try {
            // This wait is separate from the OkHttp timeouts, and whichever outcome reports first
            // decides the result.
            val timeout = AbTestConfig.webSocketProbeTimeout().toLong()
            // If a callback reports just after the timeout, its notifyResult is ignored because -4
            // was already delivered.
            if (!latch.await(timeout, timeUnit)) {
                val msg = String.format("latch.await timeout: %s", address)
                NimLog.error(TAG, msg)

                callback.notifyResult(-4, false, msg, log)
                closeWebSocket()
            }
        } catch (e: InterruptedException) {
            // An interrupt is reported with the same -4 code as a timeout.
            try {
                val msg = String.format("latch.await interrupted: %s %s", address, e)
                NimLog.error(TAG, msg, e)
                callback.notifyResult(-4, false, msg, log)
                closeWebSocket()
            } catch (throwable: Throwable) {
                NimLog.error(TAG, "probe exception", throwable)
            }
        } catch (throwable: Throwable) {
            NimLog.error(TAG, "probe exception", throwable)
        }
    }

    /**
     * Sends a normal close (1000), after which OkHttp waits for the peer's close frame before
     * calling onClosed. Nulling the field makes any repeat call skip the close.
     */
    private fun closeWebSocket() {
        try {
            if (webSocket != null) {
                webSocket!!.close(1000, "Closing Connection")
                webSocket = null
            }
        } catch (throwable: Throwable) {
            NimLog.error(TAG, "closeWebSocket exception", throwable)
        }
    }

    // Shuts down the OkHttpClient dispatcher threads
    private fun cleanupResources() {
        try {
            if (okHttpClient != null) {
                // Shutting down the executor lets its idle threads end, and the client is not used
                // again afterwards.
                okHttpClient!!.dispatcher.executorService.shutdown()
                okHttpClient = null
            }
        } catch (throwable: Throwable) {
            NimLog.error(TAG, "cleanupResources exception", throwable)
        }
    }

    // Reads the packet header from the received bytes; the rest stays in the unpacker
    private fun unpackResponse(bs: ByteArray): RawResponse {
        val unpackerInput = Unpacker(bs)
        val textPacket = PacketHeader()
        unpackerInput.unpack(textPacket)

        NimLog.debug(TAG, String.format("unpackResponse: %s", textPacket))

        val out = RawResponse()
        out.header = textPacket
        out.body = unpackerInput
        return out
    }

    /**
     * Subclasses implement onResult. The guard flag belongs to the instance, so one callback
     * object reports at most once over its lifetime, even across several connect calls.
     */
    abstract class ResultCallback {
        private val hasNotified = AtomicBoolean(false)

        // Only the first result is delivered; later calls are ignored
        fun notifyResult(code: Int, result: Boolean, msg: String, log: MutableList<String>) {
            // compareAndSet lets exactly one thread win when a listener callback and the timeout
            // path race.
            if (hasNotified.compareAndSet(false, true)) {
                try {
                    // Appends to the shared log before joining, so the delivered message ends with
                    // the deciding event.
                    log.add("notifyResult " + msg + " " + ReportTime.now(true) + " " + RuntimeInfo.summary())
                    onResult(code, result, StringUtil.join(log, "\n"))
                } catch (t: Throwable) {
                    // Errors from onResult are logged, not thrown into the OkHttp thread or the
                    // waiting caller.
                    NimLog.error(TAG, "onResult exception", t)
                }

            }
        }

        abstract fun onResult(code: Int, result: Boolean, msg: String)
    }

    companion object {
        private const val TAG = "WebSocketClient"
    }
}
