/*
 * Immutable record of one friend-relation change for a user, where nickname and avatar may be
 * absent.
 */
package cymerio

data class FriendRelationChangeBean(
    @JvmField val type: String,
    @JvmField val userId: Long,
    @JvmField val nickname: String? = null,
    @JvmField val avatar: String? = null,
    @JvmField val timestamp: Long
) {

}
