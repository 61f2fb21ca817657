/*
 * Carries a countdown split into day, hour, month and week counts read by Gson; each Long defaults
 * to null, so an absent key stays null.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class RankCountDownBean(
    @SerializedName("day")
    var day: Long? = null,
    @SerializedName("hour")
    var hour: Long? = null,
    @SerializedName("month")
    var month: Long? = null,
    @SerializedName("week")
    var week: Long? = null
){
    override fun toString(): String {
        return "RankCountDownBean(day=$day, hour=$hour, month=$month, week=$week)"
    }
}
