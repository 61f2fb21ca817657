package drarotia

import com.google.gson.annotations.SerializedName

//房间管理列表
data class RoomAdminListBean(
    @SerializedName("hasMore") val hasMore: Boolean?,
    @SerializedName("list") val list: List<User>?,
    @SerializedName("maxNum") val maxNum: String?
) {
    // One row of the admin and member lists, as their adapters name it.
    typealias Item = User
    typealias AdminItem = User

    /**
     * One entry of the admin list; every field is nullable because Gson leaves absent JSON keys
     * null.
     */
    data class User(
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("manager") val manager: Boolean?,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("managerTime") val managerTime: String?,
        @SerializedName("vipLevel") val vipLevel: String?
    )
}
