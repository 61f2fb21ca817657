/*
 * Holds a broadcast announcing a game win, naming the winner, the game and the gold won in a
 * Gson-mapped payload.
 */
package app.room.data

import com.google.gson.annotations.SerializedName

/**
 * 广播消息(type 53)
 * 游戏中赢了
 */
class GameWinMessage: BaseMessage<GameWinMessage.Data>() {

    /**
     * winGold is a Long rather than an Int, and every field is nullable.
     */
    data class Data(
        @SerializedName("userId") val userId: Int?,
        @SerializedName("nickname")val nickname: String?,
        @SerializedName("gameId")val gameId: Int?,
        @SerializedName("gameName")val gameName: String?,
        @SerializedName("winGold")val winGold: Long?,
    )

    override val type: Int
        get() = 53
}
