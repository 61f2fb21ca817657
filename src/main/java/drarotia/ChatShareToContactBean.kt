package drarotia

import com.google.gson.annotations.SerializedName

data class ChatShareToContactBean(
	val imAccount: String?,
	val userId: String?,
	val avatar: String?,
	@SerializedName("nickname")
	val nickName: String?,
	val online:Int?,
	var isCheck:Boolean?,
	val vipLevel: String?,
	// The name's gradient colours and the picture shown without an avatar, where given.
	val gradientColor: String? = null,
	val avatarRes: Int? = null
) {
	// The share list's names for the avatar and the check mark.
	val avatarUrl get() = avatar
	val check get() = isCheck
}
