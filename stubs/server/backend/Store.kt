// Stands in for the app's own REST back end, which can't be had: the in-memory store behind the
// stand-in server. Everything here is made by the app's own requests (login makes a user and a
// session, create-room makes a room, ...), or by a test's own call (credit, addGift, addBanner).
package backend

import com.netease.nimlib.service.SdkState
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class User(val id: String) {
    var cuteId = id
    /** The name and avatar are registered with the IM server (the IM stand-in) whenever they change, as the back end does. */
    var nickname: String? = null
        set(value) { field = value; imProfile() }
    var avatar: String? = null
        set(value) { field = value; imProfile() }
    var gender: String? = null
    var birthDate: String? = null
    var region: String? = null
    var intro: String? = null
    var password: String? = null
    var phone: String? = null
    var email: String? = null
    var googleId: String? = null
    var visitorKey: String? = null
    var imToken: String = newToken("im")
    var status = "0"
    var role = "USER"
    var cancelApplied = false
    var createdAt = System.currentTimeMillis()
    var lastActiveAt = createdAt
    var gold = 0L
    var diamond = 0L
    var charm = 0L
    var wealth = 0L
    var vipLevel = 0
    var vipExpireAt = 0L
    var hasFirstCharge = false
    var rankingHidden = "OFF"
    val albums = ArrayList<StoredFile>()
    val videos = ArrayList<StoredFile>()
    val privacy = LinkedHashMap<String, Any?>()
    val notifyConfig = LinkedHashMap<String, Any?>()
    val visitors = ArrayList<Pair<String, Long>>()
    val checkinDays = ArrayList<Int>()
    var inviteCode = "I$id"
    var invitedBy: String? = null
    val honorWallShown = HashMap<String, String>()

    /** The profile is complete once gender and nickname are set (improveUserInfo / updateUserInfo). */
    val infoComplete: Boolean get() = !gender.isNullOrEmpty() && !nickname.isNullOrEmpty()
    val head: String? get() = avatar

    init { imProfile() }

    private fun imProfile() = SdkState.updateUserInfo("samer$id", nickname, avatar)
}

class Seat(val index: Int) {
    var lock = "UNLOCK"
    var status = "OPEN"
    var userId: String? = null
    var mutedUntil = 0L
}

class Room(val id: String, val ownerId: String, var micMode: String) {
    var name: String? = null
    var coverFileId: String? = null
    var cover: String? = null
    var tagId: String? = null
    var bgId: String? = null
    var bgUrl: String? = null
    var isCustomizedBg = false
    var announcement: String? = null
    var greeting: String? = null
    var password: String? = null
    var micType = "NORMAL"
    var charmStatus = "ON"
    var musicStatus = "STOP"
    var pkState = "NONE"
    var gameState = "NONE"
    var gameCost: String? = null
    var gameCostGear: String? = null
    val readyUsers = LinkedHashSet<String>()
    val createdAt = System.currentTimeMillis()
    var seats = (0 until seatCount(micMode)).map { Seat(it) }
    val online = LinkedHashSet<String>()
    val managers = LinkedHashSet<String>()
    val blacklist = LinkedHashSet<String>()
    val managerSince = HashMap<String, Long>()
    val blacklistSince = HashMap<String, Long>()
    val followers = LinkedHashSet<String>()
    val micRequests = LinkedHashMap<String, Long>()
    val micInvites = LinkedHashMap<String, Int>()
    /** Charm each user received in this room (gifts). */
    val charm = LinkedHashMap<String, Long>()
    /** Gold each user spent in this room (gifts). */
    val contribution = LinkedHashMap<String, Long>()
    val reports = ArrayList<String>()
    var pk: Pk? = null
    val pkRecords = ArrayList<Pk>()
    /** Gold the room's rocket paid out as its gears filled (Rockets). */
    val rocketRewards = ArrayList<RocketReward>()

    fun identityOf(userId: String?): String = when {
        userId == null -> "USER"
        userId == ownerId -> "OWNER"
        managers.contains(userId) -> "MANAGER"
        else -> "USER"
    }

    fun seatOf(userId: String): Seat? = seats.firstOrNull { it.userId == userId }

    companion object {
        /** Seats a mic mode gives: the number in its name ("MIC_8" -> 8), else 8. */
        fun seatCount(micMode: String?): Int =
            micMode?.let { Regex("(\\d+)").find(it)?.value?.toIntOrNull() }?.coerceIn(1, 20) ?: 8
    }
}

