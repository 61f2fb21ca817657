// Stands in for the app's own REST back end, which can't be had: gifts (catalogue, backpack,
// sending: the sender pays gold, each receiver gains charm and diamonds), room emoji and lucky bags;
// a gift (with the room's place in the day's room ranking), an emoji, a lucky bag sent (with the room's list of open
// bags) and a share taken in a room reach it as the room's pushes.
package backend

import com.google.gson.JsonArray
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

object Gifts {
    /** Where the emoji [name]'s picture is served. */
    fun emojiUrl(name: String) = "${BackendServer.root}/static/emoji-$name.png"

    fun display(g: Gift, num: Int = 0): MutableMap<String, Any?> = linkedMapOf(
        "id" to g.id.toInt(), "giftId" to g.id, "giftName" to g.name, "giftIcon" to g.image, "giftValue" to g.price.toString(),
        "giftType" to g.type, "giftNum" to num, "hitType" to false, "viewType" to 0
    )

    fun backpack(u: User): LinkedHashMap<String, Int> = Store.backpack.getOrPut(u.id) { LinkedHashMap() }

    /** Sends [num] of the gift to each receiver; from the backpack when the source says so, else for gold. */
    fun send(sender: User, gift: Gift, receivers: List<User>, num: Int, room: Room?, fromBackpack: Boolean): Long {
        if (receivers.isEmpty()) throw ApiError(Codes.BAD_REQUEST, "no receiver")
        if (num <= 0) throw ApiError(Codes.BAD_REQUEST, "bad count")
        val count = num * receivers.size
        val value = gift.price * num
        val rocketBefore = room?.let { Rockets.total(it) }
        if (fromBackpack) {
            val bag = backpack(sender)
            val have = bag[gift.id] ?: 0
            if (have < count) throw ApiError(Codes.BAD_REQUEST, "not enough in the backpack")
            if (have == count) bag.remove(gift.id) else bag[gift.id] = have - count
        } else {
            Store.pay(sender, "GOLD", -value * receivers.size, "SEND_GIFT", gift.name)
        }
        sender.wealth += value * receivers.size
        for (r in receivers) {
            r.charm += value
            Store.pay(r, "DIAMOND", value, "RECEIVE_GIFT", gift.name)
            Store.giftLog.add(GiftRecord(sender.id, r.id, gift.id, num, value, room?.id))
            Store.notify(r.id, Notices.INTERACTION, "gift", "${sender.nickname ?: sender.id} sent you $num ${gift.name}", sender.id)
            if (room != null) {
                room.charm[r.id] = (room.charm[r.id] ?: 0) + value
                room.pk?.let { Pks.onGift(room, it, sender, r, value) }
            }
        }
        if (room != null) room.contribution[sender.id] = (room.contribution[sender.id] ?: 0) + value * receivers.size
        if (room != null) Rockets.onGift(room, rocketBefore!!)
        return value * receivers.size
    }

    /** The room's lucky bags with shares left, as its bag list and its "lucky_bag_list" push carry them. */
    fun openBags(room: Room): List<Map<String, Any?>> = Store.luckyBags.values.filter { it.roomId == room.id && it.receivers.size < it.count }.map {
        mapOf("txId" to it.id, "status" to "OPEN", "type" to it.type, "endTimestamp" to it.at + 24 * 3600 * 1000L,
            "sender" to Store.user(it.senderId)?.let { s -> Users.brief(s) })
    }

    /** The catalogue as the system config carries it (encrypted in configValue): each gift under its id. */
    fun catalogue(): Map<Int, Map<String, Any?>> =
        Store.gifts.associate { it.id.toInt() to mapOf("id" to it.id, "giftName" to it.name, "giftIcon" to it.image) }

