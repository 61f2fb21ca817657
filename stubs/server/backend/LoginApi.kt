// Stands in for the app's own REST back end, which can't be had: login and session. A login makes
// (or finds) a user and a session token; the token then comes back with each request.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64

fun Routes.loginApi() {
    // Guest login: the body names the device (JSON, plain or Base64) when it can be read; a device
    // keeps its guest account, an unreadable body makes a new guest.
    on("user/login/visitor") { c ->
        val key = deviceKey(c)
        val user = key?.let { k -> Store.users.values.firstOrNull { it.visitorKey == k } }
            ?: Store.newUser().also { it.visitorKey = key }
        loginResult(user, thirdParty = null)
    }

    on("user/login/google") { c ->
        val token = c.need("token")
        val claims = jwtClaims(token)
        val googleId = claims?.get("sub")?.asString ?: claims?.get("email")?.asString ?: token
        val user = Store.users.values.firstOrNull { it.googleId == googleId }
            ?: Store.newUser().also {
                it.googleId = googleId
                it.email = claims?.get("email")?.asString
            }
        val name = claims?.get("name")?.asString ?: claims?.get("email")?.asString
        loginResult(user, thirdParty = mapOf("name" to name, "hitName" to name, "avatar" to claims?.get("picture")?.asString))
    }

    // Account (id or cute id) and the password the user set earlier with user/password/setPassword.
    on("user/login/password/v2") { c ->
        val user = Store.user(c.need("userId"))
        if (user == null || user.password == null || user.password != c.str("password")) {
            throw ApiError(Codes.WRONG_PASSWORD, "wrong account or password")
        }
        loginResult(user, thirdParty = null)
    }

    on("user/loginMethod") { c ->
        val u = c.user
        mapOf("name" to u.googleId?.let { u.email ?: it }, "google" to (u.googleId != null),
            "hasPassword" to (u.password != null), "visitor" to (u.visitorKey != null), "userInfo" to Users.self(u))
    }

    on("user/loginMethod/bindGoogle") { c ->
        val u = c.user
        val claims = jwtClaims(c.need("token"))
        val googleId = claims?.get("sub")?.asString ?: claims?.get("email")?.asString ?: c.need("token")
        if (Store.users.values.any { it.googleId == googleId && it !== u }) throw ApiError(Codes.BAD_REQUEST, "google account already bound")
        u.googleId = googleId
        if (u.email == null) u.email = claims?.get("email")?.asString
        null
    }

    on("user/password/setPassword") { c ->
        c.user.password = c.need("password")
        null
    }

    on("user/password/editPassword") { c ->
        val u = c.user
        if (u.password != null && u.password != c.str("oldPassword")) throw ApiError(Codes.WRONG_PASSWORD, "wrong password")
        u.password = c.need("newPassword")
        null
    }

    on("user/info/updateUserPhoneOrEmail") { c ->
        val u = c.user
        c.str("phone")?.let { u.phone = it }
        c.str("email")?.let { u.email = it }
        null
    }

    // Asks for the account to be deleted: it is marked (status 3) and the session ends.
    on("user/cancelAccount") { c ->
        c.user.status = "3"
        Store.logout(c.token)
        null
    }

    // Gives up a pending deletion.
    on("user/cancelAccountApply") { c ->
        c.user.status = "0"
        null
    }
}

/** What a login answers (LoginResultBean): the session token, the user and the IM login. */
fun loginResult(user: User, thirdParty: Map<String, Any?>?): Map<String, Any?> {
    val token = Store.login(user)
    val self = Users.self(user)
    val im = LinkedHashMap(self)
    return linkedMapOf(
        "userToken" to token, "token" to token,
        "user" to self, "im" to im, "imInfo" to im,
        "thirdPartyInfo" to thirdParty, "profile" to thirdParty,
        "newUser" to !user.infoComplete
    )
}

/** The device the request names, for guest logins: a readable body, else the common parameters. */
private fun deviceKey(c: Call): String? {
    val body = c.str("body")
    if (body != null) {
        val text = listOf(body, try { String(Base64.getDecoder().decode(body)) } catch (e: Exception) { "" })
            .firstOrNull { it.trimStart().startsWith("{") }
        val json = text?.let { try { JsonParser.parseString(it) as? JsonObject } catch (e: Exception) { null } }
        json?.get("deviceId")?.asString?.let { return it }
    }
    c.param("deviceId")?.let { return it }
    c.param("machineId")?.let { return it }
    val common = (c.headers.values.flatten() + c.query.values).firstOrNull { it.contains("deviceId=") }
    return common?.let { Call.parseForm(it)["deviceId"] }?.takeIf { it.isNotEmpty() }
}

/** The claims of a JWT id token, when the token is one. */
private fun jwtClaims(token: String): JsonObject? {
    val parts = token.split('.')
    if (parts.size < 2) return null
    return try {
        JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))) as? JsonObject
    } catch (e: Exception) { null }
}
