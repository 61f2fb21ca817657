// Stands in for the app's own REST back end, which can't be had: start-up and configuration
// (system config with the gift catalogue, launch banners, countries, update check, dialogs, page events, countdowns) and
// the text services (translation and word filter can't be had: text comes back as sent).
package backend

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Base64
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Countries {
    fun all(): List<Map<String, Any?>> = Locale.getISOCountries().map { iso2 ->
        val locale = Locale("", iso2)
        val iso3 = try { locale.isO3Country } catch (e: Exception) { iso2 }
        linkedMapOf("id" to iso3, "code" to iso3, "iso2Code" to iso2, "iso3Code" to iso3,
            "enName" to locale.getDisplayCountry(Locale.ENGLISH), "nativeName" to locale.getDisplayCountry(Locale.ENGLISH),
            "tagId" to iso3.take(1))
    }
}

fun Routes.configApi() {
    // Avatars for new users by gender, where relative resource paths resolve, and the gift catalogue
    // the room's gift messages are completed from.
    on("app/config/system") { _ ->
        linkedMapOf("configValue" to encryptForApp(Json.gson.toJson(Gifts.catalogue())), "allowSnapshot" to true, "maleAvatar" to "${BackendServer.root}/static/avatar-male.png",
            "femaleAvatar" to "${BackendServer.root}/static/avatar-female.png", "baseUrl" to "${BackendServer.root}/",
            "ossUrlPrefix" to "${BackendServer.root}/files/", "showGame" to "YES")
    }
    on("app/start/info") { c ->
        linkedMapOf("timestamp" to System.currentTimeMillis(), "loggedIn" to (c.userOrNull != null))
    }
    // The first start of the day (per user), and whether daily check-in is on.
    on("app/bootIndexInfo") { c ->
        val u = c.user
        val today = LocalDate.now().toString()
        val first = Store.bootDays.add("${u.id}>$today")
        mapOf("isFirstOpenToday" to first, "checkinActivityStatus" to true)
    }
    // Pop-up pages the operator set up (Store.addBanner with category POSTER), each a poster page of the task dialog.
    on("app/dialog/list") { c ->
        c.user
        Store.banners.filter { it.category == "POSTER" }.map { mapOf("type" to "POSTER", "data" to banner(it)) }
    }
    on("app/pageEvent/report") { c ->
        Store.pageEvents.add(mapOf("userId" to c.str("userId"), "eventType" to c.str("eventType"),
            "eventPath" to c.str("eventPath"), "eventData" to c.str("eventData")))
        null
    }

    // Banners the operator set up (Store.addBanner): BOOT for the launch screen, others by category.
    // The launch screen's chat jump decrypts the IM account of the user it names (OpenChatTask), so the boot banners send it encrypted.
    on("banner/boot") { _ ->
        Store.banners.filter { it.category == "BOOT" }.map { banner(it) + ("jumpUserId" to it.jumpUserId?.let(::encryptForApp)) }
    }
    on("banner/list") { c -> Store.banners.filter { it.category == (c.str("category") ?: "HOME") }.map { banner(it) } }
    on("banner/activityList") { c ->
        val (page, hasNext) = Store.banners.filter { it.category == "ACTIVITY" }.page(c.int("offset"))
        mapOf("hasNext" to hasNext, "infoList" to page.map { banner(it) }, "list" to page.map { banner(it) })
    }

    on("country/list") { _ -> Countries.all() }
    on("country/countryTagGroup") { _ ->
        Countries.all().groupBy { it["tagId"] }.map { (tag, list) -> mapOf("tagId" to tag, "tagName" to tag, "countryList" to list) }
    }

    // Whether the version the app sent (appVersion of its common parameters) is the newest published.
    on("user/setting/checkUpdate") { c ->
        val u = c.userOrNull
        val today = LocalDate.now().toString()
        val mine = c.param("appVersion") ?: (c.headers.values.flatten() + c.query.values)
            .firstOrNull { it.contains("appVersion=") }?.let { Call.parseForm(it)["appVersion"] }
        val latest = Store.latestVersion
        val upToDate = latest == null || (mine != null && compareVersions(mine, latest) >= 0)
        mapOf("latest" to upToDate, "forceUpdate" to false, "latestVersion" to latest, "url" to if (upToDate) null else Store.latestUrl,
            "remark" to null, "fileSize" to null, "dayFirstOpen" to (u != null && Store.bootDays.add("${u.id}>update>$today")))
    }

    // Time left in the current day, week and month (seconds, as the app counts them down), for ranking countdowns.
    on("timeStamp/countdown") { _ ->
        val zone = ZoneId.systemDefault()
        val now = System.currentTimeMillis()
        val today = LocalDate.now(zone)
        fun until(d: LocalDate) = (d.atStartOfDay(zone).toInstant().toEpochMilli() - now) / 1000
        mapOf("day" to until(today.plusDays(1)),
            "week" to until(today.with(TemporalAdjusters.next(DayOfWeek.MONDAY))),
            "month" to until(today.with(TemporalAdjusters.firstDayOfNextMonth())),
            "hour" to (3600_000 - now % 3600_000) / 1000)
    }

    // No translation service is at hand.
    on("data/translate") { c -> c.user; throw ApiError(Codes.NOT_FOUND, "translation is not available") }
    on("user/sensitiveWord/filter") { c -> mapOf("text" to (c.str("text") ?: ""), "result" to (c.str("text") ?: "")) }
    on("user/service/contact/serviceContact") { c -> c.user; mapOf("phone" to null, "sendMsg" to null) }
}

/** The back end's encryption of configValue, as the app decrypts it (decryptAes): AES/CBC/PKCS5 under the app's key and IV, in Base64. */
fun encryptForApp(plain: String): String {
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(), "AES"), IvParameterSpec("YOUR_AES_IV_16BY".toByteArray()))
    return Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray()))
}

/** Compares dotted versions number by number ("1.10" is after "1.9"). */
fun compareVersions(a: String, b: String): Int {
    val x = a.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
    val y = b.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = (x.getOrNull(i) ?: 0).compareTo(y.getOrNull(i) ?: 0)
        if (d != 0) return d
    }
    return 0
}

fun banner(b: Banner): Map<String, Any?> = linkedMapOf(
    "id" to b.id, "category" to b.category, "image" to b.image, "title" to b.title, "type" to b.jumpType,
    "jumpType" to b.jumpType, "jumpWebUrl" to b.jumpWebUrl, "jumpRoomId" to b.jumpRoomId, "jumpUserId" to b.jumpUserId,
    "status" to "ON",
    "jumpStatus" to if (b.jumpType != null) "YES" else "NO"
)
