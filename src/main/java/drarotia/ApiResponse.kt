/*
 * Carries a reply's code and msg, which fall back to their defaults when those JSON keys are
 * missing.
 */
package drarotia

import com.google.gson.annotations.SerializedName

class ApiResponse(
    @SerializedName("code") val code: Int = 0, @SerializedName("msg") val msg: String = ""
)
