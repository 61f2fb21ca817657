package drarotia

data class ChatShareToContactBean(
	val imAccount: String?,
	val userId: String?,
	val avatar: String?,
	val nickName: String?,
	val online:Int?,
	var isCheck:Boolean?,
	val vipLevel: String?
)
