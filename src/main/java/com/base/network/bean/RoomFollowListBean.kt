package com.base.network.bean

import com.cheers.samer.R
import com.google.gson.annotations.SerializedName

/**
 * @Description 关注列表
 */
data class RoomFollowListBean(

	@SerializedName("hasNext") var hasNext: Boolean?,
	@SerializedName("followRoomList") var list: List<RoomItem>?
) {
    // The follow list's names: whether more pages follow, and the page's rooms in server order.
    val hasMore get() = hasNext
    val sortedRoomList get() = list

    data class RoomItem(
        @SerializedName("announcement") var announcement: String?,
        @SerializedName("cover") var cover: String?,
        @SerializedName("desc") var desc: String?,
        @SerializedName("hotVal") var hotVal: String?,
        @SerializedName("id") var id: String?,
        @SerializedName("medalList") var medalList: List<String>?,
        @SerializedName("name") var name: String?,
        @SerializedName("nickname") var nickname: String?,
        @SerializedName("onlineUserAvatar") var onlineUserAvatar: List<String>?,
        @SerializedName("region") var region: String?,
        @SerializedName("status") var status: String?,
        @SerializedName("tabName") var tabName: String?,
        @SerializedName("userAvatar") var userAvatar: String?,
        @SerializedName("userId") var userId: String?,
        @SerializedName("micType") var micType: String?,
        @SerializedName("micModel") var micModel: String?,
        @SerializedName("pkState") var pkState: String,
        @SerializedName("vipLevel") val vipLevel: String?,
    ) {
        //多人PK麦位模式
        val isPk: Boolean get() = micType == "PK"

        //麦位是不是CP模式
        val isCp: Boolean get() = micType == "CP"

        //麦位是不是小游戏模式
        val isGame: Boolean get() = micType == "GAME"

        /**
         * True while the room's PK runs (PKING), the state the follow list shows the PK style icon
         * for, as the recommend list's isPkStateActive. pkState is compared with equals, so any
         * value that differs only in case does not count.
         */
        val isPkStateDefault get() = pkState == PkStatus.STATUS_PKING

        //小游戏对应的图标，未知游戏返回0
        val gameIconRes: Int get() {
            // Matching is exact and case-sensitive. A null or unlisted micModel gives 0, which is
            // not a valid resource id, so callers must check for 0 before using the result.
            return when(micModel){
                "CARROMSUD" -> R.mipmap.ic_room_game_sud_carrom
                "LUDOBAISHUN" -> R.mipmap.ic_room_game_ludo
                "MONSTERSSUD" -> R.mipmap.ic_room_game_sud_monsters
                "LUDOSUD" -> R.mipmap.ic_room_game_sud_ludo
                "JACKAROOSUD" -> R.mipmap.ic_room_game_sud_jackaroo
                "UNOBAISHUN" -> R.mipmap.ic_room_game_uno
                "BALOOT" -> R.mipmap.ic_room_game_baloot
                "DOMINOBAISHUN" -> R.mipmap.ic_room_game_domino
                else -> 0
            }
        }

        // The names the follow list reads: announcement, tab label, lock status, owner and avatars.
        val label get() = announcement
        val subtitle get() = tabName
        val lockType get() = status
        val ownerName get() = nickname
        val memberAvatars get() = onlineUserAvatar

        // Set when a follow-status event names this room.
        var isFollowed: Boolean? = null
    }

	/**
	 * Each room is printed through its own generated toString, so logging a full page prints every
	 * field of every room.
	 */
	override fun toString(): String{
		return "RoomFollowListBean(hasNext=$hasNext, followRoomList=$list)"
	}
}
