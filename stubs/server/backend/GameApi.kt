// Stands in for the app's own REST back end, which can't be had: games (the catalogue the game
// SDK loads, and game rooms: rooms in a game's mic mode, where seated players get ready, the owner
// sets the stake, and a start takes the stake from each player). A game room's game, and a web game's
// download, is a stand-in game: a zip made here at run time holding one plain page, index.html, named after the game.
package backend

object Games {
    fun byMode(mode: String?): Game? = Store.catalogue.games.firstOrNull { it.micMode == mode }

    fun byId(id: String): Game =
        (Store.catalogue.games + Store.catalogue.webGames).firstOrNull { it.id == id } ?: throw ApiError(Codes.NOT_FOUND, "no such game")

    fun item(g: Game): Map<String, Any?> = linkedMapOf(
        "id" to g.id, "gameId" to g.id, "name" to g.name, "gameName" to g.name, "channel" to g.channel, "code" to g.micMode,
        "icon" to "${BackendServer.root}/static/game-${g.id}.png", "micMode" to g.micMode)

    fun mode(g: Game): Map<String, Any?> = linkedMapOf(
        "micMode" to g.micMode, "modeName" to g.name, "thumbnail" to "${BackendServer.root}/static/game-${g.id}.png",
        "number" to Store.rooms.values.filter { it.micMode == g.micMode }.sumOf { it.online.size }.toString())

    fun roomInfo(room: Room): Map<String, Any?> {
        val g = byMode(room.micMode)
        return linkedMapOf(
            "roomId" to room.id, "gameRoomStatus" to status(room), "gameRoomStatusTimestamp" to System.currentTimeMillis(),
            "gameCost" to room.gameCost, "gameCostGear" to room.gameCostGear, "gameName" to g?.name, "gameCode" to g?.micMode,
            "gameIcon" to g?.let { "${BackendServer.root}/static/game-${it.id}.png" }, "gameVersion" to "1",
            "gameZipUrl" to g?.let { "${BackendServer.root}/games/${it.id}.zip" },
            "gameCostGearVOList" to listOf(0L, 100L, 500L).mapIndexed { i, v -> mapOf("gameCostGear" to i.toString(), "gameCost" to v.toString()) },
            "gameReadyStatusVOList" to readyList(room)
        )
    }

    /** The stand-in game of the game [id] (from "/games/<id>.zip"): a zip whose one entry, index.html, is its page. */
    fun zip(id: String): ByteArray {
        val page = H5Pages.page("/" + synchronized(Store) { byId(id) }.name, null)
        val out = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(out).use { it.putNextEntry(java.util.zip.ZipEntry("index.html")); it.write(page) }
        return out.toByteArray()
    }

    /** The gold each player pays to start the room's game. */
    fun stake(room: Room) = room.gameCost?.toLongOrNull() ?: 0L

    /** The room's game as the app reads it: OPEN while a game is played, else CLOSE. */
    fun status(room: Room) = if (room.gameState == "PLAYING") "OPEN" else "CLOSE"

    fun readyList(room: Room) = room.seats.mapNotNull { it.userId }
        .map { mapOf("userId" to it, "gameRoomReadyStatus" to if (room.readyUsers.contains(it)) "READY" else "UNREADY") }

    /** The room hears its game's play status ("game_room_status"), as it changes. */
    fun pushStatus(room: Room) = push(room, "game_room_status", mapOf("gameCode" to room.micMode, "status" to status(room)))

    fun gameRoom(c: Call): Room {
        val room = Store.needRoom(c.need("roomId"))
        if (byMode(room.micMode) == null) throw ApiError(Codes.BAD_REQUEST, "not a game room")
        return room
    }
}

