// Stands in for the app's own REST back end, which can't be had: follows, fans, friends (mutual
// follows) and blocks between users.
package backend

fun Routes.relationApi() {
    // Follows the user, or unfollows when already following (or as followStatus/status says).
    on("user/relation/follow") { c ->
        val u = c.user
        val target = Store.needUser(c.need("userId"))
        if (target.id == u.id) throw ApiError(Codes.BAD_REQUEST, "can't follow yourself")
        val wanted = c.str("followStatus") ?: c.str("status")
        val follow = if (wanted != null) wanted == "FOLLOW" else !Store.following(u.id).contains(target.id)
        if (follow) {
            if (Store.following(u.id).add(target.id)) {
                Store.followAt["${u.id}>${target.id}"] = System.currentTimeMillis()
                Store.notify(target.id, Notices.INTERACTION, "follow", "${u.nickname ?: u.id} followed you", u.id)
            }
        } else {
            Store.following(u.id).remove(target.id)
            Store.followAt.remove("${u.id}>${target.id}")
        }
        relationStatus(u, target)
    }

    on("user/relation/followings") { c -> relationPage(c, "followings") { Store.following(it).toList() } }
    on("user/relation/followers") { c -> relationPage(c, "followers") { Store.followers(it) } }
    on("user/relation/friends") { c -> relationPage(c, "friends") { Store.friends(it) } }

    on("user/friendList") { c ->
        val u = c.user
        val (page, hasNext) = Store.friends(u.id).mapNotNull { Store.user(it) }.page(c.int("offset"))
        mapOf("hasNext" to hasNext, "userFriendVOList" to page.map { Users.brief(it) })
    }

    // New since the user last listed each kind.
    on("user/relation/newRelationCount") { c ->
        val u = c.user
        fun since(kind: String, ids: List<String>, key: (String) -> String) =
            ids.count { (Store.followAt[key(it)] ?: 0) > (Store.seenAt["${u.id}>$kind"] ?: 0) }
        mapOf(
            "newFollowerCount" to since("followers", Store.followers(u.id)) { "$it>${u.id}" },
            "newFollowingCount" to since("followings", Store.following(u.id).toList()) { "${u.id}>$it" },
            "newFriendCount" to since("friends", Store.friends(u.id)) { "$it>${u.id}" }
        )
    }

    on("user/black/blockUser") { c ->
        val u = c.user
        val target = Store.needUser(c.need("toUserId"))
        Store.blocked(u.id).add(target.id)
        null
    }
    on("user/black/unBlockUser") { c ->
        Store.blocked(c.user.id).remove(c.need("toUserId"))
        null
    }
    on("user/black/blockList") { c ->
        val u = c.user
        val (page, hasNext) = Store.blocked(u.id).mapNotNull { Store.user(it) }.page(c.int("offset"))
        mapOf("hasNext" to hasNext, "hasMore" to hasNext, "list" to page.map { Users.profile(it, u) })
    }
    on("user/black/blockStatus/{userId}") { c ->
        val u = c.user
        val other = c.path.substringAfterLast('/')
        mapOf("block" to Store.blocked(u.id).contains(other), "beBlock" to Store.blocked(other).contains(u.id))
    }
    on("user/black/checkBeforeSendMessage") { c -> messageCheck(c) }
    on("user/black/checkUserRelation") { c -> messageCheck(c) }
}

fun relationStatus(u: User, target: User): Map<String, Any?> {
    val status = Store.relation(u.id, target.id)
    return mapOf("relationStatus" to status, "isFollow" to (status != "UN_FOLLOW"), "isUnFollow" to (status == "UN_FOLLOW"))
}

private fun relationPage(c: Call, kind: String, ids: (String) -> List<String>): Map<String, Any?> {
    val u = c.user
    val all = ids(u.id).mapNotNull { Store.user(it) }
    val (page, hasNext) = all.page(c.int("offset"))
    val seen = Store.seenAt["${u.id}>$kind"] ?: 0
    Store.seenAt["${u.id}>$kind"] = System.currentTimeMillis()
    return mapOf("hasNext" to hasNext, "list" to page.map { other ->
        val at = if (kind == "followings") Store.followAt["${u.id}>${other.id}"] else Store.followAt["${other.id}>${u.id}"]
        Users.brief(other) + mapOf("relationStatus" to Store.relation(u.id, other.id),
            "newRelation" to if ((at ?: 0) > seen) "YES" else "NO")
    })
}

/** Whether the user may send the other a private message (blocks, and "only people I follow" privacy). */
private fun messageCheck(c: Call): Map<String, Any?> {
    val u = c.user
    val other = Store.needUser(c.need("toUserId"))
    val block = Store.blocked(u.id).contains(other.id)
    val beBlock = Store.blocked(other.id).contains(u.id)
    val onlyFollowing = other.privacy["onlyFollowingMessage"] == true
    val followingMe = Store.following(other.id).contains(u.id)
    val canSend = !block && !beBlock && (!onlyFollowing || followingMe)
    return mapOf("block" to block, "beBlock" to beBlock, "followingMe" to followingMe, "canSend" to canSend,
        "onlyFollowingMessage" to onlyFollowing, "toast" to if (canSend) "" else "can't send a message to this user",
        "minWealthLevel" to 0, "hasSentBefore" to false)
}
