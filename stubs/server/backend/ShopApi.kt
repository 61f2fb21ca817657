// Stands in for the app's own REST back end, which can't be had: the shop (items bought with
// gold for some days), the user's bag (items owned, the one worn of each kind, props such as cute
// id cards) and VIP levels.
package backend

object Shop {
    private const val DAY = 24 * 3600 * 1000L

    fun item(m: MallItem, owned: OwnedItem? = null): MutableMap<String, Any?> {
        val now = System.currentTimeMillis()
        return linkedMapOf(
            "id" to (owned?.id ?: m.id), "effectStoreId" to m.id, "marketItemId" to m.id, "effectStoreType" to m.type,
            "type" to m.type, "langName" to m.name, "resourceName" to m.name,
            "resourceUrl" to (m.image ?: "${BackendServer.root}/static/${if (m.type == "AVATAR_FRAME") "frame" else "item"}-${m.id}.png"),
            "thumbnailUrl" to (m.image ?: "${BackendServer.root}/static/item-${m.id}.png"), "resourceType" to "IMAGE",
            "priceList" to listOf(mapOf("id" to m.id, "day" to m.days.toString(), "price" to m.price.toString(),
                "isCheckout" to true, "isDiscount" to false)),
            "enableBuy" to "YES", "status" to "UP", "expireType" to "EXPIRE", "customized" to false, "isDown" to false, "isRed" to (owned?.seen == false),
            "inUse" to if (owned?.using == true) "YES" else "NO",
            "expireTime" to owned?.let { Users.time(it.expireAt) },
            "leaveDay" to owned?.let { ((it.expireAt - now + DAY - 1) / DAY).toString() }, "duringDay" to m.days.toString(),
            "obtainChannel" to if (owned != null) "BUY" else null
        )
    }

    fun owned(u: User, type: String?): List<OwnedItem> = Store.owned.filter {
        it.userId == u.id && it.expireAt > System.currentTimeMillis() && (type == null || it.item.type == type)
    }

    /** Buys (or extends) an item for its days: gold is taken and the item is put in the bag. */
    fun buy(u: User, m: MallItem): OwnedItem {
        Store.pay(u, "GOLD", -m.price, "BUY_ITEM", m.name)
        val now = System.currentTimeMillis()
        val have = owned(u, m.type).firstOrNull { it.item.id == m.id }
        return if (have != null) have.also { it.expireAt += m.days * DAY }
        else OwnedItem(Store.nextId(), u.id, m, now + m.days * DAY).also { Store.owned.add(it) }
    }

    fun using(u: User): List<OwnedItem> = owned(u, null).filter { it.using }

    fun vipPrice(level: Int): Long = Store.catalogue.vips.firstOrNull { it.first == level }?.second
        ?: throw ApiError(Codes.NOT_FOUND, "no such VIP level")
}

