package model

import com.base.network.bean.RoomGameBean
import com.google.gson.annotations.SerializedName

/**
 * The hot games offered in a room and on the games page.
 */
data class HotGamesInfoBean(
    @SerializedName("games") val games: List<RoomGameBean>? = null
)
