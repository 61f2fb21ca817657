// Stands in for the app's own REST back end, which can't be had: the activity centre (the room
// rocket, filled by the gifts sent in a room; no other events), invitations (invite codes and who used them) and the weekly
// check-in (a gift of the catalogue into the backpack each day; a missed day of the week can be
// made up for gold).
package backend

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

object Checkin {
    const val MAKE_UP_COST = 10L

    fun weekStart(): LocalDate = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

    /** Days of this week (1 = Monday) the user checked in, from the stored check-in dates. */
    fun days(u: User): Set<Int> {
        val start = weekStart().toEpochDay().toInt()
        return u.checkinDays.filter { it >= start && it < start + 7 }.map { it - start + 1 }.toSet()
    }

    fun today(): Int = LocalDate.now().dayOfWeek.value

    fun reward(day: Int): Gift? = Store.gifts.takeIf { it.isNotEmpty() }?.let { it[(day - 1) % it.size] }
}

/**
 * The room rocket: the gifts sent in a room fill its gears one after another (the catalogue's diamond targets); each gear
 * that fills pays its gold to the room's owner (ranking 0) and to the room's three biggest senders (ranking 1 to 3).
 */
object Rockets {
    const val CODE = "voiceRoomSendGiftActivity"

    /** The value of the gifts sent in the room. */
    fun total(room: Room): Long = Store.giftLog.filter { it.roomId == room.id }.sumOf { it.value }

    /** How many gears [total] fills. */
    fun filled(total: Long): Int {
        var left = total
        return Store.catalogue.rocketGears.takeWhile { (target, _) -> (left >= target).also { if (it) left -= target } }.size
    }

    /** Pays the gears that the gifts since [before] filled. */
    fun onGift(room: Room, before: Long) {
        for (gear in filled(before) until filled(total(room))) {
            val senders = room.contribution.entries.sortedByDescending { it.value }.take(3).map { it.key }
            (listOf(room.ownerId) + senders).forEachIndexed { ranking, id ->
                val u = Store.user(id) ?: return@forEachIndexed
                val gold = Store.catalogue.rocketGears[gear].second
                Store.pay(u, "GOLD", gold, "ROCKET", "rocket gear ${gear + 1}")
                room.rocketRewards.add(RocketReward(id, ranking, gold))
            }
        }
    }

    /** The gears as the room shows them: each one's target, what of it the gifts filled, and its reward. */
    fun gears(room: Room): List<Map<String, Any?>> {
        var left = total(room)
        return Store.catalogue.rocketGears.mapIndexed { i, (target, gold) ->
            val done = left.coerceIn(0, target).also { left -= it }
            mapOf("activityGearConfId" to "${i + 1}", "levelLabel" to "Lv.${i + 1}", "activityGearDiamondNum" to target.toString(),
                "activityGearCompletedDiamondNum" to done.toString(), "activityGearProgress" to (done * 100 / target).toString(),
                "activityGearPic" to "${BackendServer.root}/static/rocket-${i + 1}.png", "activityGearPicResourceType" to "IMAGE",
                "activityGearRewardList" to listOf(mapOf("activityGearRewardConfId" to "gold-$gold",
                    "activityGearRewardPic" to "${BackendServer.root}/static/gold.png")),
                "activityGearRewardUserVOList" to emptyList<Any>())
        }
    }
}

