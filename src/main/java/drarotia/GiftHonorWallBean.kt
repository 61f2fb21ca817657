/*
 * Gson-mapped honor-wall response holding a user's avatar, nickname, gift total as a string, and a
 * nullable gift list whose items feed WallItem through a selection key and a sort key.
 */
package drarotia

import com.google.gson.annotations.SerializedName
import honorwall.WallItem

data class GiftHonorWallBean(
    @SerializedName("giftHonorWallDescGiftVOList")
    val list: List<Item>?,
    // 礼物总数
    @SerializedName("giftTotalCount")
    val giftTotalCount: String?,
    // 头像
    @SerializedName("avatar")
    val avatar: String?,
    // 昵称
    @SerializedName("nickname")
    val name: String?
) {
    // 礼物墙礼物
    data class Item(
        // 礼物墙排序
        @SerializedName("giftHonorWallSort")
        val giftHonorWallSort: Int?,
        // 礼物图标
        @SerializedName("giftIcon")
        val giftIcon: String?,
        // 礼物id
        @SerializedName("giftId")
        val giftId: String?,
        // 礼物名称
        @SerializedName("giftName")
        val giftName: String?,
        // 礼物数量
        @SerializedName("giftNum")
        val giftNum: String?
    ): WallItem(){

        override val selectKey: String get() {
            // A missing giftId becomes an empty key, so every gift without an id shares that key.
            return giftId ?: ""
        }

        override val sortKey: Int? get() {
            // Passes the server's wall order through unchanged, including null.
            return giftHonorWallSort
        }
    }
}
