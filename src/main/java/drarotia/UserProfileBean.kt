/*
 * Holds a user's profile as mutable nullable strings mapped to JSON keys, each defaulting to null
 * so a profile can be built empty and filled field by field. Even height and weight are strings.
 * It is a plain class, so equality is by reference and toString shows no field values.
 */
package drarotia

import com.google.gson.annotations.SerializedName

class UserProfileBean(

    @SerializedName("avatarFileId")
    var avatarFileId: String? = null,

    @SerializedName("birthDate")
    var birthDate: String? = null,

    @SerializedName("expectingTags")
    var expectingTags: String? = null,

    @SerializedName("height")
    var height: String? = null,

    @SerializedName("intro")
    var intro: String? = null,

    @SerializedName("job")
    var job: String? = null,

    @SerializedName("nickname")
    var nickname: String? = null,

    @SerializedName("relationship")
    var relationship: String? = null,

    @SerializedName("showGiftBoard")
    var showGiftBoard: String? = null,

    @SerializedName("showLocation")
    var showLocation: String? = null,

    @SerializedName("tags")
    var tags: String? = null,

    @SerializedName("weight")
    var weight: String? = null,

    @SerializedName("avatar")
    var avatar: String? = null

)
