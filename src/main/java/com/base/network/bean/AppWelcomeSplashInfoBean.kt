/*
 * Carries splash-screen data that Gson fills from JSON. Outside code can read the avatars, but
 * only this class can assign them.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppWelcomeSplashInfoBean : Serializable {

    @SerializedName("allowSnapshot")
    private var allowSnapshot = false


    @SerializedName("femaleAvatar")
    var femaleAvatar: String? = null
        /**
         * Gson writes these fields by reflection, so the private setter still lets them be filled
         * from JSON.
         */
        private set

    @SerializedName("maleAvatar")
    var maleAvatar: String? = null
        private set

}