    /**
     * A gift sent in a room reaches the room as its send_gift push: who sent how many of which gift to whom, and which hit
     * of its combo this send is ([hitNum]).
     */
    fun roomMessage(sender: User, gift: Gift, receivers: List<User>, num: Int, room: Room, hitNum: Int) = push(room, "send_gift", mapOf(
        "giftId" to gift.id.toInt(), "giftNum" to num.toString(), "hitNum" to hitNum, "userId" to sender.id, "userNick" to sender.nickname,
        "userAvatar" to sender.avatar, "roomId" to room.id,
        "recvUserInfo" to receivers.map { mapOf("userId" to it.id, "nick" to it.nickname, "avatar" to it.avatar) }))

    /** A gift sent in a private chat shows there as the sender's gift message (custom type 1), which the back end sends for them. */
    fun chatMessage(sender: User, receiver: User, gift: Gift, num: Int) {
        val data = mapOf("msg" to gift.name, "number" to num, "diamondIncome" to (gift.price * num).toString(),
            "gift" to mapOf("id" to gift.id.toInt(), "name" to gift.name, "icon" to gift.image, "value" to gift.price))
        val json = Json.gson.toJson(mapOf("type" to 1, "data" to data))
        val message = MessageBuilder.createCustomMessage("samer" + receiver.id, SessionTypeEnum.P2P, MsgAttachment { json })
        message.fromAccount = "samer" + sender.id
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
    }
}

