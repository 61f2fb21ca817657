/*
 * Gson-mapped model holding the nullable version string from the "version" key.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class H5AppVersionInfoBean(

    /**
     * 版本号
     */
    @SerializedName("version") val version: String?

)
