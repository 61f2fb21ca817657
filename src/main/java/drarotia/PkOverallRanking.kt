/*
 * Pairs a parsed ranking list with a single user entry from the same JSON object; both are
 * nullable, so either key may be absent.
 */
package drarotia

import com.google.gson.annotations.SerializedName

class PkOverallRanking(
    @SerializedName("list")
    val list: List<PkRankingListBean>?,
    @SerializedName("user")
    val user: PkOverallRankingUserBean?
) {

    /**
     * List equality compares size and then elements in order through each element's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PkOverallRanking) {
            return false
        }

        if (this.list != other.list) {
            return false
        }
        if (this.user != other.user) {
            return false
        }
        return true
    }

    /**
     * Two instances with both fields null are equal and hash to 31*0+0 = 0.
     */
    override fun hashCode(): Int {
        var hash = list.hashCode()
        hash = 31 * hash + user.hashCode()
        return hash
    }

    override fun toString(): String {
        return "PkOverallRankingListBean(" +
                "list=" + list +
                ", user=" + user +
                ")"
    }
}
