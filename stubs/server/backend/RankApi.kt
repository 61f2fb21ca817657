// Stands in for the app's own REST back end, which can't be had: rankings of users (wealth: gold
// sent in gifts; charm: gift value received) and rooms (gift value sent in them), by day, week,
// month or all time, from the gifts sent through this server.
package backend

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

object Ranks {
    /** Start of the period a statistic type names (DAY, WEEK, MONTH; anything else is all time). */
    fun since(type: String?): Long {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone)
        val t = type?.uppercase() ?: ""
        val start = when {
            t.contains("DAY") || t.contains("DAILY") -> today
            t.contains("WEEK") -> today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            t.contains("MONTH") -> today.withDayOfMonth(1)
            else -> return 0
        }
        return start.atStartOfDay(zone).toInstant().toEpochMilli()
    }

    fun gifts(type: String?, roomId: String? = null) =
        Store.giftLog.filter { it.at >= since(type) && (roomId == null || it.roomId == roomId) }

    /** User id -> value, highest first: CHARM counts what users received, anything else what they sent. */
    fun users(rankingType: String?, statisticType: String?, roomId: String? = null): List<Pair<String, Long>> {
        val charm = rankingType?.uppercase()?.contains("CHARM") == true
        return gifts(statisticType, roomId).groupBy { if (charm) it.to else it.from }
            .map { (id, list) -> id to list.sumOf { it.value } }.sortedByDescending { it.second }
    }

    fun entry(id: String, value: Long, rank: Int): Map<String, Any?>? = Store.user(id)?.let { u ->
        Users.brief(u) + mapOf("rankIndex" to rank, "gold" to value.toString(), "goldValue" to value.toString(),
            "diamond" to value.toString(), "diamondValue" to value.toString(), "giftValue" to value.toString(),
            "userStatus" to if (Users.online(u)) "ONLINE" else "OFFLINE")
    }

    fun rooms(statisticType: String?): List<Pair<String, Long>> =
        gifts(statisticType).filter { it.roomId != null }.groupBy { it.roomId!! }
            .map { (id, list) -> id to list.sumOf { it.value } }.sortedByDescending { it.second }

    /** A room's place in the day's room ranking (null when it took no gift today) and its value there. */
    fun roomToday(roomId: String): Pair<Int?, Long> {
        val day = rooms("DAY")
        val place = day.indexOfFirst { it.first == roomId }
        return (place + 1).takeIf { it > 0 } to (day.getOrNull(place)?.second ?: 0)
    }
}

fun Routes.rankApi() {
    on("user/getUserOverallRankingList") { c ->
        val u = c.user
        val ranked = Ranks.users(c.str("rankingListType"), c.str("rankingListStatisticType"))
            .filter { Store.user(it.first)?.rankingHidden != "ON" }
        val list = ranked.mapIndexedNotNull { i, (id, v) -> Ranks.entry(id, v, i + 1) }
        val mine = ranked.indexOfFirst { it.first == u.id }
        mapOf("list" to list, "user" to (Ranks.entry(u.id, ranked.getOrNull(mine)?.second ?: 0, if (mine < 0) -1 else mine + 1)))
    }

    on("voice-room/getOverallRankingListOfRoom") { c ->
        val u = c.user
        val ranked = Ranks.rooms(c.str("rankingListStatisticType"))
        fun vo(id: String, v: Long, rank: Int) = Store.rooms[id]?.let {
            mapOf("roomId" to id, "name" to it.name, "cover" to it.cover, "goldValue" to v.toString(), "rank" to rank.toString())
        }
        val list = ranked.mapIndexedNotNull { i, (id, v) -> vo(id, v, i + 1) }
        val own = Store.roomOfOwner(u.id)
        val mine = own?.let { r -> ranked.indexOfFirst { it.first == r.id }.let { i -> vo(r.id, ranked.getOrNull(i)?.second ?: 0, i + 1) } }
        mapOf("roomInfoVOList" to list, "myRoomInfoVO" to mine)
    }

    // The top three of each ranking this week, for the home page.
    on("voice-room/getOverallRankingListInfo") { c ->
        c.user
        fun avatars(type: String) = Ranks.users(type, "WEEK").take(3).mapNotNull { Store.user(it.first)?.avatar }
        mapOf("wealthRankingUserAvatarList" to avatars("WEALTH"), "charmRankingUserAvatarList" to avatars("CHARM"),
            "roomRankingBgList" to Ranks.rooms("WEEK").take(3).mapNotNull { Store.rooms[it.first]?.cover })
    }

    on("voice-room/ranking/list") { c ->
        c.user
        val room = Store.needRoom(c.need("roomId"))
        Ranks.users(c.str("rankingListType"), c.str("rankingListStatisticType"), room.id)
            .mapIndexedNotNull { i, (id, v) -> Ranks.entry(id, v, i + 1) }
    }
}
