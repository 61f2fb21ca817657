// Stands in for the app's own REST back end, which can't be had: room PK (two camps of seats
// compete by the gifts their seats receive for a set time) and the PK rankings.
package backend

object Pks {
    const val READY = "READY"
    const val PKING = "PKING"
    const val END = "END"

    fun state(pk: Pk, now: Long = System.currentTimeMillis()): String = when {
        pk.endedAt != null || now >= pk.endAt -> END
        now < pk.startAt -> READY
        else -> PKING
    }

    /** The camp of a seat: 0 is the host's, the first half of the rest red, the second half blue, as the app draws them. */
    fun camp(room: Room, userId: String): String? {
        val seat = room.seatOf(userId) ?: return null
        val players = room.seats.size - 1
        return when {
            seat.index == 0 -> null
            seat.index <= (players + 1) / 2 -> "RED"
            else -> "BLUE"
        }
    }

    fun onGift(room: Room, pk: Pk, sender: User, receiver: User, value: Long) {
        if (state(pk) != PKING) return
        val side = when (camp(room, receiver.id)) { "BLUE" -> pk.blue; "RED" -> pk.red; else -> return }
        side[sender.id] = (side[sender.id] ?: 0) + value
        pk.charm[receiver.id] = (pk.charm[receiver.id] ?: 0) + value
        push(room, "pk_sum_value", sumValue(pk))
    }

    /** The camps' scores, as the PK info and the room's "pk_sum_value" push (the score bar) carry them. */
    fun sumValue(pk: Pk): Map<String, Any?> = mapOf("bluePkVal" to pk.blueScore(), "bluePkValStr" to pk.blueScore().toString(),
        "redPkVal" to pk.redScore(), "redPkValStr" to pk.redScore().toString())

    fun ranked(side: Map<String, Long>, limit: Int = 100): List<Map<String, Any?>> =
        side.entries.sortedByDescending { it.value }.take(limit).mapNotNull { (id, v) ->
            Store.user(id)?.let { u -> Users.brief(u) + mapOf("value" to v.toString(), "mysticState" to "NO", "vipIconList" to emptyList<String>(),
                "medalIconList" to emptyList<String>()) }
        }

    /** The winning camp (BLUE or RED) or DRAW, as the app's PK result dialog and record rows read it. */
    fun result(pk: Pk): String = when {
        pk.blueScore() > pk.redScore() -> "BLUE"
        pk.redScore() > pk.blueScore() -> "RED"
        else -> "DRAW"
    }

    fun info(room: Room, pk: Pk): Map<String, Any?> {
        val now = System.currentTimeMillis()
        val charmMvp = pk.charm.maxByOrNull { it.value }
        val devoteMvp = pk.senders().maxByOrNull { it.value }
        return linkedMapOf(
            "pkState" to state(pk, now), "totalPkTimeMill" to pk.durationSeconds * 1000,
            "remainingTimeMill" to (pk.endAt - maxOf(now, pk.startAt)).coerceAtLeast(0),
            "pkSumValue" to sumValue(pk),
            "blueDevoteRankList" to ranked(pk.blue, 3), "redDevoteRankList" to ranked(pk.red, 3),
            "charmMvpUser" to charmMvp?.let { Store.user(it.key) }?.let { Users.brief(it) + mapOf("value" to charmMvp.value.toString()) },
            "devoteMvpUser" to devoteMvp?.let { Store.user(it.key) }?.let { Users.brief(it) + mapOf("value" to devoteMvp.value.toString()) },
            "roomId" to room.id
        )
    }

    /** Closes a PK whose time ran out, keeping it in the room's record; the room hears its end and its result. */
    fun settle(room: Room) {
        val pk = room.pk ?: return
        if (state(pk) == END && pk.endedAt == null) {
            pk.endedAt = pk.endAt
            room.pkRecords.add(0, pk)
            pushState(room, pk)
            pushTip(room, "PK_MODEL_STATE_CLOSE")
            push(room, "pk_result", outcome(pk))
        }
    }

    /** The room's "pk_state" push, on which the app asks for the PK's state. */
    fun pushState(room: Room, pk: Pk) =
        push(room, "pk_state", mapOf("pkState" to state(pk), "time" to System.currentTimeMillis(), "pkId" to pk.id, "roomId" to room.id))

    /** The room's system tip of a PK's start or end ("voice_room_system_tips"), a row of its chat list. */
    fun pushTip(room: Room, type: String) = push(room, "voice_room_system_tips", mapOf("type" to type))

    /** What the PK result dialog reads: the winning camp, the seat that got most, the top senders. */
    fun outcome(pk: Pk): Map<String, Any?> {
        val charm = pk.charm.maxByOrNull { it.value }
        return mapOf("pkResState" to if (state(pk) == END) result(pk) else PKING,
            "charmUser" to charm?.let { Store.user(it.key) }?.let { Users.brief(it) + mapOf("value" to charm.value.toString()) },
            "devoteRankList" to ranked(pk.senders(), 3))
    }

    private val clock = java.util.Timer("pk-clock", true)

    /**
     * As the back end's clock runs: the room hears the PK start after its delay, and it is settled when its time is up
     * (while it is still the room's PK, in this store).
     */
    fun schedule(room: Room, pk: Pk) {
        fun at(time: Long, action: () -> Unit) = clock.schedule(kotlin.concurrent.timerTask {
            synchronized(Store) { if (Store.rooms[room.id] === room && room.pk === pk) action() }
        }, java.util.Date(time))
        at(pk.startAt) { pushState(room, pk); pushTip(room, "PK_MODEL_STATE_START") }
        at(pk.endAt) { settle(room) }
    }
}

