// Stands in for the app's own REST back end, which can't be had: voice rooms (create, lists,
// enter/leave, settings, managers, blacklist, members). Seats are in MicApi.kt.
package backend

object Rooms {
    fun seatUser(room: Room, u: User): MutableMap<String, Any?> = Users.brief(u).apply {
        this["identity"] = room.identityOf(u.id)
        this["recvNum"] = (room.charm[u.id] ?: 0L).toString()
        this["rtcUserId"] = u.id
        this["rtcUserStreamId"] = "${room.id}_${u.id}"
    }

    fun seats(room: Room): List<Map<String, Any?>> = room.seats.map { s ->
        linkedMapOf("lock" to s.lock, "status" to s.status, "micSeatPosition" to s.index, "micNum" to s.index,
            "lockStatus" to if (s.lock == "LOCK") "YES" else "NO", "gameMic" to "NO",
            "muted" to (s.mutedUntil > System.currentTimeMillis()),
            "user" to s.userId?.let { Store.user(it) }?.let { seatUser(room, it) })
    }

    fun rtcToken(room: Room, u: User?): String = "rtc-${room.id}-${u?.id ?: "guest"}-" + newToken("").take(8)

    /** The whole room as the viewer sees it (RoomInfoBean). */
    fun info(room: Room, viewer: User?): MutableMap<String, Any?> {
        val owner = Store.user(room.ownerId)
        val token = rtcToken(room, viewer)
        val onlineUsers = room.online.mapNotNull { Store.user(it) }
        val (rank, value) = Ranks.roomToday(room.id)
        return linkedMapOf(
            "roomId" to room.id, "id" to room.id, "roomName" to room.name, "name" to room.name, "roomCuteId" to room.id,
            "cover" to room.cover, "bgUrl" to room.bgUrl, "bgType" to if (room.isCustomizedBg) "CUSTOMIZED" else "NORMAL",
            "bgId" to room.bgId, "greeting" to room.greeting, "roomAnnouncement" to room.announcement,
            "announcement" to room.announcement, "sysAnnouncement" to null, "identity" to room.identityOf(viewer?.id),
            "followStatus" to if (viewer != null && room.followers.contains(viewer.id)) "FOLLOW" else "UN_FOLLOW",
            "micMode" to room.micMode, "micType" to room.micType, "micInfoList" to seats(room),
            "onlineNum" to room.online.size.toString(), "onlineUserAvatarList" to onlineUsers.mapNotNull { it.avatar },
            "owner" to owner?.let { seatUser(room, it) }, "head" to owner?.head, "region" to owner?.region,
            "passwordStatus" to if (room.password != null) "YES" else "NO",
            "rtcToken" to token, "rtcTokenSegList" to listOf(token), "rtcRoomId" to room.id, "rtcUserId" to viewer?.id,
            "rtcMixStreamId" to "${room.id}_mix", "rtcUserStreamId" to "${room.id}_${viewer?.id}",
            "imChatRoomId" to room.id, "allChannelImChatRoomId" to "all",
            "timestamp" to System.currentTimeMillis(), "playMusicStatus" to room.musicStatus,
            "roomCharmStatus" to room.charmStatus, "rank" to rank, "goldValue" to value.toString(),
            "roomPkInfo" to room.pk?.let { Pks.info(room, it) }, "tagId" to room.tagId,
            "levelPicList" to emptyList<String>(), "roomCpGroupList" to emptyList<Any>()
        )
    }

