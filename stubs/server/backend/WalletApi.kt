// Stands in for the app's own REST back end, which can't be had: wallet (gold and diamond
// balances, their ledgers, diamonds to gold) and recharge. Payment can't be had either: orders are
// made and stay unpaid; a store purchase is confirmed only when the billing stand-in sold it.
package backend

import com.android.billingclient.api.BillingClient
import java.util.Locale

object Wallets {
    fun wallet(u: User): Map<String, Any?> = linkedMapOf(
        "goldNum" to u.gold.toString(), "diamondNum" to u.diamond.toString(), "diamondNumConvert" to u.diamond.toString(),
        "balance" to u.gold.toString(), "gold" to u.gold.toString(), "diamond" to u.diamond.toString()
    )

    /** A page of the user's ledger in one currency, for the month optDate (yyyy-MM, in GMT+08 as the times go out), direction filterType and goldChangeType (ALL: every type). */
    fun details(c: Call, currency: String): Map<String, Any?> {
        val u = c.user
        val optDate = c.str("optDate")?.take(7)
        val filter = c.str("filterType")?.uppercase()
        val all = Store.ledger.filter { it.userId == u.id && it.currency == currency }
            .filter { optDate == null || Users.time(it.at).take(7) == optDate }
            .filter { c.str("goldChangeType").let { type -> type == null || type == "ALL" || it.type == type } }
        val shown = all.filter {
            when (filter) {
                "INCOME", "IN" -> it.amount > 0
                "EXPENSE", "EXPENSES", "OUT" -> it.amount < 0
                else -> true
            }
        }.reversed()
        val (page, hasNext) = shown.page(c.int("offset"))
        return linkedMapOf(
            "hasNext" to hasNext,
            "totalIncomes" to all.filter { it.amount > 0 }.sumOf { it.amount }.toString(),
            "totalExpenses" to (-all.filter { it.amount < 0 }.sumOf { it.amount }).toString(),
            "list" to page.map {
                mapOf("amount" to (if (it.amount > 0) "+" else "") + it.amount, "desc" to (it.note?.let { n -> "${it.type} $n" } ?: it.type),
                    "time" to Users.time(it.at), "type" to it.type)
            }
        )
    }

    fun price(p: Triple<String, Long, Long>): Map<String, Any?> {
        val (id, gold, cents) = p
        val money = "%d.%02d".format(cents / 100, cents % 100)
        return linkedMapOf("id" to id, "gold" to gold.toString(), "name" to "$gold", "bonus" to "0", "firstGoldBonus" to "0",
            "money" to money, "showPrice" to money, "iapProductId" to "gold_$gold", "durationDay" to null,
            "recommended" to 0, "isCheckout" to false,
            "channelList" to listOf(linkedMapOf(
                "channel" to linkedMapOf("id" to "GOOGLE", "channelName" to "google_iap", "displayName" to "Google Play",
                    "currency" to "USD", "iapProductId" to "gold_$gold", "payTypeVOList" to emptyList<Any>()),
                "price" to linkedMapOf("currency" to "USD", "money" to money))))
    }
}

fun Routes.walletApi() {
    on("wallet/userWallet") { c -> Wallets.wallet(c.user) }
    on("wallet/gold/queryCoinsDetails") { c -> Wallets.details(c, "GOLD") }
    on("wallet/diamond/queryDiamondDetails") { c -> Wallets.details(c, "DIAMOND") }

    on("wallet/diamond2Gold/diamond2Coins") { c ->
        c.user
        Store.catalogue.exchanges.map { (id, d, g) -> mapOf("id" to id, "diamondNum" to d.toString(), "goldNum" to g.toString()) }
    }
    on("wallet/diamond2Gold/exchange") { c ->
        val u = c.user
        val (_, d, g) = Store.catalogue.exchanges.firstOrNull { it.first == c.need("id") } ?: throw ApiError(Codes.NOT_FOUND, "no such exchange")
        Store.pay(u, "DIAMOND", -d, "EXCHANGE", null)
        Store.pay(u, "GOLD", g, "EXCHANGE", null)
        Store.catalogue.exchanges.map { (i, dd, gg) -> mapOf("id" to i, "diamondNum" to dd.toString(), "goldNum" to gg.toString()) }
    }

    on("recharge/priceList") { c -> c.user; Store.catalogue.prices.map { Wallets.price(it) } }
    on("recharge/priceChannelList") { c ->
        c.user
        Store.catalogue.prices.filter { c.str("priceId") == null || it.first == c.str("priceId") }.map { Wallets.price(it) }
    }
    on("recharge/countryList") { _ -> Locale.getISOCountries().map { Locale("", it).isO3Country } }

    // An order is made and stays unpaid: payment can't be had here.
    on("pay/createPayOrder") { c ->
        val u = c.user
        val price = Store.catalogue.prices.firstOrNull { it.first == c.need("priceId") } ?: throw ApiError(Codes.NOT_FOUND, "no such price")
        val no = "O" + Store.nextId()
        Store.orders[no] = mapOf("userId" to u.id, "priceId" to price.first, "channelId" to c.str("channelId"), "status" to "UNPAID")
        mapOf("outOrderNo" to no, "orderId" to no, "payUrl" to "${BackendServer.root}/h5/pay?orderNo=$no",
            "iapProductId" to "gold_${price.second}", "status" to "UNPAID")
    }
    // A store purchase is confirmed only when the store (the billing stand-in) sold that token for that product,
    // once; its gold is then credited.
    on("google/consumeGoogleIAP") { c ->
        val u = c.user
        val token = c.need("token")
        val productId = c.need("productId")
        val price = Store.catalogue.prices.firstOrNull { "gold_${it.second}" == productId }
        if (price == null || !BillingClient.isPurchased(token, productId) || Store.orders.containsKey(token)) {
            throw ApiError(Codes.UNPAID, "payment not confirmed")
        }
        Store.orders[token] = mapOf("userId" to u.id, "priceId" to price.first, "status" to "PAID")
        Store.pay(u, "GOLD", price.second, "RECHARGE", productId)
        mapOf("channel" to "GOOGLE", "type" to "GOLD", "paymentId" to null, "data" to null)
    }
    // The first-recharge offer: one entry a price, with the gold it brings.
    on("charge/getFirstReward") { c ->
        c.user
        Store.catalogue.prices.mapIndexed { i, (id, gold, cents) ->
            linkedMapOf("priceId" to id, "price" to "%d.%02d".format(cents / 100, cents % 100), "firstChargeLevel" to i + 1,
                "diffMoney" to "0", "isCheckout" to false,
                "awards" to listOf(linkedMapOf("type" to "GOLD", "goldNum" to gold.toString(), "itemName" to "$gold", "img" to null)))
        }
    }

    // Gold agents pass their gold on to users.
    on("agent/give/gold") { c ->
        val u = c.user
        if (u.role != "GOLD_AGENT") throw ApiError(Codes.BAD_REQUEST, "not a gold seller")
        val to = Store.needUser(c.need("givenUserId"))
        val amount = c.need("giveGoldNum").toLongOrNull()?.takeIf { it > 0 } ?: throw ApiError(Codes.BAD_REQUEST, "bad amount")
        Store.pay(u, "GOLD", -amount, "AGENT_GIVE", to.id)
        Store.pay(to, "GOLD", amount, "AGENT_RECEIVE", u.id)
        null
    }
}
