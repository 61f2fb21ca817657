/*
 * Keeps the server's system config in memory and in AppStorage under "SystemConfigBean", restoring
 * the stored copy when the object is first used. refreshConfig updates both asynchronously, and
 * the refreshing flag lets only one such request run at a time. fetchSystemConfig does the same on
 * the calling thread and returns the decoded config value.
 */
package com.base.common.utils

import storage.AppStorage as CacheHelper
import com.base.network.bean.AppWelcomeSplashInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import drarotia.SystemConfigBean

object SystemConfigHelper {
    var systemConfig: SystemConfigBean? = null
    /**
     * Set before the request and cleared only in the third callback given to request, so calls
     * made in between return at once. This includes resolveUrl's retry on an empty URL prefix.
     */
    var refreshing = false
    var welcomeSplashInfo: AppWelcomeSplashInfoBean? = null

    // The splash info and the refresh under the names the launch and profile screens use.
    var appWelcomeSplashInfo by ::welcomeSplashInfo

    fun getSplashInfo(): AppWelcomeSplashInfoBean? = loadWelcomeSplashInfo()

    fun loadSystemConfig() = refreshConfig()

    // The gift lookup reads the cached config as vipInfo, and fetches it fresh as its fallback.
    val vipInfo get() = systemConfig
    fun giftFallbackJson() = fetchSystemConfig()

    init {
        systemConfig = CacheHelper.getObject("SystemConfigBean", SystemConfigBean::class.java)
    }

    fun refreshConfig() {
        if (refreshing) {
            return
        }
        refreshing = true
        NetworkManager.apiService.configObservable().request({
            it?.data?.let { data ->
                CacheHelper.putObject(data, "SystemConfigBean")
                systemConfig = data
            }
        }, null, {
            refreshing = false
        }, true)
    }

    /**
     * Memory is checked first, then the stored copy under "SystemConfigAvatar"; nothing in this
     * object writes either.
     */
    fun loadWelcomeSplashInfo(): AppWelcomeSplashInfoBean? {
        return welcomeSplashInfo
            ?: CacheHelper.getObject("SystemConfigAvatar", AppWelcomeSplashInfoBean::class.java)
    }

    fun fetchSystemConfig():String? {
        val call = NetworkManager.apiService.configCall()
        // Blocks the calling thread until the response arrives.
        val response = call.execute()
        val code = response.body()?.code
        val data = response.body()?.data
        if (response.isSuccessful && code!=null && code == 200 && data != null) {
            CacheHelper
                .putObject(data, "SystemConfigBean")
            this.systemConfig = data
        }
        // Decodes configValue whenever the body has data, even when the checks above failed and
        // nothing was cached.
        data?.configValue?.let {
            return StringDecoder.decodeString(it)
        }
        return null
    }

    enum class SystemBadgeType {
        ROOT, ME,  KNAPSACK, AVATAR_FRAME, RIDE,SLOT_EFFECT,BUBBLE,CUTE_ID_CARD,MIC_WAVE,ROOM_CARD,
        OFFICIAL_MESSAGE,INTERACTION_MESSAGE,NOTICE_MESSAGE
    }


}
