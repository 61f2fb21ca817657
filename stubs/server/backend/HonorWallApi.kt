// Stands in for the app's own REST back end, which can't be had: honour walls (gifts a user
// received and who sent them; the avatar frames, medals, nameplates and rides they own, and which
// of them they show).
package backend

private object Walls {
    /** The wall kinds: path word -> shop item type. */
    val kinds = mapOf("avatarFrame" to "AVATAR_FRAME", "medal" to "MEDAL", "nameplate" to "NAMEPLATE", "ride" to "RIDE")

    fun received(u: User): List<Triple<Gift, Int, Long>> =
        Store.giftLog.filter { it.to == u.id }.groupBy { it.giftId }.mapNotNull { (id, list) ->
            Store.gift(id)?.let { Triple(it, list.sumOf { r -> r.num }, list.sumOf { r -> r.value }) }
        }

    fun supporters(u: User): List<Map<String, Any?>> =
        Store.giftLog.filter { it.to == u.id }.groupBy { it.from }.map { (id, list) -> id to list.sumOf { it.value } }
            .sortedByDescending { it.second }.mapNotNull { (id, v) -> Store.user(id)?.let { Users.brief(it) + mapOf("goldNum" to v.toString()) } }

    fun giftDesc(u: User): Map<String, Any?> {
        val order = u.honorWallShown["gift"]?.split(',')?.filter { it.isNotEmpty() } ?: emptyList()
        val gifts = received(u).sortedBy { order.indexOf(it.first.id).let { i -> if (i < 0) Int.MAX_VALUE else i } }
        return mapOf("avatar" to u.avatar, "nickname" to u.nickname, "giftTotalCount" to gifts.sumOf { it.second }.toString(),
            "giftHonorWallDescGiftVOList" to gifts.mapIndexed { i, (g, n, _) ->
                mapOf("giftId" to g.id, "giftName" to g.name, "giftIcon" to g.image, "giftNum" to n.toString(), "giftHonorWallSort" to i)
            })
    }

    fun items(u: User, kind: String): List<OwnedItem> {
        val shown = u.honorWallShown[kind]?.split(',')?.filter { it.isNotEmpty() }
        return Shop.owned(u, kinds[kind]).filter { shown == null || shown.contains(it.id) }
    }

    fun detail(u: User, kind: String): Map<String, Any?> {
        val list = items(u, kind)
        return mapOf("avatar" to u.avatar, "name" to u.nickname, "total" to list.size.toString(), "list" to list.mapIndexed { i, o ->
            val m = Shop.item(o.item, o)
            mapOf("displayItemId" to o.id, "displayName" to o.item.name, "resourceUrl" to m["resourceUrl"],
                "thumbnailUrl" to m["thumbnailUrl"], "sort" to i, "customized" to false)
        })
    }
}

fun Routes.honorWallApi() {
    on("user/honorWall/isOpen") { c ->
        c.user
        val u = Store.needUser(c.need("userId"))
        mapOf("isOpen" to if (u.privacy["showHonorWall"] == false) "NO" else "YES")
    }

    on("user/honorWall/giftHonorWallInfo") { c ->
        c.user
        val u = Store.needUser(c.need("queryUserId"))
        val gifts = Walls.received(u)
        mapOf("totalGiftNum" to gifts.sumOf { it.second }.toString(),
            "giftHonorWallGiftVOList" to gifts.map { (g, n, _) -> mapOf("giftId" to g.id, "giftNum" to n.toString(), "icon" to g.image) },
            "giftHonorWallSupporterVOList" to Walls.supporters(u).take(3))
    }
    on("user/honorWall/giftHonorWallDesc") { c -> c.user; Walls.giftDesc(Store.needUser(c.need("queryUserId"))) }
    on("user/honorWall/giftHonorWallSupporters") { c -> c.user; Walls.supporters(Store.needUser(c.need("queryUserId"))) }
    on("user/honorWall/giftHonorWallUpdate") { c ->
        val u = c.user
        u.honorWallShown["gift"] = c.str("giftIdList") ?: ""
        Walls.giftDesc(u)
    }

    for (kind in Walls.kinds.keys) {
        on("user/honorWall/${kind}HonorWallInfo") { c ->
            c.user
            val list = Walls.items(Store.needUser(c.need("userId")), kind)
            mapOf("total" to list.size.toString(), "list" to list.map { Shop.item(it.item, it)["thumbnailUrl"] })
        }
        on("user/honorWall/${kind}HonorWallDetail") { c -> c.user; Walls.detail(Store.needUser(c.need("userId")), kind) }
        // Shows only the items listed (ids, comma-separated).
        on("user/honorWall/${kind}HonorWallUpdate") { c ->
            val u = c.user
            u.honorWallShown[kind] = c.str("displayItemIdStr") ?: ""
            Walls.detail(u, kind)
        }
    }
}