fun Routes.activityApi() {
    // The room rocket is the one activity here; a room shows it while the catalogue has gears.
    on("activity/getActivityList") { c ->
        c.user
        val room = Store.needRoom(c.need("roomId"))
        val gears = Rockets.gears(room)
        if (gears.isEmpty()) emptyList<Any>() else listOf(mapOf("activityCode" to Rockets.CODE, "activitySource" to c.str("activitySource"),
            "activityCover" to "${BackendServer.root}/static/rocket.png", "activityCoverResourceType" to "IMAGE",
            "activityProgress" to (gears.firstOrNull { it["activityGearProgress"] != "100" } ?: gears.last())["activityGearProgress"]))
    }
    on("activity/getActivityDesc") { c ->
        c.user
        if (c.str("activityCode") != Rockets.CODE) throw ApiError(Codes.NOT_FOUND, "no such activity: ${c.str("activityCode")}")
        val tomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        mapOf("activityCover" to "${BackendServer.root}/static/rocket.png", "countdown" to (tomorrow - System.currentTimeMillis()) / 1000,
            "activityGearDescList" to Rockets.gears(Store.needRoom(c.need("roomId"))))
    }
    // What the rocket of the room paid the user.
    on("activity/getActivityRewardRecord") { c ->
        val u = c.user
        val room = Store.needRoom(c.need("roomId"))
        room.rocketRewards.filter { it.userId == u.id && c.str("activityCode") == Rockets.CODE }.map {
            mapOf("name" to u.nickname, "rewardTime" to it.at, "sum" to it.gold, "roomId" to room.id.toInt(), "ranking" to it.ranking,
                "rewardType" to "GOLD", "rewardPic" to null)
        }
    }

    on("activity/invite/getUserInviteInfo") { c ->
        val u = c.user
        val invited = Store.users.values.filter { it.invitedBy == u.id }
        mapOf("userId" to u.id, "avatar" to u.avatar, "nickname" to u.nickname, "myselfInviteCode" to u.inviteCode,
            "bindInviteCode" to u.invitedBy?.let { Store.user(it)?.inviteCode }, "bindStatus" to if (u.invitedBy != null) "YES" else "NO",
            "sumInviteUsers" to invited.size.toString(), "sumRewardCoins" to "0", "overStep24Status" to
                if (System.currentTimeMillis() - u.createdAt > 24 * 3600 * 1000L) "YES" else "NO",
            "inviteRuleLink" to "${BackendServer.root}/h5/rules/invite.html",
            "downloadLinkForAndroid" to "${BackendServer.root}/www/download.html", "downloadLinkForIos" to "${BackendServer.root}/www/download.html")
    }
    on("activity/invite/inputInviteCode") { c ->
        val u = c.user
        if (u.invitedBy != null) throw ApiError(Codes.BAD_REQUEST, "an invite code is bound already")
        val inviter = Store.users.values.firstOrNull { it.inviteCode == c.need("inviteCode") } ?: throw ApiError(Codes.NOT_FOUND, "no such invite code")
        if (inviter === u) throw ApiError(Codes.BAD_REQUEST, "this is your own code")
        u.invitedBy = inviter.id
        null
    }
    on("activity/invite/pageInviteUsers") { c ->
        val u = c.user
        val (page, hasNext) = Store.users.values.filter { it.invitedBy == u.id }.page(c.int("offset"))
        mapOf("hasNext" to hasNext, "infoList" to page.map { Users.brief(it) + mapOf("registerTime" to it.createdAt.toString()) })
    }
    on("activity/invite/getInviteUserDesc") { c ->
        val u = c.user
        val invited = Store.users.values.filter { it.invitedBy == u.id }
        val zone = ZoneId.systemDefault()
        fun since(d: LocalDate) = invited.count { it.createdAt >= d.atStartOfDay(zone).toInstant().toEpochMilli() }.toString()
        mapOf("sumInviteUsers" to invited.size.toString(), "currentWeekInviteUsers" to since(Checkin.weekStart()),
            "currentMonthInviteUsers" to since(LocalDate.now().withDayOfMonth(1)))
    }
    // No reward rule is set up, so invitations have earned nothing.
    on("activity/invite/getInviteRewardDesc") { c ->
        c.user
        mapOf("sumRewardCons" to "0", "currentWeekRewardCons" to "0", "currentMonthRewardCons" to "0", "currentRewardRatio" to "0")
    }
    on("activity/inviteReward/pageInviteReward") { c -> c.user; mapOf("hasNext" to false, "infoList" to emptyList<Any>()) }

    on("user/checkin/detail") { c ->
        val u = c.user
        val done = Checkin.days(u)
        val today = Checkin.today()
        fun conf(day: Int) = Checkin.reward(day)?.let { g ->
            mapOf("dayIndex" to day, "icon" to g.image, "giftId" to g.id, "giftName" to g.name, "reCheckinCost" to Checkin.MAKE_UP_COST.toString())
        }
        var streak = 0
        while (done.contains(today - streak)) streak++
        mapOf(
            "currentDayIndex" to today, "todayIsSign" to done.contains(today), "consecutiveDays" to streak,
            "signSize" to done.size, "remddySize" to (1 until today).count { !done.contains(it) }, "hasClaimedExtGift" to false,
            "checkinDetail" to (1..7).map { d ->
                mapOf("dayIndex" to d, "hasCheckin" to done.contains(d), "isReCheckin" to false,
                    "needRemddy" to (d < today && !done.contains(d)), "giftConf" to conf(d))
            },
            "giftConfVOS" to (1..7).mapNotNull { conf(it) }, "bigGiftConf" to null
        )
    }
    // Today (no day given) or a missed earlier day of the week for MAKE_UP_COST gold; the day's gift goes to the backpack.
    on("user/checkin/doCheckin") { c ->
        val u = c.user
        val today = Checkin.today()
        val day = c.str("checkinDayIndex")?.toIntOrNull() ?: today
        if (day < 1 || day > today) throw ApiError(Codes.BAD_REQUEST, "can't check in for that day")
        if (Checkin.days(u).contains(day)) throw ApiError(Codes.BAD_REQUEST, "checked in already")
        if (day < today) Store.pay(u, "GOLD", -Checkin.MAKE_UP_COST, "CHECKIN_MAKE_UP", null)
        u.checkinDays.add(Checkin.weekStart().toEpochDay().toInt() + day - 1)
        Checkin.reward(day)?.let { g ->
            val bag = Gifts.backpack(u)
            bag[g.id] = (bag[g.id] ?: 0) + 1
        }
        true
    }
    // flag YES while today's check-in is still to be done (the app then offers the sign page), NO once done.
    on("user/userSignEndTime") { c ->
        val u = c.user
        val end = Checkin.weekStart().plusDays(7).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        mapOf("signEndTime" to end, "flag" to if (Checkin.days(u).contains(Checkin.today())) "NO" else "YES")
    }
}