class Pk(val id: String, val roomId: String, val durationSeconds: Long, val startAt: Long) {
    val blue = LinkedHashMap<String, Long>()
    val red = LinkedHashMap<String, Long>()
    /** Gift value each seat received during the PK. */
    val charm = LinkedHashMap<String, Long>()
    var endedAt: Long? = null
    val endAt: Long get() = startAt + durationSeconds * 1000
    fun blueScore() = blue.values.sum()
    fun redScore() = red.values.sum()
    /** What each sender gave, both camps together. */
    fun senders(): Map<String, Long> = (blue.keys + red.keys).associateWith { (blue[it] ?: 0) + (red[it] ?: 0) }
}

class Gift(val id: String, val name: String, val price: Long, val image: String? = null, val type: String = "1")

class StoredFile(val id: String, val name: String, val ownerId: String?) {
    var bytes: ByteArray = ByteArray(0)
    var md5: String? = null
    val url: String get() = BackendServer.root + "/files/" + id + "/" + name
}

class Banner(val id: String, val category: String, val image: String?, val title: String?, val jumpType: String? = null,
             val jumpWebUrl: String? = null, val jumpRoomId: String? = null, val jumpUserId: String? = null)

class LedgerEntry(val userId: String, val currency: String, val amount: Long, val type: String, val note: String?) {
    val at = System.currentTimeMillis()
}

class Notice(val id: String, val userId: String, val tab: Int, val title: String, val content: String, val fromUserId: String? = null,
             val jumpType: String? = null, val jumpUrl: String? = null) {
    val at = System.currentTimeMillis()
    var read = false
}

class MallItem(val id: String, val type: String, val name: String, val price: Long, val days: Int, val image: String? = null)

class OwnedItem(val id: String, val userId: String, val item: MallItem, var expireAt: Long) {
    var using = false
    /** Shown with its red mark until the user taps it in the bag (touchBadge). */
    var seen = false
}

class LuckyBag(val id: String, val roomId: String, val senderId: String, val total: Long, val count: Int, val type: String?) {
    val receivers = LinkedHashMap<String, Long>()
    val at = System.currentTimeMillis()
    var giftId: String? = null
}

class RocketReward(val userId: String, val ranking: Int, val gold: Long) {
    val at = System.currentTimeMillis()
}

class GiftRecord(val from: String, val to: String, val giftId: String, val num: Int, val value: Long, val roomId: String?) {
    var at = System.currentTimeMillis()
}

object Store {
    private val ids = AtomicLong(100000)
    val users = LinkedHashMap<String, User>()
    val sessions = HashMap<String, String>()
    val rooms = LinkedHashMap<String, Room>()
    /** follower id -> ids followed */
    val follows = HashMap<String, LinkedHashSet<String>>()
    /** When each follow was made: "from>to" -> time. */
    val followAt = HashMap<String, Long>()
    /** When each user last listed their followers, followings and friends: "id>kind" -> time. */
    val seenAt = HashMap<String, Long>()
    /** user id -> ids blocked */
    val blocks = HashMap<String, LinkedHashSet<String>>()
    val enterHistory = HashMap<String, ArrayList<String>>()
    val gifts = ArrayList<Gift>()
    val giftLog = ArrayList<GiftRecord>()
    /** Sends made so far in each gift combo (hitSessionId). */
    val hits = HashMap<String, Int>()
    val backpack = HashMap<String, LinkedHashMap<String, Int>>()
    val files = LinkedHashMap<String, StoredFile>()
    val banners = ArrayList<Banner>()
    val ledger = ArrayList<LedgerEntry>()
    val notices = ArrayList<Notice>()
    val mall = ArrayList<MallItem>()
    val owned = ArrayList<OwnedItem>()
    val luckyBags = LinkedHashMap<String, LuckyBag>()
    val orders = LinkedHashMap<String, Map<String, Any?>>()
    val pageEvents = ArrayList<Map<String, String?>>()
    val complaints = ArrayList<Map<String, String?>>()
    val customBackgrounds = ArrayList<Map<String, String?>>()
    val agreementsShown = HashSet<String>()
    val bootDays = HashSet<String>()
    /** CP partner of each user in a pair, when it was made, and open proposals ("from>to" -> item id). */
    val cpPairs = HashMap<String, String>()
    val cpSince = HashMap<String, Long>()
    val cpProposals = HashMap<String, String>()
    var catalogue = Catalogue()
    /** The newest app version published, and where to get it (null: none newer than any). */
    var latestVersion: String? = null
    var latestUrl: String? = null

    fun nextId(): String = ids.incrementAndGet().toString()