    /** A room in the home lists (RecommendRoomVO, RoomItem). */
    fun item(room: Room): MutableMap<String, Any?> {
        val owner = Store.user(room.ownerId)
        return linkedMapOf(
            "id" to room.id, "roomId" to room.id, "name" to room.name, "roomName" to room.name, "cover" to room.cover,
            "announcement" to room.announcement, "desc" to room.announcement, "greeting" to room.greeting,
            "hotVal" to room.online.size.toString(), "onlineNum" to room.online.size.toString(),
            "onlineUserAvatar" to room.online.mapNotNull { Store.user(it)?.avatar },
            "nickname" to owner?.nickname, "userAvatar" to owner?.avatar, "userId" to room.ownerId, "region" to owner?.region,
            "vipLevel" to (owner?.vipLevel ?: 0).toString(), "status" to if (room.password != null) "LOCK" else "OPEN",
            "pwd" to room.password?.let { "YES" },
            "tabName" to Store.catalogue.roomTags.firstOrNull { it.first == room.tagId }?.second, "tabId" to room.tagId,
            "micType" to room.micType, "micModel" to room.micMode, "micMode" to room.micMode,
            "pkState" to (room.pk?.let { Pks.state(it) } ?: "NONE"),
            "medalList" to emptyList<String>(), "bgUrl" to room.bgUrl, "bgId" to room.bgId,
            "createTime" to Users.time(room.createdAt), "neteaseRoomId" to room.id, "gender" to owner?.gender
        )
    }

    fun settings(room: Room): Map<String, Any?> = linkedMapOf(
        "id" to room.id, "name" to room.name, "announcement" to room.announcement, "greeting" to room.greeting,
        "cover" to room.cover, "coverId" to room.coverFileId, "imageUrl" to room.bgUrl, "bgId" to room.bgId,
        "isCustomizedBg" to room.isCustomizedBg, "micMode" to room.micMode, "micType" to room.micType,
        "micModeName" to room.micMode, "tabId" to room.tagId, "desc" to room.announcement,
        "passwordStatus" to if (room.password != null) "YES" else "NO"
    )

    fun requireManager(room: Room, u: User) {
        if (room.identityOf(u.id) == "USER") throw ApiError(Codes.BAD_REQUEST, "only the owner or a manager can do this")
    }

    /** The room hears [u] enter or leave ("enter_room", "quit_room"): who, and its count and avatars now. */
    private fun pushPresence(room: Room, u: User, type: String) = push(room, type, Users.brief(u).apply {
        this["nick"] = u.nickname
        this["onlineNum"] = room.online.size.toString()
        this["onlineUser"] = room.online.mapNotNull { Store.user(it)?.avatar }
    })

    /** Takes the user out of the room: off the seat, the member list and their mic requests. */
    fun leave(room: Room, userId: String) {
        val present = room.online.remove(userId)
        room.seatOf(userId)?.let { it.userId = null; pushSeats(room) }
        room.micRequests.remove(userId)
        room.micInvites.remove(userId)
        if (present) Store.user(userId)?.let { pushPresence(room, it, "quit_room") }
    }

    /** Puts the user into the room (leaving any other); fails when blacklisted. */
    fun enter(room: Room, u: User) {
        if (room.blacklist.contains(u.id)) throw ApiError(Codes.BAD_REQUEST, "you are blocked from this room")
        Store.rooms.values.filter { it !== room && it.online.contains(u.id) }.forEach { leave(it, u.id) }
        if (room.online.add(u.id)) pushPresence(room, u, "enter_room")
        val history = Store.enterHistory.getOrPut(u.id) { ArrayList() }
        history.remove(room.id)
        history.add(0, room.id)
    }

    /** The room named by roomIdEncrypt: the app passes the room id through its parameter encryption. */
    fun fromEncrypted(c: Call): Room {
        val value = c.str("roomIdEncrypt") ?: c.str("roomId") ?: throw ApiError(Codes.BAD_REQUEST, "roomIdEncrypt is required")
        Store.rooms[value]?.let { return it }
        val decoded = try { String(java.util.Base64.getDecoder().decode(value)) } catch (e: Exception) { "" }
        return Store.needRoom(Store.rooms.keys.firstOrNull { it == decoded || value.contains(it) } ?: value)
    }
}

