// Stands in for the app's own REST back end, which can't be had: notices (official notices the
// operator sends with where each links, tab 0; interactions such as a follow or a gift, tab 1; system notices, tab 3),
// their unread counts and read marks. Chat itself goes through the IM stand-in.
package backend

object Notices {
    const val OFFICIAL = 0
    const val INTERACTION = 1
    const val NOTICE = 3

    fun of(u: User, tab: Int?) = Store.notices.filter { it.userId == u.id && (tab == null || it.tab == tab) }.reversed()

    fun item(n: Notice): Map<String, Any?> = linkedMapOf(
        "id" to n.id, "userId" to n.userId, "title" to n.title, "content" to n.content, "type" to n.tab,
        "updatedAt" to Users.time(n.at), "createTime" to Users.time(n.at), "read" to n.read,
        "unreadCount" to if (n.read) 0 else 1, "relUserId" to n.fromUserId,
        "users" to listOfNotNull(n.fromUserId?.let { Store.user(it) }?.let { Users.brief(it) }))

    fun summary(u: User, tab: Int): Map<String, Any?> {
        val list = of(u, tab)
        return mapOf("content" to list.firstOrNull()?.content, "unreadCount" to list.count { !it.read },
            "updatedAt" to list.firstOrNull()?.let { Users.time(it.at) })
    }
}

fun Routes.notifyApi() {
    on("user/notify/notifyData") { c ->
        val u = c.user
        mapOf("systemMessage" to Notices.summary(u, Notices.NOTICE), "interactMessage" to Notices.summary(u, Notices.INTERACTION),
            "showCustomerService" to false)
    }
    // Newest first; lastUpdatedAt pages back from the last one shown.
    on("user/notify/notifyList") { c ->
        val u = c.user
        val before = c.str("lastUpdatedAt")
        val list = Notices.of(u, c.int("tab")).filter { before == null || Users.time(it.at) < before }
        mapOf("list" to list.take(20).map { Notices.item(it) }, "hasMore" to (list.size > 20))
    }
    on("user/notify/markRead") { c ->
        Notices.of(c.user, c.int("tab")).forEach { it.read = true }
        null
    }
    on("user/notify/officialNotifyList") { c ->
        val u = c.user
        val (page, hasNext) = Notices.of(u, Notices.OFFICIAL).page(c.int("offset"))
        val items = page.map { Notices.item(it) + mapOf("imageUrls" to null, "type" to it.jumpType, "jumpUrl" to it.jumpUrl) }
        page.forEach { it.read = true }
        mapOf("hasNextPage" to if (hasNext) "YES" else "NO", "list" to items)
    }
}
