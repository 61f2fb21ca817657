// Stands in for the app's own REST back end, which can't be had: a small HTTP server on 127.0.0.1
// (the JDK's com.sun.net.httpserver) that answers the endpoints of api/ApiService.kt from what the
// app sent and what earlier calls stored (Store), in memory. The app reaches it through its own
// setting: the tests put settings() into the key-value store (domain_config.Base_Url and the H5 bases).
//
// Tests: BackendServer.start() ... BackendServer.stop(); BackendServer.apiUrl is the base URL.
// By hand: run the main() below on the test class path; it prints the base URL and serves until killed.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BackendServer {
    const val API_PATH = "/v1/api/"
    private const val QUIET_MS = 150L

    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    val routes = Routes()

    /** Every request the app made, as "METHOD path", oldest first. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Exchanges being answered now, and when the last one ended (System.nanoTime). */
    private val open = java.util.concurrent.atomic.AtomicInteger()
    @Volatile
    private var lastEnded = 0L

    init {
        routes.configApi()
        routes.loginApi()
        routes.userApi()
        routes.relationApi()
        routes.roomApi()
        routes.micApi()
        routes.giftApi()
        routes.walletApi()
        routes.shopApi()
        routes.activityApi()
        routes.rankApi()
        routes.pkApi()
        routes.gameApi()
        routes.notifyApi()
        routes.honorWallApi()
        routes.cpApi()
        routes.uploadApi()
    }

    /** http://127.0.0.1:port, the server's root; empty while stopped. */
    @Volatile
    var root: String = ""
        private set

    /** The base URL the app's Retrofit uses (domain_config.Base_Url). */
    val apiUrl: String get() = root + API_PATH

    /** Starts the server on a free port of 127.0.0.1 (or the given port) with an empty store; returns apiUrl. */
    @Synchronized
    fun start(port: Int = 0): String {
        stop()
        requests.clear()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val threads = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        s.executor = threads
        s.createContext("/") { ex ->
            open.incrementAndGet()
            try { serve(ex) } finally { lastEnded = System.nanoTime(); open.decrementAndGet() }
        }
        s.start()
        server = s
        pool = threads
        root = "http://127.0.0.1:" + s.address.port
        synchronized(Store) { Store.reset() }
        return apiUrl
    }

    /**
     * Stops the server once what the app asked is answered: no exchange open, and none ended and none came for
     * QUIET_MS since the call (at most 10 s), so a request that a finished test left open or on its way is not cut
     * off, nor its failure delivered into the next test.
     */
    @Synchronized
    fun stop() {
        val called = System.nanoTime()
        while (server != null && System.nanoTime() - called < 10_000_000_000L &&
            (open.get() > 0 || System.nanoTime() - maxOf(lastEnded, called) < QUIET_MS * 1_000_000L)) Thread.sleep(10)
        server?.stop(0)
        pool?.shutdownNow()
        server = null
        pool = null
        root = ""
    }

    /** The key-value settings that point the app at this server. */
    fun settings(): Map<String, String> = linkedMapOf(
        "domain_config.Base_Url" to apiUrl,
        "domain_config.Base_H5_INAPP_Url" to "$root/h5/",
        "domain_config.Base_H5_WWW_Url" to "$root/www/"
    )

    private fun serve(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            when {
                path.startsWith(API_PATH) -> api(ex, path.removePrefix(API_PATH))
                path.startsWith("/files/") -> files(ex, path.removePrefix("/files/"))
                path.startsWith("/static/") -> send(ex, 200, "image/png", H5Pages.image(path))
                path.startsWith("/games/") -> send(ex, 200, "application/zip", Games.zip(path.removePrefix("/games/").removeSuffix(".zip")))
                else -> send(ex, 200, "text/html; charset=utf-8", H5Pages.page(path, ex.requestURI.rawQuery))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try { send(ex, 500, "application/json", Json.reply(500, e.toString(), null)) } catch (ignored: Exception) {}
        } finally {
            ex.close()
        }
    }

    private fun api(ex: HttpExchange, path: String) {
        val call = Call.from(ex, path)
        requests.add(ex.requestMethod + " " + path)
        val handler = routes.find(path)
        if (handler == null) {
            System.err.println("backend stand-in: no endpoint $path")
            send(ex, 404, "application/json", Json.reply(404, "no such endpoint: $path", null))
            return
        }
        val body = try {
            val data = synchronized(Store) { handler(call) }
            Json.reply(Codes.OK, "success", data)
        } catch (e: ApiError) {
            Json.reply(e.code, e.message ?: "", null)
        }
        send(ex, 200, "application/json; charset=utf-8", body)
    }

    /** Uploaded files: the app PUTs to the URL tos/tosBatchUploadUrls gave, and shows it by GET. */
    private fun files(ex: HttpExchange, rest: String) {
        val file = synchronized(Store) { Store.files[rest.substringBefore('/')] }
        when {
            file == null -> send(ex, 404, "text/plain", "no such file".toByteArray())
            ex.requestMethod == "PUT" || ex.requestMethod == "POST" -> {
                val bytes = ex.requestBody.readBytes()
                synchronized(Store) { file.bytes = bytes; file.md5 = md5Hex(bytes) }
                send(ex, 200, "text/plain", ByteArray(0))
            }
            else -> send(ex, 200, "application/octet-stream", file.bytes)
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
    }

    /** Serves until the process is killed: prints the base URL and the settings to give the app. */
    @JvmStatic
    fun main(args: Array<String>) {
        start(args.firstOrNull()?.toIntOrNull() ?: 0)
        println("Back-end stand-in at $apiUrl")
        settings().forEach { (k, v) -> println("  $k = $v") }
        Thread.currentThread().join()
    }
}

/** The in-app web pages (domain_config.Base_H5_*): plain HTML naming the page and what was asked. */
object H5Pages {
    /** A plain image for a catalogue picture: one solid colour, from the name; an avatar frame's is a ring, clear inside. */
    fun image(path: String): ByteArray {
        val img = java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)
        val rgb = path.hashCode() or 0xff000000.toInt()
        val ring = path.startsWith("/static/frame-")
        for (x in 0 until 16) for (y in 0 until 16) if (!ring || x !in 2..13 || y !in 2..13) img.setRGB(x, y, rgb)
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(img, "png", out)
        return out.toByteArray()
    }

    fun page(path: String, query: String?): ByteArray {
        val title = path.trim('/').ifEmpty { "index" }.replace("<", "&lt;")
        val q = query?.replace("<", "&lt;")?.let { "<p>$it</p>" } ?: ""
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$q</body></html>"
            .toByteArray(StandardCharsets.UTF_8)
    }
}
