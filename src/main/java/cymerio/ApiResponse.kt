/*
 * Gson-mapped response wrapper: the "top", "secondly" and "data" keys fill private fields, and
 * only the second string and the payload have getters.
 */
package cymerio

import com.google.gson.annotations.SerializedName

open class ApiResponse<T> {

    @SerializedName("top")
    private var first: String? = null

    @SerializedName("secondly")
    private var second: String? = null

    @SerializedName("data")
    private var data: T? = null

    fun getSecondary(): String? {
        return second
    }

    fun getPayload(): T? {
        return data
    }
}
