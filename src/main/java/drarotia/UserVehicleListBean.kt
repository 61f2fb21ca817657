package drarotia

import com.google.gson.annotations.SerializedName

/**
 * total arrives as a string, and list entries may be null.
 */
data class UserVehicleListBean(
    @SerializedName("list")
    val list: List<String?>?,
    @SerializedName("total")
    val total: String?
) {
    /** The count and the vehicles under the names the profile's vehicle shelf reads. */
    val vehicleCount get() = total
    val vehicles get() = list
}