fun Routes.shopApi() {
    on("voice-room/voice/room/privilege/market/items/pageMallItem") { c ->
        c.user
        val (page, hasNext) = Store.mall.filter { c.str("type") == null || it.type == c.str("type") }.page(c.int("offset"))
        mapOf("hasNext" to hasNext, "list" to page.map { Shop.item(it) })
    }
    on("voice-room/voice/room/privilege/market/items/payItem") { c ->
        val u = c.user
        val m = Store.mall.firstOrNull { it.id == c.need("id") } ?: throw ApiError(Codes.NOT_FOUND, "no such item")
        val o = Shop.buy(u, m)
        mapOf("expireTime" to Users.time(o.expireAt), "leaveDay" to Shop.item(m, o)["leaveDay"], "marketItemId" to m.id,
            "buyType" to "BUY", "knapsackId" to o.id)
    }
    on("voice-room/voice/room/privilege/market/items/listMineKnapsackItem") { c ->
        val u = c.user
        Shop.owned(u, c.str("type")).map { Shop.item(it.item, it) }
    }

    // Wears (use YES) or takes off an item; one of each kind is worn at a time.
    on("voice-room/privilege/user/knapsack/useItem") { c ->
        val u = c.user
        val o = Shop.owned(u, null).firstOrNull { it.id == c.need("id") || it.item.id == c.need("id") }
            ?: throw ApiError(Codes.NOT_FOUND, "not in your bag")
        val use = c.str("use")?.uppercase().let { it == null || it == "YES" || it == "TRUE" || it == "1" }
        if (use) Shop.owned(u, o.item.type).forEach { it.using = false }
        o.using = use
        null
    }
    // The Me page shows its bag entries while the bag holds items.
    on("voice-room/privilege/user/knapsack/showKnapsack") { c -> mapOf("hasUnread" to Shop.owned(c.user, null).isNotEmpty()) }
    on("voice-room/privilege/user/knapsack/showUsing") { c ->
        Shop.using(c.user).map {
            mapOf("effectType" to it.item.type, "effectName" to it.item.name, "resourceUrl" to Shop.item(it.item)["resourceUrl"],
                "thumbnailUrl" to Shop.item(it.item)["thumbnailUrl"], "resourceType" to "IMAGE", "hasUsing" to "YES")
        }
    }

    on("voiceroom/privilegeUserKnapsack/prop/listKnapsackProp") { c ->
        val u = c.user
        Shop.owned(u, c.str("type") ?: "CUTE_ID_CARD").map { Shop.item(it.item, it) }
    }
    on("voiceroom/privilegeUserKnapsack/prop/giveProp") { c ->
        val u = c.user
        val to = Store.needUser(c.need("userId"))
        val o = Shop.owned(u, null).firstOrNull { it.id == c.need("propId") } ?: throw ApiError(Codes.NOT_FOUND, "not in your bag")
        Store.owned.remove(o)
        Store.owned.add(OwnedItem(Store.nextId(), to.id, o.item, o.expireAt))
        null
    }
    // A cute id card gives the user the short id they chose, once, if no one has it.
    on("voiceroom/privilegeUserKnapsack/prop/useCuteIdCard") { c ->
        val u = c.user
        val card = Shop.owned(u, "CUTE_ID_CARD").firstOrNull { it.id == c.need("knapsackPropId") }
            ?: throw ApiError(Codes.NOT_FOUND, "not in your bag")
        val cuteId = c.need("cuteId")
        if (Store.users.values.any { it !== u && (it.cuteId == cuteId || it.id == cuteId) }) throw ApiError(Codes.BAD_REQUEST, "this id is taken")
        u.cuteId = cuteId
        Store.owned.remove(card)
        mapOf("userId" to u.id, "cuteId" to cuteId, "cuteIdCardId" to card.id, "expireTime" to Users.time(card.expireAt))
    }

    // renewStatus: the level is on sale (a priced level of the catalogue), so the app shows its price and Buy.
    on("user/vip/conf/groupByNameVipConf") { c ->
        val u = c.user
        val active = u.vipExpireAt > System.currentTimeMillis()
        Store.catalogue.vips.map { (level, price) ->
            mapOf("id" to level.toString(), "level" to level, "name" to "VIP$level", "price" to price.toString(), "day" to "30",
                "hasVip" to if (active && u.vipLevel == level) "YES" else "NO", "expireDate" to if (active && u.vipLevel == level) Users.time(u.vipExpireAt) else null,
                "privilegeList" to Store.catalogue.vipPrivileges.mapIndexed { i, (name, from) -> mapOf("name" to name,
                    "hasPrivilege" to if (level >= from) "YES" else "NO", "enableUrl" to "${BackendServer.root}/static/privilege-$i.png",
                    "unableUrl" to "${BackendServer.root}/static/privilege-$i-off.png") },
                "idnentificationList" to Store.catalogue.vipBadges[level].orEmpty().mapIndexed { i, name ->
                    mapOf("name" to name, "url" to "${BackendServer.root}/static/vip$level-badge-$i.png") }, "permanent" to false,
                "renewStatus" to (price > 0))
        }
    }
    // 30 days of the VIP level, for gold; the same level extends, another replaces.
    on("user/userVip/buyVip") { c ->
        val u = c.user
        val level = c.need("id").toIntOrNull() ?: throw ApiError(Codes.NOT_FOUND, "no such VIP level")
        Store.pay(u, "GOLD", -Shop.vipPrice(level), "BUY_VIP", "VIP$level")
        val now = System.currentTimeMillis()
        val from = if (u.vipLevel == level && u.vipExpireAt > now) u.vipExpireAt else now
        u.vipLevel = level
        u.vipExpireAt = from + 30 * 24 * 3600 * 1000L
        mapOf("expireTime" to Users.time(u.vipExpireAt), "leaveDay" to ((u.vipExpireAt - now) / (24 * 3600 * 1000L)).toString(),
            "marketItemId" to level.toString(), "buyType" to "VIP")
    }
}