fun Routes.pkApi() {
    on("voice-room/pk/pkDuration") { c ->
        c.user
        Store.catalogue.pkDurations.mapIndexed { i, s -> mapOf("key" to s.toString(), "value" to "${s / 60}", "isChoose" to (i == 0)) }
    }

    // PK mode of the room on (OPEN) or off (CLOSE).
    on("voice-room/pk/updatePkModelState") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        room.pkState = c.need("state")
        if (room.pkState.uppercase() in setOf("CLOSE", "OFF", "NO")) room.pk = null
        null
    }

    on("voice-room/pk/startRoomPK") { c ->
        val room = Store.needRoom(c.need("roomId"))
        Rooms.requireManager(room, c.user)
        room.pk?.let { if (Pks.state(it) != Pks.END) throw ApiError(Codes.BAD_REQUEST, "a PK is on already") }
        Pks.settle(room)
        val seconds = c.str("duration")?.filter { it.isDigit() }?.toLongOrNull() ?: Store.catalogue.pkDurations.first()
        val pk = Pk(Store.nextId(), room.id, seconds, System.currentTimeMillis() + c.int("startDelayDuration") * 1000L)
        room.pk = pk
        Pks.pushState(room, pk)
        Pks.schedule(room, pk)
        null
    }

    on("voice-room/pk/roomPkState") { c ->
        c.user
        val room = Store.needRoom(c.need("roomId"))
        Pks.settle(room)
        val pk = room.pk
        mapOf("pkState" to (pk?.let { Pks.state(it) } ?: Pks.READY), "pkEndTimestamp" to pk?.endAt?.toString())
    }

    on("voice-room/pk/roomPkResult") { c ->
        c.user
        val room = Store.needRoom(c.need("roomId"))
        Pks.settle(room)
        val pk = room.pk ?: room.pkRecords.firstOrNull() ?: throw ApiError(Codes.NOT_FOUND, "no PK in this room")
        Pks.outcome(pk)
    }

    on("voice-room/pk/devoteRankList") { c ->
        c.user
        val room = Store.needRoom(c.need("roomId"))
        val pk = room.pk ?: room.pkRecords.firstOrNull() ?: return@on emptyList<Any>()
        val side = when (c.str("camp")?.uppercase()) { "BLUE" -> pk.blue; "RED" -> pk.red; else -> pk.senders() }
        Pks.ranked(side, c.int("limit", 100))
    }

    on("voice-room/pk/roomPkRecordList") { c ->
        c.user
        val room = Store.needRoom(c.need("roomId"))
        Pks.settle(room)
        val (page, hasNext) = room.pkRecords.page(c.int("offset"))
        mapOf("hasNext" to hasNext, "roomPkRecordVOList" to page.map { pk ->
            mapOf("id" to pk.id.toInt(), "roomId" to room.id.toInt(), "startTime" to Users.time(pk.startAt), "endTime" to Users.time(pk.endAt),
                "pkDuration" to pk.durationSeconds.toInt(), "pkResState" to Pks.result(pk), "winner" to Pks.result(pk).removeSuffix("_WIN"),
                "bluePkValue" to pk.blueScore().toString(), "redPkValue" to pk.redScore().toString(),
                "devoteRankList" to Pks.ranked(pk.senders(), 3))
        })
    }

    // PK rankings: users by the PK value they sent (CHARM: received), over the PKs of all rooms in the period.
    on("ranking/getPkOverallRankingList") { c ->
        val u = c.user
        val totals = pkTotals(c.str("pkRankingListType"), c.str("pkRankingListStatisticType"))
        val list = totals.entries.sortedByDescending { it.value }.mapIndexedNotNull { i, (id, v) ->
            Store.user(id)?.let { mapOf("userId" to id, "name" to it.nickname, "avatar" to it.avatar, "integralValue" to v.toString(),
                "rankIndex" to (i + 1).toString(), "rankingType" to c.str("pkRankingListType")) }
        }
        val mine = list.firstOrNull { it["userId"] == u.id }
        mapOf("list" to list, "user" to (mine ?: mapOf("userId" to u.id, "name" to u.nickname, "avatar" to u.avatar,
            "integralValue" to "0", "rankIndex" to "-")))
    }
    on("ranking/getPrePkWeekRankingData") { c ->
        c.user
        val top = pkTotals(c.str("rankingType"), "WEEK").maxByOrNull { it.value } ?: return@on null
        Store.user(top.key)?.let { mapOf("userId" to it.id, "nickname" to it.nickname, "avatar" to it.avatar,
            "integralValue" to top.value.toString(), "rankIndex" to "1", "rankingType" to c.str("rankingType")) }
    }
    on("ranking/getTodayPkRankingData") { c ->
        c.user
        fun top(type: String) = pkTotals(type, "DAY").maxByOrNull { it.value }?.let { Store.user(it.key) }
        mapOf("wealthRankFirstAvatar" to top("WEALTH")?.avatar, "charmRankFirstAvatar" to top("CHARM")?.avatar)
    }
    // Rewards for PK rankings the operator set up: none here.
    on("ranking/getPkRewardConfigInfo") { c -> c.user; emptyList<Any>() }
}

private fun pkTotals(type: String? = null, statisticType: String? = null): Map<String, Long> {
    val totals = LinkedHashMap<String, Long>()
    for (room in Store.rooms.values) {
        val all = room.pkRecords + listOfNotNull(room.pk?.takeIf { it.endedAt == null })
        for (pk in all.filter { it.startAt >= Ranks.since(statisticType) }) {
            for ((id, v) in if (type?.uppercase() == "CHARM") pk.charm else pk.senders()) totals[id] = (totals[id] ?: 0) + v
        }
    }
    return totals
}
