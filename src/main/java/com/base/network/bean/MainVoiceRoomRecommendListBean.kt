package com.base.network.bean

import com.cheers.samer.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the nested room type is Serializable; this wrapper just carries the paging flag and the
 * page of rooms.
 */
data class MainVoiceRoomRecommendListBean(
    @SerializedName("hasNext") var hasNext: Boolean?,
    @SerializedName("recommendRoomVOList") var recommendRoomVOList: List<RecommendRoomVO>?
) {
    // The page's rooms and whether more follow, as the recommendation list reads them.
    val list get() = recommendRoomVOList
    fun hasMore() = hasNext == true

    /**
     * pkState is typed non-null, yet Gson sets fields without Kotlin's null checks, so a response
     * lacking the key leaves it null despite the declared type.
     */
    data class RecommendRoomVO(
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
        @SerializedName("vipLevel") val vipLevel: String?
    ) : Serializable {


        /**
         * micType is matched exactly and case-sensitively; a null or differently cased value makes
         * isGame, isCp and isPk all false.
         */
        val isGame: Boolean
            get() = this.micType == "GAME"

        // Whether the room's PK state equals the shared active-state constant
        val isPkStateActive: Boolean
            get() = pkState == PkStatus.STATUS_PKING

        val isCp: Boolean
            get() = this.micType == "CP"

        val isPk: Boolean
            get() = this.micType == "PK"

        // The names the room lists read: cover, flag region, tab label, room name, mode icon and heat.
        val coverUrl get() = cover
        val countryCode get() = region
        val roomLabel get() = tabName
        val roomTitle get() = name
        val gameIcon get() = getMicModelIcon()
        val wealth get() = hotVal

        // What the recommend list hands on when a room is entered: its cover and its region tag.
        fun roomCover() = cover
        fun roomType() = region

        // Icon resource for the room's game mode, 0 when unknown
        fun getMicModelIcon(): Int {
            // Matching is exact and case-sensitive, so a lowercase or newly added mode name falls
            // through to 0.
            return when (micModel) {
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
    }

}
