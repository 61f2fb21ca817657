package dorvirix

import com.google.gson.annotations.SerializedName

/**
 * 表示用户是否已经准备好了开始游戏
 */
data class SudGamePlayerReadyBean(
    @SerializedName("isReady") val isReady: Boolean
)
