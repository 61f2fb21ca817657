/*
 * Gson-mapped response holding two nullable lists of GameItemBean games, serializable as one
 * object.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GameListBean(
    @SerializedName("outSideGames")
    val outSideGames: List<GameItemBean>?,
    @SerializedName("inSideGames")
    val inSideGames: List<GameItemBean>?
) : Serializable
