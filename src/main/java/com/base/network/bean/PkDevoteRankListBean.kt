/*
 * Holds one Gson-mapped entry of a PK contribution rank list, with every field nullable except the
 * two icon lists.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

data class PkDevoteRankListBean(
    @SerializedName("age")
    val age: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("mysticState")
    val mysticState: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("vipIconList")
    val vipIconList: List<String>,

    @SerializedName("medalIconList")
    val medalIconList: List<String>,

    ) {
    /** The contribution, as the PK rank list shows it. */
    val score get() = value
    /**
     * Getters return the underlying field on each read instead of storing a copy, so the aliases
     * always match the mapped data.
     */
    val sex get() = gender
    val medalList get() = medalIconList

    /**
     * Names the two PK sides and is not tied to any field of this bean.
     */
    enum class PKDevoteRankEnum {
        BLUE, RED
    }
}
