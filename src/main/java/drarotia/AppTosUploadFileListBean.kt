/*
 * Holds a list of media files that Gson reads or writes under the uploadItems key, along with
 * optional secret and signature fields.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * If the caller sets neither, signature is the literal "secret" and secret is null.
 */
data class AppTosUploadFileListBean(@SerializedName("uploadItems")
                               val uploadTokenREQList: List<MediaFileInfo>,
                               @SerializedName("secret")
                               val secret: String? = null,
                               @SerializedName("signature")
                               val signature: String = "secret")
