// Stands in for the app's own REST back end, which can't be had: the seats (mics) of a voice room:
// take and leave a seat, lock, mute, invite, requests to speak, and the owner's and managers' moves.
package backend

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/** Sends a room push ("voice_room" module, [type]) to the room's IM chat room, as the back end's own account. */
fun push(room: Room, type: String, data: Any?) {
    val json = Json.gson.toJson(listOf(mapOf("top" to "voice_room", "secondly" to type, "data" to data)))
    val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(room.id, MsgAttachment { json })
    message.fromAccount = "0"
    NIMClient.getService(ChatRoomService::class.java).sendMessage(message, false)
}

/** Every seat change reaches the room as its whole seat list, then as who is on each seat ("mic_flush", seat order). */
fun pushSeats(room: Room): Any? = null.also {
    push(room, "mic_info", mapOf("micInfoList" to Rooms.seats(room)))
    push(room, "mic_flush", mapOf("micUserList" to room.seats.map { s ->
        mapOf("userId" to s.userId, "rtcUserStreamId" to s.userId?.let { "${room.id}_$it" })
    }))
}

private fun seat(room: Room, c: Call): Seat {
    val index = c.need("micNum").toIntOrNull() ?: throw ApiError(Codes.BAD_REQUEST, "bad micNum")
    return room.seats.getOrNull(index) ?: throw ApiError(Codes.BAD_REQUEST, "no such seat")
}

/** Seats the user (moving them off any other seat of the room). */
private fun sit(room: Room, u: User, seat: Seat): Map<String, Any?> {
    if (!room.online.contains(u.id)) throw ApiError(Codes.BAD_REQUEST, "enter the room first")
    if (seat.userId != null && seat.userId != u.id) throw ApiError(Codes.BAD_REQUEST, "this seat is taken")
    room.seatOf(u.id)?.userId = null
    seat.userId = u.id
    room.micRequests.remove(u.id)
    room.micInvites.remove(u.id)
    val token = Rooms.rtcToken(room, u)
    pushSeats(room)
    return mapOf("rtcTokenSegList" to listOf(token), "rtcToken" to token, "micNum" to seat.index)
}

private fun seatedUser(room: Room, c: Call): Seat =
    room.seatOf(c.need("userId")) ?: throw ApiError(Codes.BAD_REQUEST, "this user is not on a seat")

