package com.base.common.base.dialog

import drarotia.UserBanInfoBean

/**
 * Shows the ban notice when a request answers that the user, device or IP is banned
 * (NetworkObserver.banDialog).
 */
interface BanDialog {
    fun showBanInfo(banInfo: UserBanInfoBean?)
}