fun Routes.roomApi() {
    on("voice-room/create") { c ->
        val u = c.user
        Store.roomOfOwner(u.id)?.let { return@on mapOf("roomId" to it.id, "isToast" to "YES", "status" to "NO", "message" to "you already have a room") }
        val mode = c.str("micMode") ?: Store.catalogue.micModes.values.first().first().first
        val room = Room(Store.nextId(), u.id, mode)
        room.name = c.str("name") ?: u.nickname
        room.tagId = c.str("tagId")
        room.micType = Store.catalogue.micModes.entries.firstOrNull { e -> e.value.any { it.first == mode } }?.key ?: "NORMAL"
        room.seats = (0 until (Store.catalogue.micModes.values.flatten().firstOrNull { it.first == mode }?.second
            ?: Room.seatCount(mode))).map { Seat(it) }
        c.str("coverFileId")?.let { cover ->
            room.coverFileId = cover
            room.cover = if (cover.startsWith("http")) cover else Uploads.file(cover).url
        }
        c.str("bgId")?.let { bg -> setBackground(room, bg, c.bool("isCustomizedBg")) }
        Store.rooms[room.id] = room
        mapOf("roomId" to room.id, "id" to room.id, "isToast" to "NO", "status" to "YES", "message" to "room created", "token" to c.token)
    }

    on("voice-room/my") { c -> listOfNotNull(Store.roomOfOwner(c.user.id)).map { Rooms.item(it) } }
    on("voice-room/enter/history") { c ->
        (Store.enterHistory[c.user.id] ?: emptyList<String>()).mapNotNull { Store.rooms[it] }.map { Rooms.item(it) }
    }

    // The user's own room, or 100002 when they have none (checkMyVoiceRoom).
    on("voice-room/debut") { c ->
        val u = c.user
        val room = Store.roomOfOwner(u.id) ?: throw ApiError(100002, "you have no room yet")
        Rooms.info(room, u)
    }

    // The room a user owns, or 100051 when they have none.
    on("voice-room/queryUserRoom") { c ->
        c.user
        val owner = Store.needUser(c.need("userId"))
        val room = Store.roomOfOwner(owner.id) ?: throw ApiError(Codes.NO_ROOM, "this user has no room")
        mapOf("roomId" to room.id, "name" to room.name)
    }

    on("voice-room/follow") { c ->
        val u = c.user
        val room = Store.needRoom(c.need("roomId"))
        if (c.str("followStatus") == "UN_FOLLOW") room.followers.remove(u.id) else room.followers.add(u.id)
        null
    }
    on("voice-room/follow/list") { c ->
        val u = c.user
        val (page, hasNext) = Store.rooms.values.filter { it.followers.contains(u.id) }.page(c.int("offset"))
        val items = page.map { Rooms.item(it) }
        mapOf("hasNext" to hasNext, "followRoomList" to items, "list" to items)
    }

    // Rooms with people in them first, then the newest; region filters by the owner's region.
    on("voice-room/recommend/recommendListV2") { c ->
        c.user
        val region = c.str("region")
        val rooms = Store.rooms.values.filter { region == null || Store.user(it.ownerId)?.region == region }
            .sortedWith(compareByDescending<Room> { it.online.size }.thenByDescending { it.createdAt })
        val (page, hasNext) = rooms.page(c.int("offset"))
        mapOf("hasNext" to hasNext, "recommendRoomVOList" to page.map { Rooms.item(it) })
    }

    // By room id or owner id (the search box takes either).
    on("voice-room/search/room") { c ->
        c.user
        val key = c.need("userId")
        val room = Store.rooms[key] ?: Store.user(key)?.let { Store.roomOfOwner(it.id) }
            ?: throw ApiError(Codes.NOT_FOUND, "room not found")
        Rooms.item(room)
    }

    on("voice-room/tags") { _ -> Store.catalogue.roomTags.map { mapOf("id" to it.first, "tagName" to it.second) } }

    on("voice-room/micMode/micModeType") { _ ->
        Store.catalogue.micModes.map { (type, modes) ->
            mapOf("type" to type, "typeName" to type, "isCustomize" to false, "micModeList" to modes.mapIndexed { i, (mode, num) ->
                mapOf("id" to mode, "mode" to mode, "modeName" to mode, "num" to num.toString(),
                    "defaultStatus" to if (i == 0) "YES" else "NO")
            })
        }
    }

    // Entering needs the password of a locked room (100001 asks the app for it).
    on("voice-room/check/enter") { c ->
        val u = c.user
        val room = Store.needRoom(c.need("roomId"))
        if (room.blacklist.contains(u.id)) throw ApiError(Codes.BAD_REQUEST, "you are blocked from this room")
        if (room.password != null && room.ownerId != u.id && room.password != c.str("password")) {
            throw ApiError(Codes.ROOM_PASSWORD, "this room needs a password")
        }
        null
    }

    on("voice-room/enterV2") { c ->
        val u = c.user
        val room = Rooms.fromEncrypted(c)
        Rooms.enter(room, u)
        Rooms.info(room, u)
    }
    on("voice-room/enterRoomByReconnectV2") { c ->
        val u = c.user
        val room = Rooms.fromEncrypted(c)
        Rooms.enter(room, u)
        Rooms.info(room, u)
    }
    on("voice-room/quit") { c ->
        val u = c.user
        Store.rooms[c.str("roomId")]?.let { Rooms.leave(it, u.id) } ?: Store.roomWhereOnline(u.id)?.let { Rooms.leave(it, u.id) }
        null
    }
    on("voice-room/rtc/refresh/tokenV3") { c ->
        val u = c.user
        val room = Rooms.fromEncrypted(c)
        val token = Rooms.rtcToken(room, u)
        mapOf("rtcToken" to token, "rtcTokenSegList" to listOf(token))
    }

    on("voice-room/conf/info/get") { c -> Rooms.settings(Store.needRoom(c.need("roomId"))) }
    on("voice-room/conf/info/update") { c ->
        val u = c.user
        val room = Store.needRoom(c.str("id") ?: c.need("roomId"))
        Rooms.requireManager(room, u)
        c.str("name")?.let { room.name = it }
        c.str("announcement")?.let { room.announcement = it }
        c.str("greeting")?.let { room.greeting = it }
        c.str("tabId")?.let { room.tagId = it }
        c.str("coverId")?.let { room.coverFileId = it; room.cover = if (it.startsWith("http")) it else Uploads.file(it).url }
        c.str("cover")?.takeIf { it.startsWith("http") }?.let { room.cover = it }
        c.str("bgId")?.let { setBackground(room, it, c.bool("isCustomizedBg")) }
        c.str("micMode")?.let { mode ->
            if (mode != room.micMode) {
                room.micMode = mode
                val count = Store.catalogue.micModes.values.flatten().firstOrNull { it.first == mode }?.second ?: Room.seatCount(mode)
                val old = room.seats
                room.seats = (0 until count).map { i -> Seat(i).also { s -> old.getOrNull(i)?.let { o -> s.userId = o.userId; s.lock = o.lock } } }
                room.micType = Store.catalogue.micModes.entries.firstOrNull { e -> e.value.any { it.first == mode } }?.key ?: room.micType
            }
        }
        push(room, "update_room", mapOf("roomInfo" to Rooms.settings(room) + ("bgType" to if (room.isCustomizedBg) "CUSTOMIZED" else "NORMAL")))
        null
    }

    on("voiceroom/voiceRoomBackground/listV2") { c ->
        val u = c.user
        val room = c.str("roomId")?.let { Store.rooms[it] }
        fun bg(m: Map<String, String?>, customized: Boolean) = linkedMapOf(
            "id" to m["id"], "name" to m["name"], "imageUrl" to m["imageUrl"], "thumbnailUrl" to m["imageUrl"],
            "type" to if (customized) "CUSTOMIZED" else "NORMAL", "resourceType" to "IMAGE", "customized" to customized,
            "status" to "APPROVED", "inUse" to if (room?.bgId == m["id"]) "YES" else "NO", "isCheckout" to (room?.bgId == m["id"]),
            "isDefault" to (!customized && m == Store.catalogue.backgrounds.firstOrNull()))
        val custom = Store.customBackgrounds.filter { it["ownerId"] == u.id }
        mapOf("hasMore" to false, "tabList" to listOf(
            mapOf("tabName" to "ALL", "customized" to false, "allowUpload" to false, "isCheckout" to true,
                "list" to Store.catalogue.backgrounds.map { bg(it, false) }),
            mapOf("tabName" to "CUSTOMIZED", "customized" to true, "allowUpload" to true, "isCheckout" to false,
                "list" to custom.map { bg(it, true) })
        ))
    }
    on("voiceroom/voiceRoomBackground/getCustomizedBgConfig") { c ->
        val u = c.user
        val left = CUSTOM_BG_LIMIT - Store.customBackgrounds.count { it["ownerId"] == u.id }
        // The app reads validDays as how many custom backgrounds a user may keep.
        mapOf("open" to (left > 0), "countLimit" to left.toString(), "costGoldNum" to 0L, "coinCost" to "0", "validDays" to CUSTOM_BG_LIMIT)
    }
    on("voiceroom/voiceRoomBackground/uploadCustomizedBg") { c ->
        val u = c.user
        if (Store.customBackgrounds.count { it["ownerId"] == u.id } >= CUSTOM_BG_LIMIT) throw ApiError(Codes.BAD_REQUEST, "no more custom backgrounds")
        val file = Uploads.file(c.need("fileId"))
        val bg = mapOf("id" to Store.nextId(), "name" to (c.str("name") ?: file.name), "imageUrl" to file.url, "ownerId" to u.id)
        Store.customBackgrounds.add(bg)
        mapOf("id" to bg["id"], "name" to bg["name"], "imageUrl" to file.url, "thumbnailUrl" to file.url, "resourceType" to "IMAGE",
            "type" to "CUSTOMIZED", "status" to "PASS", "inUse" to "NO", "customized" to true)
    }

    on("voice-room/conf/password/set") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        room.password = c.need("password")
        push(room, "update_room", mapOf("roomInfo" to Rooms.settings(room)))
        null
    }
    on("voice-room/conf/password/clear") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        room.password = null
        push(room, "update_room", mapOf("roomInfo" to Rooms.settings(room)))
        null
    }

    on("voice-room/conf/manager/add") { c ->
        val room = Store.needRoom(c.need("roomId"))
        if (room.ownerId != c.user.id) throw ApiError(Codes.BAD_REQUEST, "only the owner can do this")
        val target = Store.needUser(c.need("userId"))
        if (room.managers.add(target.id)) room.managerSince[target.id] = System.currentTimeMillis()
        null
    }
    on("voice-room/conf/manager/del") { c ->
        val room = Store.needRoom(c.need("roomId"))
        if (room.ownerId != c.user.id) throw ApiError(Codes.BAD_REQUEST, "only the owner can do this")
        room.managers.remove(c.need("userId"))
        null
    }
    on("voice-room/conf/user/list") { c ->
        val u = c.user
        val room = Store.needRoom(c.need("roomId"))
        val identity = c.str("identity") ?: "MANAGER"
        val ids = when (identity) {
            "OWNER" -> listOf(room.ownerId)
            "USER" -> room.online.filter { room.identityOf(it) == "USER" }
            else -> room.managers.toList()
        }
        val (page, hasMore) = ids.mapNotNull { Store.user(it) }.page(c.int("offset"))
        // manager: the viewer may make them an admin (the member list hides "Set admin" when false).
        mapOf("hasMore" to hasMore, "maxNum" to 10, "list" to page.map {
            Users.brief(it) + mapOf("manager" to (u.id == room.ownerId), "identity" to room.identityOf(it.id),
                "managerTime" to room.managerSince[it.id]?.let { t -> Users.time(t) })
        })
    }

    on("voice-room/conf/blacklist") { c ->
        c.user
        val room = Store.needRoom(c.need("roomId"))
        val ids = room.blacklist.filter { c.str("userId") == null || it == c.str("userId") }
        val (page, hasMore) = ids.mapNotNull { Store.user(it) }.page(c.int("offset"))
        mapOf("hasMore" to hasMore, "list" to page.map { Users.brief(it) + mapOf("blackTime" to room.blacklistSince[it.id]?.let { t -> Users.time(t) }) })
    }
    on("voice-room/conf/blacklist/add") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        val target = Store.needUser(c.need("userId"))
        if (target.id == room.ownerId) throw ApiError(Codes.BAD_REQUEST, "the owner can't be blocked")
        if (room.blacklist.add(target.id)) room.blacklistSince[target.id] = System.currentTimeMillis()
        Rooms.leave(room, target.id)
        null
    }
    on("voice-room/conf/blacklist/del") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        room.blacklist.remove(c.need("userId"))
        null
    }

    // Members of the room the user is in.
    on("voice-room/user/online/list") { c ->
        val u = c.user
        val room = Store.roomWhereOnline(u.id) ?: return@on emptyList<Any>()
        val members = room.online.mapNotNull { Store.user(it) }
            .sortedBy { when (room.identityOf(it.id)) { "OWNER" -> 0; "MANAGER" -> 1; else -> 2 } }
        members.page(c.int("offset")).first.map { m ->
            Rooms.seatUser(room, m) + mapOf("isOwner" to (m.id == room.ownerId), "isManager" to room.managers.contains(m.id))
        }
    }

    on("voice-room/user/online/personality/Card") { c ->
        val viewer = c.user
        val u = Store.needUser(c.need("userId"))
        val room = c.str("roomId")?.let { Store.rooms[it] }
        val seat = room?.seatOf(u.id)
        Users.profile(u, viewer) + mapOf(
            "identity" to room?.identityOf(u.id), "roomId" to room?.id, "isOnMic" to (seat != null),
            "muteStatus" to if ((seat?.mutedUntil ?: 0) > System.currentTimeMillis()) "YES" else "NO",
            "blackStatus" to if (room?.blacklist?.contains(u.id) == true) "YES" else "NO",
            "followed" to Store.following(viewer.id).contains(u.id),
            "showGiftBoard" to if (u.privacy["showGiftBoard"] == false) "NO" else "YES", "cpStateInfo" to Cps.state(u)
        )
    }

    on("voice-room/report/submit") { c ->
        val u = c.user
        val what = c.str("roomId")?.let { "room $it" } ?: c.str("userId")?.let { "user $it" } ?: throw ApiError(Codes.BAD_REQUEST, "nothing to report")
        Store.complaints.add(mapOf("from" to u.id, "about" to what, "reason" to c.str("reason")))
        null
    }

    // The room rules pop up the first time a user enters (or opens the settings of) a room.
    on("voice-room/conf/popupRoomAgreement") { c ->
        val u = c.user
        val key = "${u.id}>${c.need("roomId")}>${c.str("type")}"
        mapOf("result" to if (Store.agreementsShown.add(key)) "YES" else "NO")
    }

    // The bag's kinds holding items not yet tapped; a tapped item (businessId) is no longer new.
    on("voice-room/badge/showBadge") { c -> Shop.owned(c.user, null).filter { !it.seen }.map { it.item.type }.distinct() }
    on("voice-room/badge/touchBadge") { c -> Shop.owned(c.user, null).filter { it.id == c.str("businessId") }.forEach { it.seen = true }; null }

    on("voice-room/music/startPlayMusic") { c ->
        val room = Store.needRoom(c.need("roomId")); c.user
        room.musicStatus = "PLAY"
        null
    }
    on("voice-room/music/stopPlayMusic") { c ->
        val room = Store.needRoom(c.need("roomId")); c.user
        room.musicStatus = "STOP"
        null
    }

    on("voice-room/conf/updateCharmStatus") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        room.charmStatus = c.need("roomCharmStatus")
        null
    }
    on("voice-room/conf/clear/room-charm") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        room.charm.clear()
        null
    }
    on("voice-room/conf/clear/user/charm") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        room.charm.remove(c.need("userId"))
        null
    }

    // Rooms run by gold agents (sellers of gold): none are set up here.
    on("voice-room/gold/agent/room") { c -> c.user; emptyList<Any>() }
}

/** Custom backgrounds a user may upload. */
private const val CUSTOM_BG_LIMIT = 10

private fun setBackground(room: Room, bgId: String, customized: Boolean) {
    val bg = (Store.catalogue.backgrounds + Store.customBackgrounds).firstOrNull { it["id"] == bgId }
        ?: throw ApiError(Codes.NOT_FOUND, "background not found")
    room.bgId = bgId
    room.bgUrl = bg["imageUrl"]
    room.isCustomizedBg = customized || Store.customBackgrounds.contains(bg)
}
