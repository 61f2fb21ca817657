package saeldvvcmer

import com.google.gson.annotations.SerializedName

// The JSON answers the SUD game engine asks the app for: its settings, and where its view sits.

/** The game's settings: normal mode, sound on at full volume. */
class GameCfg(
    @SerializedName("gameMode") val gameMode: Int = 1,
    @SerializedName("gameCPU") val gameCpu: Int = 0,
    @SerializedName("gameSoundControl") val gameSoundControl: Int = 0,
    @SerializedName("gameSoundVolume") val gameSoundVolume: Int = 100,
)

/** The size of the view the game draws in. */
class ViewSize(
    @SerializedName("height") val height: Int?,
    @SerializedName("width") val width: Int,
)

/** The margins the game keeps free inside its view. */
class Insets(
    @SerializedName("left") val left: Int,
    @SerializedName("top") val top: Int,
    @SerializedName("bottom") val bottom: Int,
    @SerializedName("right") val right: Int,
)

/** The answer to the game's view-info request. */
class GameViewInfo(
    @SerializedName("view_size") val viewSize: ViewSize,
    @SerializedName("view_game_rect") val viewGameRect: Insets,
    @SerializedName("ret_code") val retCode: Int = 0,
    @SerializedName("ret_msg") val retMsg: String = "success",
)

sealed class ResultWrapper<T>(val data: T) {
    class Config : ResultWrapper<GameCfg>(GameCfg())
    class WithArgs(insets: Insets, size: ViewSize) :
        ResultWrapper<GameViewInfo>(GameViewInfo(size, insets))
}
