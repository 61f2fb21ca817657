package model

import com.google.gson.annotations.SerializedName

/**
 * The back end's reply: a status code (200 is success), a message and the payload.
 */
open class BaseResponse<T>(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("msg") var message: String? = null,
    @SerializedName("data") var data: T? = null
) {
    /**
     * The payload of a successful reply, else null.
     */
    fun getOrNull(): T? = if (code == 200) data else null

    fun isSuccess(): Boolean = code == 200

    /** The payload under the name the profile and shop screens read it by. */
    val base: T? get() = data

    /** The payload under the name the supporters dialog reads its list by. */
    val list: T? get() = data
}