fun Routes.micApi() {
    on("voice-room/mic/upV4") { c ->
        val u = c.user
        val room = Store.needRoom(c.need("roomId"))
        val seat = seat(room, c)
        if (seat.lock == "LOCK" && room.identityOf(u.id) == "USER") throw ApiError(Codes.BAD_REQUEST, "this seat is locked")
        sit(room, u, seat)
    }
    on("voice-room/mic/down") { c ->
        val u = c.user
        val room = Store.needRoom(c.need("roomId"))
        room.seatOf(u.id)?.userId = null
        pushSeats(room)
    }
    on("voice-room/mic/switch/num") { c ->
        val u = c.user
        val room = Store.needRoom(c.need("roomId"))
        val seat = seat(room, c)
        if (seat.lock == "LOCK" && room.identityOf(u.id) == "USER") throw ApiError(Codes.BAD_REQUEST, "this seat is locked")
        sit(room, u, seat)
        null
    }

    on("voice-room/mic/lock") { c -> managed(c) { _, s -> s.lock = "LOCK" } }
    on("voice-room/mic/unLock") { c -> managed(c) { _, s -> s.lock = "UNLOCK" } }
    on("voice-room/mic/open") { c -> managed(c) { _, s -> s.status = "OPEN" } }
    on("voice-room/mic/close") { c -> managed(c) { _, s -> s.status = "CLOSE" } }

    // The owner or a manager takes a user off their seat, mutes them for a while, or puts them out of the room.
    on("voice-room/mic/downUser") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        seatedUser(room, c).userId = null
        pushSeats(room)
    }
    on("voice-room/mic/muteUser") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        val seconds = c.str("muteDuration")?.toLongOrNull() ?: 0L
        seatedUser(room, c).mutedUntil = if (seconds > 0) System.currentTimeMillis() + seconds * 1000 else Long.MAX_VALUE
        pushSeats(room)
    }
    on("voice-room/mic/unBanMuteUser") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        seatedUser(room, c).mutedUntil = 0
        pushSeats(room)
    }
    on("voice-room/mic/kickUser") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        val target = c.need("userId")
        if (target == room.ownerId) throw ApiError(Codes.BAD_REQUEST, "the owner can't be put out")
        Rooms.leave(room, target)
        pushSeats(room)
    }

    // Invitations to a seat: the owner or a manager invites; the invited user takes the seat by process.
    on("voice-room/mic/invite") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        val target = Store.needUser(c.need("userId"))
        if (!room.online.contains(target.id)) throw ApiError(Codes.BAD_REQUEST, "this user is not in the room")
        val index = seat(room, c).index
        room.micInvites[target.id] = index
        // The invitation reaches the room as its "mic_up_invite" push (the IM stand-in has no messages for one member of a
        // chat room: every room push reaches this process's one client).
        push(room, "mic_up_invite", mapOf("inviteMicNum" to index, "inviteRoomId" to room.id, "nickName" to c.user.nickname, "userId" to target.id))
        null
    }
    on("voice-room/mic/invite/process") { c ->
        val u = c.user
        val room = Store.needRoom(c.need("roomId"))
        val index = c.str("micNum")?.toIntOrNull() ?: room.micInvites[u.id] ?: throw ApiError(Codes.BAD_REQUEST, "no invitation")
        sit(room, u, room.seats.getOrNull(index) ?: throw ApiError(Codes.BAD_REQUEST, "no such seat"))
        null
    }
    // Who may be invited: members of the room not on a seat.
    on("voice-room/mic/invite/list") { c ->
        c.user
        val room = Store.needRoom(c.need("roomId"))
        val free = room.online.filter { room.seatOf(it) == null }.mapNotNull { Store.user(it) }
        val (page, hasMore) = free.page(c.int("offset"))
        mapOf("hasMore" to hasMore, "inviteNumber" to room.micInvites.size, "list" to page.map { Rooms.seatUser(room, it) })
    }

    // Requests for a seat, which the owner or a manager grants (agree) or refuses.
    on("voice-room/mic/request/up") { c ->
        val u = c.user
        val room = Store.needRoom(c.need("roomId"))
        if (!room.online.contains(u.id)) throw ApiError(Codes.BAD_REQUEST, "enter the room first")
        room.micRequests[u.id] = System.currentTimeMillis()
        null
    }
    on("voice-room/mic/request/cancel") { c ->
        Store.needRoom(c.need("roomId")).micRequests.remove(c.user.id)
        null
    }
    on("voice-room/mic/request/list") { c ->
        c.user
        val room = Store.needRoom(c.need("roomId"))
        val (page, hasMore) = room.micRequests.keys.mapNotNull { Store.user(it) }.page(c.int("offset"))
        mapOf("hasMore" to hasMore, "number" to room.micRequests.size.toString(), "requestNum" to room.micRequests.size.toString(),
            "list" to page.map { Rooms.seatUser(room, it) })
    }
    on("voice-room/mic/request/process") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        val target = Store.needUser(c.need("id"))
        if (!room.micRequests.containsKey(target.id)) throw ApiError(Codes.BAD_REQUEST, "no request from this user")
        if (c.str("process")?.lowercase() == "agree") {
            val index = c.str("micNum")?.toIntOrNull() ?: room.seats.firstOrNull { it.userId == null && it.lock != "LOCK" }?.index
                ?: throw ApiError(Codes.BAD_REQUEST, "no free seat")
            sit(room, target, room.seats.getOrNull(index) ?: throw ApiError(Codes.BAD_REQUEST, "no such seat"))
        } else {
            room.micRequests.remove(target.id)
        }
        null
    }
    on("voice-room/mic/request/list/clear") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        room.micRequests.clear()
        null
    }
}

private fun managed(c: Call, change: (Room, Seat) -> Unit): Any? {
    val room = Store.needRoom(c.need("roomId"))
    Rooms.requireManager(room, c.user)
    change(room, seat(room, c))
    return pushSeats(room)
}
