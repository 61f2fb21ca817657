// Stands in for the app's own REST back end, which can't be had: the request side of the stand-in
// server (what the app sent: path, form, JSON or query fields, session token) and the reply wrapper
// the app's BaseResponse reads (code, msg, data; 200 is success).
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/** An answer other than success: the app reads code and msg from the wrapper. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

object Codes {
    const val OK = 200
    const val NOT_LOGGED_IN = 1001
    const val BAD_REQUEST = 1002
    const val NOT_FOUND = 1004
    const val WRONG_PASSWORD = 1006
    const val NO_GOLD = 402
    const val UNPAID = 403
    const val ROOM_PASSWORD = 100001
    const val NO_ROOM = 100051
}

/** One request as the app sent it. */
class Call(val method: String, val path: String, val headers: Map<String, List<String>>,
           val query: Map<String, String>, val rawBody: ByteArray, val contentType: String) {
    val bodyText: String = String(rawBody, StandardCharsets.UTF_8)
    val form: Map<String, String> =
        if (contentType.contains("x-www-form-urlencoded")) parseForm(bodyText) else emptyMap()
    val json: JsonElement? =
        if (contentType.contains("json") || bodyText.trimStart().startsWith("{") || bodyText.trimStart().startsWith("[")) {
            try { JsonParser.parseString(bodyText) } catch (e: Exception) { null }
        } else null

    /**
     * The JSON objects the app's fields may stand in: the body, and a value (form field, query or header)
     * holding JSON, each with its "data" object when wrapped as {context, data}.
     */
    private val objects: List<JsonObject> by lazy {
        val found = ArrayList<JsonObject>()
        fun add(e: JsonElement?) {
            if (e is JsonObject) {
                found.add(e)
                (e.get("data") as? JsonObject)?.let { found.add(it) }
            }
        }
        add(json)
        (form.values + query.values + headers.values.flatten()).filter { it.trimStart().startsWith("{") }
            .forEach { add(try { JsonParser.parseString(it) } catch (e: Exception) { null }) }
        found
    }

    /** A field of the form, the query or a JSON object the app sent, whichever the app used. */
    fun param(name: String): String? {
        form[name]?.let { return it }
        query[name]?.let { return it }
        for (o in objects) {
            val e = o.get(name) ?: continue
            if (!e.isJsonNull) return if (e.isJsonPrimitive) e.asString else e.toString()
        }
        return null
    }

    /** Every plain field the app sent (form, query, JSON objects), first one of a name wins. */
    val fields: Map<String, String> by lazy {
        val all = LinkedHashMap<String, String>()
        for (o in objects) for ((k, v) in o.entrySet()) if (v.isJsonPrimitive && k !in all) all[k] = v.asString
        query.forEach { (k, v) -> all.putIfAbsent(k, v) }
        form + all.filterKeys { it !in form }
    }

    /** A field holding JSON (a list or object of a @Body request). */
    fun element(name: String): JsonElement? = objects.firstNotNullOfOrNull { it.get(name)?.takeIf { e -> !e.isJsonNull } }

    fun str(name: String): String? = param(name)?.takeIf { it.isNotEmpty() }
    fun int(name: String, default: Int = 0): Int = param(name)?.toIntOrNull() ?: default
    fun long(name: String, default: Long = 0): Long = param(name)?.toLongOrNull() ?: default
    fun bool(name: String): Boolean = param(name).let { it == "true" || it == "1" || it == "YES" }
    fun need(name: String): String = str(name) ?: throw ApiError(Codes.BAD_REQUEST, "$name is required")

    /** The session token, wherever the app's interceptors put it (a header, the query or the body). */
    val token: String? by lazy {
        val places = headers.values.flatten() + query.values + bodyText
        places.firstNotNullOfOrNull { TOKEN.find(it)?.value }
    }

    /** The signed-in user, or null. */
    val userOrNull: User? get() = token?.let { Store.userByToken(it) }

    /** The signed-in user; the request fails as not logged in without one. */
    val user: User get() = userOrNull ?: throw ApiError(Codes.NOT_LOGGED_IN, "not logged in")

    companion object {
        val TOKEN = Regex("tk[0-9a-f]{32}")

        fun parseForm(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }
            .associate {
                val i = it.indexOf('=')
                val k = if (i < 0) it else it.substring(0, i)
                val v = if (i < 0) "" else it.substring(i + 1)
                decode(k) to decode(v)
            }

        private fun decode(s: String) = URLDecoder.decode(s, StandardCharsets.UTF_8)

        fun from(ex: HttpExchange, path: String): Call {
            val query = ex.requestURI.rawQuery?.let { parseForm(it) } ?: emptyMap()
            return Call(ex.requestMethod, path, ex.requestHeaders.mapKeys { it.key.lowercase() }, query,
                ex.requestBody.readBytes(), ex.requestHeaders.getFirst("Content-Type") ?: "")
        }
    }
}

typealias Handler = (Call) -> Any?

/** The endpoints, by path relative to the API base (as written in the app's ApiService). */
class Routes {
    private val exact = HashMap<String, Handler>()
    private val prefixed = ArrayList<Pair<String, Handler>>()

    /** Registers a handler; a path ending in a {variable} matches any last segment. */
    fun on(path: String, handler: Handler) {
        if (path.endsWith("}")) prefixed.add(path.substringBeforeLast('/') + "/" to handler)
        else exact[path] = handler
    }

    fun find(path: String): Handler? =
        exact[path] ?: prefixed.firstOrNull { path.startsWith(it.first) && !path.substring(it.first.length).contains('/') }?.second

    val paths: Set<String> get() = exact.keys + prefixed.map { it.first + "{}" }
}

object Json {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    fun reply(code: Int, msg: String, data: Any?): ByteArray {
        val body = LinkedHashMap<String, Any?>()
        body["code"] = code
        body["msg"] = msg
        body["message"] = msg
        if (data != null) body["data"] = data
        return gson.toJson(body).toByteArray(StandardCharsets.UTF_8)
    }
}

/** One page of a list, by the offset the app sends. */
fun <T> List<T>.page(offset: Int, size: Int = 20): Pair<List<T>, Boolean> {
    val from = offset.coerceIn(0, this.size)
    val to = (from + size).coerceAtMost(this.size)
    return subList(from, to).toList() to (to < this.size)
}
