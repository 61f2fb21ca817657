// Stands in for the app's own REST back end, which can't be had: users and profiles (the user
// made at login, what the app sets on it, and how others see it).
package backend

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Users {
    /** Times go out in GMT+08, the zone the app reads them in. */
    private val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("GMT+08") }

    fun time(ms: Long): String = synchronized(dateTime) { dateTime.format(Date(ms)) }

    fun age(u: User): Int = try {
        Period.between(LocalDate.parse(u.birthDate!!.take(10)), LocalDate.now()).years
    } catch (e: Exception) { 0 }

    /** Level from points: how many of the catalogue's level steps they reach (0 below the first). */
    fun level(points: Long): Int = Store.catalogue.levels.count { points >= it }

    fun online(u: User): Boolean = Store.sessions.containsValue(u.id)

    /** The short form lists and seats show. */
    fun brief(u: User): MutableMap<String, Any?> = linkedMapOf(
        "id" to u.id, "userId" to u.id, "cuteId" to u.cuteId, "nickname" to u.nickname, "name" to u.nickname,
        "avatar" to u.avatar, "avatarUrl" to u.avatar, "head" to u.head, "userAvatar" to u.avatar, "gender" to u.gender, "age" to age(u).toString(),
        "region" to u.region, "vipLevel" to if (u.vipExpireAt > System.currentTimeMillis()) u.vipLevel else 0, "wealthLevel" to level(u.wealth), "charmLevel" to level(u.charm),
        "active" to if (online(u)) 1 else 0, "headCustomized" to false, "isBeautyId" to (u.cuteId != u.id),
        "beautyId" to (u.cuteId != u.id), "levelPicList" to emptyList<String>(),
        "medals" to Shop.owned(u, "MEDAL").map { Shop.item(it.item, it)["thumbnailUrl"] },
        "nameplateList" to emptyList<String>()
    )

    /** The whole profile (UserInfoBean, RoomUserInfoBean), as the viewer sees it. */
    fun profile(u: User, viewer: User?): MutableMap<String, Any?> {
        val m = brief(u)
        val room = Store.roomWhereOnline(u.id)
        m += linkedMapOf(
            "birthDate" to u.birthDate, "intro" to u.intro, "countryCode" to u.region, "createdAt" to time(u.createdAt),
            "updatedAt" to time(u.lastActiveAt), "lastActiveAt" to time(u.lastActiveAt), "lastActiveTime" to time(u.lastActiveAt),
            "status" to u.status, "likeCount" to Store.following(u.id).size, "followingCount" to Store.following(u.id).size,
            "fansCount" to Store.followers(u.id).size, "friendCount" to Store.friends(u.id).size, "viewedCount" to u.visitors.size,
            "hasFirstCharge" to u.hasFirstCharge, "userRole" to u.role, "inRoom" to (room != null), "roomId" to room?.id,
            "ownRoomId" to Store.roomOfOwner(u.id)?.id, "isInfoComplete" to u.infoComplete, "newUser" to !u.infoComplete,
            "isNewUser" to !u.infoComplete
        )
        if (viewer != null && viewer.id != u.id) {
            val relation = Store.relation(viewer.id, u.id)
            m["relationStatus"] = relation
            m["followed"] = relation != "UN_FOLLOW"
            m["liked"] = if (relation != "UN_FOLLOW") "1" else "0"
            m["blockByYourself"] = Store.blocked(viewer.id).contains(u.id)
            m["blockYourself"] = Store.blocked(u.id).contains(viewer.id)
        }
        return m
    }

    /** The signed-in user's own profile, with what only they see (contact, IM login, password set, new bag items). */
    fun self(u: User): MutableMap<String, Any?> {
        val m = profile(u, null)
        m += linkedMapOf(
            "phone" to u.phone, "email" to u.email, "hasPassword" to (u.password != null),
            "imLoginToken" to u.imToken, "userToken" to u.imToken, "token" to u.imToken, "accid" to "samer" + u.id,
            "goldNum" to u.gold.toString(), "diamondNum" to u.diamond.toString(), "vipValidEnd" to
                if (u.vipExpireAt > 0) time(u.vipExpireAt) else null,
            "onlyFollowingMessage" to (u.privacy["onlyFollowingMessage"] == true),
            "showGiftBoard" to if (u.privacy["showGiftBoard"] == false) 0 else 1,
            "unreadCount" to Shop.owned(u, null).count { !it.seen }
        )
        return m
    }

    fun files(list: List<StoredFile>, video: Boolean = false) = list.map {
        linkedMapOf("id" to it.id.toLong(), "imageId" to it.id, "image" to it.url, "largeImage" to it.url, "thumbnailUrl" to it.url,
            "resourcePath" to it.url, "url" to it.url, "video" to if (video) 1 else 0, "width" to 0, "height" to 0)
    }
}

