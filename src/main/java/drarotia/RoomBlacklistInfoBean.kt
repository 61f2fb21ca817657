/*
 * Holds one page of a room's blacklist as read through Gson's field names: whether more entries
 * follow, and each listed user's id, avatar, nickname and blackTime.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class RoomBlacklistInfoBean(
	@SerializedName("hasMore")
	val hasMore: Boolean? = null,
	@SerializedName("list")
	val list: List<UserInfoBean>? = null
) {
	typealias Item = UserInfoBean

	/**
	 * Every field defaults to null, so a key missing from the JSON leaves that field null.
	 */
	data class UserInfoBean(
		@SerializedName("userId")
		val userId: String? = null,
		@SerializedName("avatar")
		val avatar: String? = null,
		@SerializedName("blackTime")
		val blackTime: String? = null,
		@SerializedName("nickname")
		val nickname: String? = null
	)
}
