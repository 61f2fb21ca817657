package request

/** The profile fields to change, under the name the profile editor imports. */
typealias UserInfoUpdateRequest = drarotia.UserProfileBean
