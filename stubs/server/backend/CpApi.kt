// Stands in for the app's own REST back end, which can't be had: CP (couple) pairs: a user
// proposes to another with a CP item (paid in gold), which reaches the proposed user's room as its
// cp_propose_invite push; they agree or refuse; a pair made reaches their room as its cp_propose_result
// push, with the item's effect. In both pushes inUid is the proposed user, beInUid the proposer.
package backend

import com.google.gson.JsonArray

object Cps {
    fun partner(userId: String): String? = Store.cpPairs[userId]

    fun state(u: User): Map<String, Any?> {
        val other = partner(u.id)?.let { Store.user(it) }
        val since = Store.cpSince[u.id]
        val days = since?.let { ((System.currentTimeMillis() - it) / (24 * 3600 * 1000L) + 1).toString() }
        return linkedMapOf("userId" to u.id, "userAvatar" to u.avatar, "userNickname" to u.nickname,
            "cpStatus" to if (other != null) "YES" else "NO", "cpUserId" to other?.id, "cpUserAvatar" to other?.avatar,
            "cpUserNickname" to other?.nickname, "cpDays" to days, "cpLevel" to if (other != null) "1" else null,
            "cpExValue" to "0", "hasNextLevel" to "NO")
    }
}

fun Routes.cpApi() {
    on("user/cp/cpConfItems") { c ->
        c.user
        Store.mall.filter { it.type == "CP" }.mapIndexed { i, it -> mapOf("id" to it.id, "price" to it.price.toString(),
            "imageUrl" to Shop.item(it)["thumbnailUrl"], "exValue" to it.price.toString(), "defaultStatus" to if (i == 0) "YES" else "NO") }
    }
    on("user/cp/detail/cpPropose") { c ->
        val u = c.user
        val target = Store.needUser(c.need("targetUid"))
        if (target.id == u.id) throw ApiError(Codes.BAD_REQUEST, "can't propose to yourself")
        if (Cps.partner(u.id) != null || Cps.partner(target.id) != null) throw ApiError(Codes.BAD_REQUEST, "already in a CP")
        val item = Store.mall.firstOrNull { it.type == "CP" && it.id == c.need("itemId") } ?: throw ApiError(Codes.NOT_FOUND, "no such CP item")
        Store.pay(u, "GOLD", -item.price, "CP_PROPOSE", target.id)
        Store.cpProposals["${u.id}>${target.id}"] = item.id
        Store.notify(target.id, Notices.INTERACTION, "cp", "${u.nickname ?: u.id} wants to be your CP", u.id)
        Store.roomWhereOnline(target.id)?.let { push(it, "cp_propose_invite", mapOf("inUid" to target.id,
            "inUserName" to target.nickname, "inUserAvatar" to target.avatar, "beInUid" to u.id, "beInUserName" to u.nickname,
            "beInUserAvatar" to u.avatar, "itemId" to item.id, "itemUrl" to Shop.item(item)["thumbnailUrl"],
            "itemPrice" to item.price.toString(), "itemExVal" to item.price.toString())) }
        null
    }
    // The proposed user answers the proposal made to them (the app sends the invite's inUid, their own id, as
    // fromUid); action AGREE makes the pair; anything else turns the proposal down.
    on("user/cp/detail/cpHandle") { c ->
        val u = c.user
        val key = Store.cpProposals.keys.firstOrNull { it.endsWith(">${u.id}") } ?: throw ApiError(Codes.NOT_FOUND, "no proposal to this user")
        val from = Store.needUser(key.substringBefore('>'))
        val itemId = Store.cpProposals.remove(key)!!
        if (c.str("action")?.uppercase() in setOf("AGREE", "ACCEPT", "YES")) {
            if (Cps.partner(u.id) != null || Cps.partner(from.id) != null) throw ApiError(Codes.BAD_REQUEST, "already in a CP")
            Store.cpPairs[u.id] = from.id
            Store.cpPairs[from.id] = u.id
            val now = System.currentTimeMillis()
            Store.cpSince[u.id] = now
            Store.cpSince[from.id] = now
            Store.roomWhereOnline(u.id)?.let { push(it, "cp_propose_result", mapOf("result" to "AGREE", "inUid" to u.id,
                "inUserName" to u.nickname, "inUserAvatar" to u.avatar, "inUserRoomId" to it.id, "beInUid" to from.id,
                "beInUserName" to from.nickname, "beInUserAvatar" to from.avatar, "cpExLevel" to "1",
                "cpItemEffectUrl" to "${BackendServer.root}/static/cp-$itemId.mp4", "cpItemEffectType" to "mp4")) }
        }
        null
    }
    on("user/cp/cpStateInfo") { c -> c.user; Cps.state(Store.needUser(c.need("userId"))) }
    on("user/cp/hasCpUIds") { c ->
        c.user
        val ids = listOf("uids", "userIds", "uidList", "cpUids").firstNotNullOfOrNull { (c.element(it) as? JsonArray) }?.map { it.asString }
            ?: emptyList()
        val has = ids.filter { Cps.partner(it) != null }
        // result YES: none of them has a CP yet (what the CP seats check before a proposal).
        mapOf("uids" to has, "cpUids" to has, "hasCpUids" to has, "result" to if (has.isEmpty()) "YES" else "NO")
    }
}
