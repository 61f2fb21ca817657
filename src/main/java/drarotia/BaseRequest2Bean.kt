package drarotia

import com.google.gson.annotations.SerializedName

/**
 * 扁平风格公共请求bean
 */
data class BaseRequest2Bean(
    @SerializedName("context")
    val context: BaseRequestContextBean,
    @SerializedName("data")
    val `data`: Any
)