fun Routes.giftApi() {
    // The catalogue, grouped by gift type.
    on("gift/list") { c ->
        c.user
        Store.gifts.groupBy { it.type }.map { (type, gifts) ->
            mapOf("giftType" to type, "experienceRate" to "1", "diamondRate" to "1", "bannerGoldValue" to "0",
                "giftDisplayVOList" to gifts.map { Gifts.display(it) })
        }
    }

    on("gift/backpack/giftBackpackGiftList") { c ->
        val u = c.user
        Gifts.backpack(u).mapNotNull { (id, n) -> Store.gift(id)?.let { Gifts.display(it, n) } }
    }

    // Both request shapes the app posts here: recvUserIdList (or receiver ids), giftId, sendNum, roomId, giftSource.
    on("gift/send/gift") { c ->
        val u = c.user
        val gift = Store.gift(c.need("giftId")) ?: throw ApiError(Codes.NOT_FOUND, "gift not found")
        val ids = (c.element("recvUserIdList") as? JsonArray)?.map { it.asString }
            ?: c.str("recvUserIdList")?.split(',')
            ?: listOfNotNull(c.str("recvUserId") ?: c.str("toUserId") ?: c.str("userId"))
        val receivers = ids.map { Store.needUser(it.trim()) }
        val room = c.str("roomId")?.let { Store.rooms[it] }
        val fromBackpack = c.str("giftSource")?.uppercase()?.contains("BACKPACK") == true
        val spent = Gifts.send(u, gift, receivers, c.int("sendNum", 1), room, fromBackpack)
        // A send of a combo (hitSessionId) is its session's next hit; any other send is a single hit.
        val hitNum = c.str("hitSessionId")?.let { Store.hits.merge(it, 1, Int::plus) } ?: 1
        if (room != null) {
            Gifts.roomMessage(u, gift, receivers, c.int("sendNum", 1), room, hitNum)
            // The receivers' seats show the charm they now hold.
            pushSeats(room)
            // The room's value pill shows its place in the day's room ranking and its value there.
            val (rank, value) = Ranks.roomToday(room.id)
            push(room, "daily_room_ranking", mapOf("roomId" to room.id, "rank" to rank, "goldValue" to value.toString()))
        }
        if (c.str("sendSource") == "PERSONAL_CHAT") receivers.forEach { Gifts.chatMessage(u, it, gift, c.int("sendNum", 1)) }
        mapOf("goldNum" to u.gold.toString(), "gold" to u.gold.toString(), "balance" to u.gold.toString(), "spent" to spent.toString(),
            "giftId" to gift.id, "sendNum" to c.int("sendNum", 1), "hitSessionId" to c.str("hitSessionId"), "errorMsg" to null)
    }

    on("voice-room/emoji/getEmojiListVO") { c ->
        c.user
        listOf(mapOf("id" to "1", "categoryUrl" to null, "emojiListVOList" to Store.catalogue.emojis.map { (id, name) ->
            mapOf("id" to id, "emojiName" to name, "emojiUrl" to Gifts.emojiUrl(name), "emojiResourceType" to "IMAGE")
        }))
    }
    // The emoji reaches the room the sender is in, as its "emoji" push.
    on("voice-room/emoji/sendEmoji") { c ->
        val u = c.user
        val name = Store.catalogue.emojis.firstOrNull { it.first == c.str("emojiId") }?.second ?: throw ApiError(Codes.NOT_FOUND, "emoji not found")
        Store.roomWhereOnline(u.id)?.let { push(it, "emoji", mapOf("emojiUrl" to Gifts.emojiUrl(name),
            "emojiResourceType" to "IMAGE", "userId" to u.id, "user" to mapOf("id" to u.id, "nickname" to u.nickname, "avatar" to u.avatar))) }
        null
    }

    // What a lucky bag may hold: gold gears, or gifts of the catalogue.
    on("voice-room/luckyBag/getGiftLuckyBagInfo") { c ->
        c.user
        val nums = listOf("5", "10", "20")
        val gifts = Store.gifts.map { mapOf("bagId" to it.id, "giftId" to it.id, "giftIcon" to it.image, "giftValue" to it.price.toString()) }
        val gold = listOf("100", "500", "1000")
        val giftInfo = mapOf("luckyBagGiftVOList" to gifts, "giftNumList" to listOf("1", "5", "10"), "luckyBagNumList" to nums)
        val goldInfo = mapOf("bagId" to "GOLD", "luckyBagGoldVOList" to gold, "luckyBagNumList" to nums)
        mapOf("giftLuckyBagInfoVO" to giftInfo, "goldLuckyBagInfo" to goldInfo, "gift" to giftInfo, "luckyBag" to goldInfo)
    }

    // A GOLD bag holds gearValue gold; a GIFT bag holds gearValue of the gift bagId. Either is paid now
    // and shared out in luckBagNum equal parts to whoever takes one.
    on("voice-room/luckyBag/sendGiftLuckyBag") { c ->
        val u = c.user
        val room = Store.needRoom(c.need("roomId"))
        val shares = c.need("luckBagNum").toIntOrNull()?.takeIf { it > 0 } ?: throw ApiError(Codes.BAD_REQUEST, "bad luckBagNum")
        val type = (c.str("luckBagType") ?: c.str("bagType") ?: "GOLD").uppercase()
        val amount = c.need("gearValue").toLongOrNull()?.takeIf { it > 0 } ?: throw ApiError(Codes.BAD_REQUEST, "bad gearValue")
        val bag = if (type == "GIFT") {
            val gift = Store.gift(c.need("bagId")) ?: throw ApiError(Codes.NOT_FOUND, "gift not found")
            Store.pay(u, "GOLD", -gift.price * amount, "LUCKY_BAG", gift.name)
            LuckyBag(Store.nextId(), room.id, u.id, amount, shares, "GIFT").also { it.giftId = gift.id }
        } else {
            Store.pay(u, "GOLD", -amount, "LUCKY_BAG", null)
            LuckyBag(Store.nextId(), room.id, u.id, amount, shares, "GOLD")
        }
        Store.luckyBags[bag.id] = bag
        push(room, "send_lucky_bag", mapOf("userId" to u.id, "nickname" to u.nickname, "avatar" to u.avatar, "amount" to amount.toString()))
        push(room, "lucky_bag_list", mapOf("result" to Gifts.openBags(room)))
        mapOf("txId" to bag.id)
    }

    on("voice-room/luckyBag/luckBagList") { c ->
        c.user
        Gifts.openBags(Store.needRoom(c.need("roomId")))
    }

    on("voice-room/luckyBag/luckBagCheck") { c ->
        val u = c.user
        val bag = luckyBag(c)
        val taken = bag.receivers.containsKey(u.id)
        mapOf("status" to if (taken || bag.receivers.size >= bag.count) "YES" else "NO", "isReceived" to if (taken) "YES" else "NO")
    }

    // One equal share each (the last share takes what division leaves over).
    on("voice-room/luckyBag/takeGiftLuckyBag") { c ->
        val u = c.user
        val bag = luckyBag(c)
        if (bag.receivers.containsKey(u.id)) throw ApiError(Codes.BAD_REQUEST, "already taken")
        if (bag.receivers.size >= bag.count) throw ApiError(Codes.BAD_REQUEST, "no shares left")
        val share = if (bag.receivers.size == bag.count - 1) bag.total - bag.receivers.values.sum() else bag.total / bag.count
        bag.receivers[u.id] = share
        if (bag.type == "GIFT") {
            val pack = Gifts.backpack(u)
            pack[bag.giftId!!] = (pack[bag.giftId!!] ?: 0) + share.toInt()
        } else if (share > 0) {
            Store.pay(u, "GOLD", share, "LUCKY_BAG_TAKE", null)
        }
        val owner = Store.user(bag.senderId)?.nickname
        Store.rooms[bag.roomId]?.let { room ->
            if (bag.type == "GIFT") push(room, "take_gift_lucky_bag", mapOf("ownerName" to owner, "winnerName" to u.nickname,
                "prizeText" to "x$share", "giftId" to bag.giftId!!.toInt()))
            else push(room, "revc_gold_lucky_bag", mapOf("userName" to u.nickname, "coinAmount" to share.toString(), "giftName" to owner))
        }
        mapOf("txId" to bag.id, "amount" to share.toString())
    }

    on("voice-room/luckyBag/luckBagReceiveList") { c -> receiveResult(c) }
    on("voice-room/luckyBag/luckBagReceiveResult") { c -> receiveResult(c) }
}