    @Synchronized
    fun reset() {
        users.clear(); sessions.clear(); rooms.clear(); follows.clear(); followAt.clear(); seenAt.clear()
        blocks.clear(); enterHistory.clear()
        gifts.clear(); giftLog.clear(); hits.clear(); backpack.clear(); files.clear(); banners.clear(); ledger.clear(); notices.clear()
        mall.clear(); owned.clear(); luckyBags.clear(); orders.clear(); pageEvents.clear(); complaints.clear()
        customBackgrounds.clear(); agreementsShown.clear(); bootDays.clear()
        cpPairs.clear(); cpSince.clear(); cpProposals.clear()
        catalogue = Catalogue()
        latestVersion = null
        latestUrl = null
        ids.set(100000)
        Seed.load(this)
    }

    fun newUser(): User = User(nextId()).also { users[it.id] = it }

    fun login(user: User): String {
        val token = newToken("tk")
        sessions[token] = user.id
        user.lastActiveAt = System.currentTimeMillis()
        return token
    }

    fun logout(token: String?) { if (token != null) sessions.remove(token) }

    fun userByToken(token: String): User? = sessions[token]?.let { users[it] }

    fun user(id: String?): User? = id?.let { users[it] ?: users.values.firstOrNull { u -> u.cuteId == id } }

    fun needUser(id: String?): User = user(id) ?: throw ApiError(Codes.NOT_FOUND, "user not found")

    fun needRoom(id: String?): Room = id?.let { rooms[it] ?: rooms.values.firstOrNull { r -> r.ownerId == id } }
        ?: throw ApiError(Codes.NOT_FOUND, "room not found")

    fun roomOfOwner(userId: String): Room? = rooms.values.firstOrNull { it.ownerId == userId }

    fun roomWhereOnline(userId: String): Room? = rooms.values.firstOrNull { it.online.contains(userId) }

    fun following(userId: String): LinkedHashSet<String> = follows.getOrPut(userId) { LinkedHashSet() }

    fun followers(userId: String): List<String> = follows.filter { it.value.contains(userId) }.keys.toList()

    fun friends(userId: String): List<String> = following(userId).filter { following(it).contains(userId) }

    /** FOLLOW, UN_FOLLOW or MUTUAL_FOLLOW, as the app's UserFollowStatusBean reads it. */
    fun relation(from: String, to: String): String = when {
        following(from).contains(to) && following(to).contains(from) -> "MUTUAL_FOLLOW"
        following(from).contains(to) -> "FOLLOW"
        else -> "UN_FOLLOW"
    }

    fun blocked(userId: String): LinkedHashSet<String> = blocks.getOrPut(userId) { LinkedHashSet() }

    fun gift(id: String?): Gift? = gifts.firstOrNull { it.id == id }

    /** Adds to (or, negative, takes from) a balance, writing the ledger; fails with 402 when gold runs short. */
    fun pay(user: User, currency: String, amount: Long, type: String, note: String?) {
        when (currency) {
            "GOLD" -> {
                if (user.gold + amount < 0) throw ApiError(Codes.NO_GOLD, "not enough gold")
                user.gold += amount
            }
            "DIAMOND" -> {
                if (user.diamond + amount < 0) throw ApiError(Codes.NO_GOLD, "not enough diamonds")
                user.diamond += amount
            }
        }
        ledger.add(LedgerEntry(user.id, currency, amount, type, note))
    }

    // Calls for tests and for whoever runs the stand-in: what a real back end's operators would do.

    /** Credits a user's balance (gold or diamonds), as an operator would. */
    @Synchronized
    fun credit(userId: String, gold: Long, diamond: Long = 0) {
        val u = needUser(userId)
        if (gold != 0L) pay(u, "GOLD", gold, "CREDIT", null)
        if (diamond != 0L) pay(u, "DIAMOND", diamond, "CREDIT", null)
    }

    @Synchronized
    fun addGift(name: String, price: Long, image: String? = null, type: String = "1"): Gift =
        Gift(nextId(), name, price, image, type).also { gifts.add(it) }

    @Synchronized
    fun addBanner(category: String, image: String?, title: String?, jumpType: String? = null, jumpWebUrl: String? = null,
                  jumpRoomId: String? = null, jumpUserId: String? = null): Banner =
        Banner(nextId(), category, image, title, jumpType, jumpWebUrl, jumpRoomId, jumpUserId).also { banners.add(it) }

    @Synchronized
    fun addMallItem(type: String, name: String, price: Long, days: Int, image: String? = null): MallItem =
        MallItem(nextId(), type, name, price, days, image).also { mall.add(it) }

    @Synchronized
    fun notify(userId: String, tab: Int, title: String, content: String, fromUserId: String? = null,
               jumpType: String? = null, jumpUrl: String? = null): Notice =
        Notice(nextId(), userId, tab, title, content, fromUserId, jumpType, jumpUrl).also { notices.add(it) }
}

fun newToken(prefix: String): String = prefix + UUID.randomUUID().toString().replace("-", "")

fun md5Hex(bytes: ByteArray): String =
    MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
