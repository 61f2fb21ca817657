/*
 * Gson model with one nullable langCode field, read from the JSON key langCode.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class H5Iso3CodeInfo(
  @SerializedName("langCode")
  val langCode: String?
) {
    override fun toString(): String {
        return "H5Iso3CodeInfoBean(langCode=$langCode)"
    }
}