private fun luckyBag(c: Call): LuckyBag = Store.luckyBags[c.need("txId")] ?: throw ApiError(Codes.NOT_FOUND, "lucky bag not found")

private fun receiveResult(c: Call): Map<String, Any?> {
    val u = c.user
    val bag = luckyBag(c)
    val gift = bag.giftId?.let { Store.gift(it) }
    val sender = Store.user(bag.senderId)
    val expired = System.currentTimeMillis() > bag.at + 24 * 3600 * 1000L
    val taken = bag.receivers.values.sum()
    // What the app's result dialog reads: the sender (avatar, nickname), whether the bag is over
    // (status EXPIRED, else OPEN or FINISHED), whether anyone (the caller, or for the sender anyone)
    // took a share, the total and what went back to the sender, and the takers with their shares.
    val received = if (u.id == bag.senderId) bag.receivers.isNotEmpty() else bag.receivers.containsKey(u.id)
    return mapOf(
        "avatar" to sender?.avatar, "nickname" to sender?.nickname,
        "status" to when { expired -> "EXPIRED"; bag.receivers.size >= bag.count -> "FINISHED"; else -> "OPEN" },
        "isReceive" to if (received) "YES" else "NO", "number" to bag.total.toString(),
        "remainder" to (if (expired) bag.total - taken else 0L).toString(),
        "winners" to bag.receivers.mapNotNull { (id, amount) -> Store.user(id)?.let {
            mapOf("id" to it.id, "avatar" to it.avatar, "name" to it.nickname, "icon" to gift?.image,
                "number" to amount.toString(), "type" to bag.type)
        } },
        "txId" to bag.id, "type" to bag.type, "total" to bag.total.toString(), "num" to bag.count,
        "receivedNum" to bag.receivers.size, "myAmount" to (bag.receivers[u.id] ?: 0).toString(),
        "giftIcon" to gift?.image, "giftName" to gift?.name,
        "sender" to Store.user(bag.senderId)?.let { Users.brief(it) },
        "list" to bag.receivers.mapNotNull { (id, amount) -> Store.user(id)?.let { Users.brief(it) + mapOf("amount" to amount.toString()) } }
    )
}
