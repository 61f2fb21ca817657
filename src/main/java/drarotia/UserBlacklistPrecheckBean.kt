package drarotia

import com.google.gson.annotations.SerializedName

/**
 * +  block是否拉黑对方， beBlock是否被对方拉黑
 * +  minWealthLevel私信限制的财富等级
 * onlyFollowingMessage是否只能给关注我的人私信
 * + hasSentBefore是否私信过此人
 * + toast 提示的内容
 */
data class UserBlacklistPrecheckBean(
    @SerializedName("block")
    val block: Boolean = false,
    @SerializedName("beBlock")
    val beBlock: Boolean = false,
    @SerializedName("canSend")
    val canSend: Boolean = false,
    @SerializedName("toast")
    val toast: String?,  //提示内容
    @SerializedName("minWealthLevel")
    val minWealthLevel: Int? = null,  //财富等级
    @SerializedName("onlyFollowingMessage")
    val onlyFollowingMessage: Boolean = false,  //是否只允许关注我的人私信我
    @SerializedName("hasSentBefore")
    val hasSentBefore: Boolean = false  //之前是否私信过对方
)
