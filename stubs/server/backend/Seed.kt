// Stands in for the app's own REST back end, which can't be had: the operator's catalogue the
// stand-in starts with (what a real back end keeps in its database: room tags, mic modes, gifts,
// shop items, VIP levels with their badges and privileges, the level table, price lists). Tests may add their own
// through Store.
package backend

class Catalogue {
    val roomTags = ArrayList<Pair<String, String>>()
    /** mode -> seats, grouped by type. */
    val micModes = LinkedHashMap<String, List<Pair<String, Int>>>()
    val backgrounds = ArrayList<Map<String, String>>()
    /** VIP level -> price in gold for 30 days. */
    val vips = ArrayList<Pair<Int, Long>>()
    /** VIP level -> the badges it gives, by name (at most six: the VIP page's tiles). */
    val vipBadges = HashMap<Int, List<String>>()
    /** VIP privileges in order: name, and the lowest VIP level that has it. */
    val vipPrivileges = ArrayList<Pair<String, Int>>()
    /** Wealth and charm levels: the points each level starts at, level 1 first. */
    val levels = ArrayList<Long>()
    /** Recharge packages: id, gold, price in USD cents. Buying one needs a payment, which never passes here. */
    val prices = ArrayList<Triple<String, Long, Long>>()
    /** Diamonds -> gold exchanges: id, diamonds, gold. */
    val exchanges = ArrayList<Triple<String, Long, Long>>()
    val emojis = ArrayList<Pair<String, String>>()
    val pkDurations = ArrayList<Long>()
    /** Games for the game SDK: id, name, the mic mode of its rooms, seats. */
    val games = ArrayList<Game>()
    /** Web games played in a dialog over the room, each from its channel (the app's game types). */
    val webGames = ArrayList<Game>()
    /** The room rocket's gears in order: the diamonds of gifts that fill each, and the gold each rewarded user gets for it. */
    val rocketGears = ArrayList<Pair<Long, Long>>()
}

class Game(val id: String, val name: String, val micMode: String, val seats: Int, val channel: String = "STAND_IN")

object Seed {
    fun load(store: Store) {
        val c = store.catalogue
        listOf("Chat", "Music", "Games", "Friends").forEach { c.roomTags.add(store.nextId() to it) }
        // The seat layouts the app knows by these labels (SeatsType).
        c.micModes["NORMAL"] = listOf("TEN" to 10, "NINE" to 9, "TWELVE" to 12, "FIFTEEN" to 15, "TWENTY" to 20, "THIRTY" to 30)
        c.micModes["PK"] = listOf("PK_NINE" to 9)
        c.micModes["CP"] = listOf("CP_TWELVE" to 12)
        listOf("Plain", "Night", "Garden").forEach {
            c.backgrounds.add(mapOf("id" to store.nextId(), "name" to it, "imageUrl" to "${BackendServer.root}/static/bg-${it.lowercase()}.png"))
        }
        listOf(1 to 3000L, 2 to 9000L, 3 to 30000L).forEach { c.vips.add(it) }
        c.vips.forEach { (level, _) -> c.vipBadges[level] = listOf("medal", "frame", "entry banner", "bubble", "ride", "name card").map { "VIP$level $it" } }
        listOf("VIP medal" to 1, "Avatar frame" to 1, "Chat bubble" to 1, "Entry banner" to 2, "Ride" to 2, "No kick" to 3).forEach { c.vipPrivileges.add(it) }
        c.levels.addAll((1..50).map { it * it * 100L })
        listOf(100L to 99L, 500L to 499L, 1200L to 999L).forEach { (gold, cents) -> c.prices.add(Triple(store.nextId(), gold, cents)) }
        listOf(100L to 100L, 1000L to 1000L).forEach { (d, g) -> c.exchanges.add(Triple(store.nextId(), d, g)) }
        listOf("smile", "laugh", "clap").forEach { c.emojis.add(store.nextId() to it) }
        c.pkDurations.addAll(listOf(180L, 300L, 600L))
        c.rocketGears.addAll(listOf(100L to 20L, 1000L to 100L, 10000L to 500L, 100000L to 2000L, 1000000L to 10000L))
        c.games.add(Game(store.nextId(), "Ludo", "LUDOSUD", 4))
        c.games.add(Game(store.nextId(), "Baloot", "BALOOT", 4))
        listOf("sila", "baiyou", "mlg", "joyplay", "dopa", "hotgame", "lingxian")
            .forEach { c.webGames.add(Game(store.nextId(), it.replaceFirstChar(Char::uppercase) + " game", "", 0, it)) }
        c.games.forEach { c.micModes.getOrPut("GAME") { emptyList() }.let { list -> c.micModes["GAME"] = list + (it.micMode to it.seats) } }
        listOf("Rose" to 1L, "Heart" to 10L, "Star" to 100L, "Car" to 1000L).forEach { (name, price) ->
            store.gifts.add(Gift(store.nextId(), name, price, "${BackendServer.root}/static/gift-${name.lowercase()}.png"))
        }
        listOf(Triple("AVATAR_FRAME", "Crown", 500L), Triple("RIDE", "Jeep", 2000L), Triple("BUBBLE", "Blue bubble", 300L),
            Triple("CUTE_ID_CARD", "Short id card", 1000L), Triple("CP", "Ring", 520L))
            .forEach { (type, name, price) -> store.mall.add(MallItem(store.nextId(), type, name, price, 7)) }
    }
}