fun Routes.gameApi() {
    // The room's game banner: the web games of the channels the app asks for (a JSON array).
    on("game/listV2") { c ->
        c.user
        val channels = c.str("gameChannels")?.let { com.google.gson.JsonParser.parseString(it).asJsonArray.map { e -> e.asString } }.orEmpty()
        mapOf("inSideGames" to Store.catalogue.games.map { Games.item(it) },
            "outSideGames" to Store.catalogue.webGames.filter { it.channel in channels }.map { Games.item(it) })
    }
    on("game/infoV2") { c ->
        c.user
        val g = Games.byId(c.need("gameId"))
        Games.item(g) + mapOf("url" to "${BackendServer.root}/h5/game/${g.id}.html", "downloadUrl" to "${BackendServer.root}/games/${g.id}.zip", "gameVersion" to "1",
            "gameOrientation" to 0, "designWidth" to 750, "designHeight" to 1334, "safeHeight" to 0, "appId" to 1001L,
            "appChannel" to "STAND_IN", "currencyIcon" to null)
    }
    on("game/customInfo") { c ->
        val u = c.user
        val g = Games.byId(c.need("gameId"))
        mapOf("gameId" to g.id, "channel" to (c.str("channel") ?: "STAND_IN"), "userId" to u.id, "code" to newToken("gc"),
            "url" to "${BackendServer.root}/h5/game/${g.id}.html", "downloadUrl" to null, "gameOrientation" to 0,
            "designWidth" to 750, "designHeight" to 1334)
    }
    // A one-time code the game SDK logs in with.
    on("voice-room/getGameNewCode") { c ->
        val u = c.user
        val room = Store.roomWhereOnline(u.id)
        mapOf("code" to newToken("gc"), "userId" to u.id, "roomId" to room?.id, "mgId" to Games.byMode(room?.micMode)?.id,
            "appkey" to "stand-in", "language" to "en")
    }
    on("voice-room/recommend/game/hotGamesInfo") { c -> c.user; mapOf("games" to Store.catalogue.games.map { Games.mode(it) }) }
    on("voice-room/conf/game/getAllGameRooms") { c -> c.user; mapOf("list" to Store.catalogue.games.map { Games.mode(it) }) }

    // A game room of the mode waiting for players with a free seat, or 100002 when there is none.
    on("voice-room/recommend/game/matching") { c ->
        val u = c.user
        val room = Store.rooms.values.firstOrNull { r ->
            r.micMode == c.need("micMode") && r.gameState != "PLAYING" && r.seats.any { it.userId == null } && !r.blacklist.contains(u.id)
        } ?: throw ApiError(100002, "no game room found")
        mapOf("id" to room.id, "result" to "YES")
    }
    // The user's own room, set to the game's mode (made when they have none).
    on("voice-room/conf/assignGameRoom") { c ->
        val u = c.user
        val g = Games.byMode(c.need("micMode")) ?: throw ApiError(Codes.NOT_FOUND, "no such game")
        val room = Store.roomOfOwner(u.id) ?: Room(Store.nextId(), u.id, g.micMode).also {
            it.name = u.nickname
            Store.rooms[it.id] = it
        }
        if (room.micMode != g.micMode) {
            room.micMode = g.micMode
            room.seats = (0 until g.seats).map { Seat(it) }
        }
        room.micType = "GAME"
        room.gameState = "WAITING"
        mapOf("roomId" to room.id)
    }

    on("voice-room/getGameRoomInfo") { c -> c.user; Games.roomInfo(Games.gameRoom(c)) }
    // The seats of a game room, asked for by a game screen that opens while the game runs.
    on("voice-room/game/micList") { c -> c.user; Rooms.seats(Games.gameRoom(c)) }
    on("voice-room/readyGame") { c ->
        val u = c.user
        val room = Games.gameRoom(c)
        if (room.seatOf(u.id) == null) throw ApiError(Codes.BAD_REQUEST, "take a seat first")
        val ready = c.str("gameRoomReadyStatus")?.uppercase() == "READY"
        // A player who can't pay the stake is refused at Ready (402: the app offers a top-up).
        if (ready && u.gold < Games.stake(room)) throw ApiError(Codes.NO_GOLD, "not enough gold for the stake")
        if (ready) room.readyUsers.add(u.id) else room.readyUsers.remove(u.id)
        push(room, "game_room_ready_status", mapOf("gameRoomReadyStatusVOList" to Games.readyList(room)))
        null
    }
    on("voice-room/selectGameCost") { c ->
        val room = Games.gameRoom(c)
        Rooms.requireManager(room, c.user)
        room.gameCostGear = c.str("gameCostGear")
        room.gameCost = c.str("gameCost")
        push(room, "game_room_game_cost_gear", mapOf("gameCost" to room.gameCost, "gameCostGear" to room.gameCostGear))
        null
    }
    // Starts when at least two players sit and all are ready; each pays the stake.
    on("voice-room/startGame") { c ->
        val room = Games.gameRoom(c)
        Rooms.requireManager(room, c.user)
        val players = room.seats.mapNotNull { it.userId }.mapNotNull { Store.user(it) }
        if (players.size < 2) throw ApiError(Codes.BAD_REQUEST, "not enough players")
        if (!players.all { room.readyUsers.contains(it.id) }) throw ApiError(Codes.BAD_REQUEST, "not all players are ready")
        val stake = Games.stake(room)
        players.firstOrNull { it.gold < stake }?.let { throw ApiError(Codes.NO_GOLD, "${it.nickname} has not enough gold") }
        if (stake > 0) players.forEach { Store.pay(it, "GOLD", -stake, "GAME_STAKE", room.id) }
        room.gameState = "PLAYING"
        Games.pushStatus(room)
        null
    }
    on("voice-room/enterGame") { c ->
        val u = c.user
        val room = Games.gameRoom(c)
        if (room.seatOf(u.id) == null) throw ApiError(Codes.BAD_REQUEST, "take a seat first")
        null
    }
    on("voice-room/conf/info/closeGameRoomClose") { c ->
        val room = Store.needRoom(c.str("id") ?: c.need("roomId"))
        Rooms.requireManager(room, c.user)
        room.gameState = "NONE"
        room.readyUsers.clear()
        Games.pushStatus(room)
        null
    }
}