fun Routes.userApi() {
    on("user/userDetailInfo") { c ->
        val u = c.user
        val self = Users.self(u)
        linkedMapOf(
            "user" to self, "userInfo" to self, "userSetting" to self, "data" to self,
            "info" to self + linkedMapOf("followingCount" to Store.following(u.id).size, "followerCount" to Store.followers(u.id).size,
                "fansCount" to Store.followers(u.id).size, "friendCount" to Store.friends(u.id).size,
                "visitorCount" to u.visitors.size),
            "wallet" to Wallets.wallet(u)
        )
    }

    // Another user's profile as the viewer sees it; a view by someone else counts as a visit.
    on("user/userInfoByScene") { c ->
        val viewer = c.user
        val u = Store.needUser(c.need("userId"))
        if (u.id != viewer.id && c.str("scene") != "im") u.visitors.add(viewer.id to System.currentTimeMillis())
        val p = Users.profile(u, viewer)
        val shown = mapOf("friends" to Store.friends(u.id).size, "following" to Store.following(u.id).size,
            "followers" to Store.followers(u.id).size, "received" to Store.giftLog.filter { it.to == u.id }.sumOf { it.value },
            "sent" to Store.giftLog.filter { it.from == u.id }.sumOf { it.value }).mapValues { it.value.toString() }
        linkedMapOf("user" to p, "userInfo" to p, "info" to p, "images" to Users.files(u.albums),
            "videos" to Users.files(u.videos, video = true), "displayNumber" to shown) + p
    }

    on("user/search") { c ->
        c.user
        val u = Store.user(c.need("userId")) ?: throw ApiError(Codes.NOT_FOUND, "user not found")
        Users.profile(u, c.userOrNull)
    }

    // Completes the profile after the first login (SelectSexActivity).
    on("user/info/improveUserInfo") { c ->
        val u = c.user
        updateProfile(u, c)
        null
    }

    on("user/info/updateUserInfo") { c ->
        updateProfile(c.user, c)
        null
    }

    on("user/uploadAlbumImage") { c ->
        val u = c.user
        u.albums.add(Uploads.file(c.need("fileId")))
        null
    }
    on("user/image/userAlbum") { c -> mapOf("images" to Users.files(c.user.albums)) }
    on("user/image/removeUserAlbum") { c ->
        c.user.albums.removeIf { it.id == c.str("imageId") }
        null
    }
    on("user/uploadVideo") { c ->
        c.user.videos.add(Uploads.file(c.need("fileId")))
        null
    }
    on("user/image/userVideo") { c -> mapOf("images" to Users.files(c.user.videos, video = true)) }
    on("user/image/removeUserVideo") { c ->
        c.user.videos.removeIf { it.id == c.str("imageId") }
        null
    }

    on("user/privacySetting/privacySettingInfo") { c -> privacy(c.user) }
    on("user/privacySetting/privacySettingUpdate") { c ->
        val u = c.user
        c.fields.filterValues { it in SWITCHES }.forEach { (k, v) -> u.privacy[k] = v in ON }
        null
    }

    on("user/setting/notifyConfig") { c ->
        val u = c.user
        val keys = listOf("notifImMessage", "notifPostLike", "notifPostReply", "notifPostSendGift", "notifSystemMessage", "notifUserFollow")
        keys.associateWith { u.notifyConfig[it] ?: true } + u.notifyConfig
    }
    on("user/setting/updateNotifyConfig") { c ->
        val u = c.user
        c.fields.filterValues { it in SWITCHES }.forEach { (k, v) -> u.notifyConfig[k] = v in ON }
        null
    }

    // Wealth (WEALTH, gold spent) or charm (CHARM, gifts received) level.
    on("user/userLevel") { c ->
        val u = c.user
        val points = if (c.str("type")?.uppercase()?.contains("CHARM") == true) u.charm else u.wealth
        val level = Users.level(points)
        val steps = Store.catalogue.levels
        val from = steps.getOrElse(level - 1) { 0L }
        val next = steps.getOrElse(level) { from }
        linkedMapOf("avatar" to u.avatar, "nickname" to u.nickname, "curLevel" to level, "nextLevel" to level + 1,
            "curLevelPoint" to points, "nextLevelNeedPoint" to (next - points).coerceAtLeast(0),
            "progress" to if (next > from) (points - from).toDouble() / (next - from) else 1.0,
            // The level table in bands of ten, as the level page lists them.
            "levelConfList" to steps.indices.chunked(10).map { band -> mapOf("id" to "${band.first() + 1}", "minLevel" to "${band.first() + 1}",
                "maxLevel" to "${band.last() + 1}", "icon" to "${BackendServer.root}/static/level-${band.first() + 1}.png") })
    }

    on("user/visitorLog") { c ->
        val u = c.user
        val latest = u.visitors.groupBy { it.first }.map { (id, visits) -> Triple(id, visits.size, visits.maxOf { it.second }) }
            .sortedByDescending { it.third }
        val (page, hasNext) = latest.page(c.int("offset"))
        mapOf("hasNext" to hasNext, "list" to page.mapNotNull { (id, count, at) ->
            Store.user(id)?.let { v -> Users.brief(v) + mapOf("count" to count, "updatedAt" to Users.time(at), "viewUserId" to id) }
        })
    }

    on("user/getUserOnlineStatusV2") { c ->
        c.need("userIdsStr").split(',').mapNotNull { Store.user(it.trim()) }.map { u ->
            val room = Store.roomWhereOnline(u.id)
            Users.brief(u) + mapOf("online" to if (Users.online(u)) 1 else 0, "inRoom" to (room != null), "roomId" to room?.id,
                "imAccount" to "samer" + u.id)
        }
    }

    on("user/data/car/info") { c ->
        val u = Store.user(c.str("userId")) ?: c.user
        val room = Store.roomWhereOnline(u.id)
        Users.brief(u) + mapOf("inRoom" to (room != null), "roomId" to room?.id, "roomCover" to room?.cover,
            "userRole" to u.role, "vipExpireDate" to if (u.vipExpireAt > 0) Users.time(u.vipExpireAt) else "")
    }

    on("user/info/complaint") { c ->
        val u = c.user
        Store.needUser(c.need("userId"))
        Store.complaints.add(mapOf("from" to u.id, "userId" to c.str("userId"), "content" to c.str("content"), "fileIds" to c.str("fileIds")))
        null
    }

    // Feedback from the settings screen: its text, how to reach the user and the images' file ids.
    on("user/feedback/submit") { c ->
        val u = c.user
        Store.complaints.add(mapOf("from" to u.id, "content" to c.need("content"), "contact" to c.str("contact"), "fileIds" to c.str("fileIds")))
        null
    }

    on("user/rankingListHiddenSwitch") { c -> c.user.rankingHidden }
    on("user/setRankingListHiddenSwitch") { c ->
        c.user.rankingHidden = c.need("rankingListHiddenSwitch")
        null
    }

    // Badges: how many unread things each part of the app has.
    on("user/badge/showBadgeWithNumber") { c ->
        val u = c.user
        val unread = Store.notices.filter { it.userId == u.id && !it.read }
        linkedMapOf("OFFICIAL_MESSAGE" to unread.count { it.tab == 0 }, "INTERACTION_MESSAGE" to unread.count { it.tab == 1 },
            "NOTICE_MESSAGE" to unread.count { it.tab == Notices.NOTICE }, "ME" to 0, "KNAPSACK" to 0, "ROOT" to unread.size)
    }
    on("user/badge/touchBadge") { c ->
        c.user
        null
    }
}

/** Values of an on/off setting. */
private val ON = setOf("true", "1", "YES", "ON")
private val SWITCHES = ON + setOf("false", "0", "NO", "OFF")

private fun updateProfile(u: User, c: Call) {
    c.str("nickname")?.let { name ->
        if (Store.users.values.any { it !== u && it.nickname == name }) throw ApiError(101039, "nickname already taken")
        u.nickname = name
    }
    c.str("gender")?.let { u.gender = it.uppercase() }
    c.str("birthDate")?.let { u.birthDate = it }
    c.str("region")?.let { u.region = it }
    c.str("intro")?.let { u.intro = it }
    c.str("avatar")?.let { u.avatar = it }
    c.str("avatarFileId")?.let { u.avatar = Uploads.file(it).url }
}

private fun privacy(u: User): Map<String, Any?> {
    val keys = listOf("showHonorWall", "showInRoom", "stealthVisit", "rankingListHidden", "onlyFollowingMessage", "showGiftBoard")
    return keys.associateWith { u.privacy[it] ?: (it == "showHonorWall" || it == "showInRoom" || it == "showGiftBoard") } + u.privacy
}
