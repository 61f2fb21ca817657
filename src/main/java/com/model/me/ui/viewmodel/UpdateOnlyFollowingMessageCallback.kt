/*
 * A response callback that ignores the body. It copies the cached user info with the new
 * onlyFollowingMessage flag into the holder, or passes null if nothing is cached, then publishes
 * the flag on the privacy view model.
 */
package com.model.me.ui.viewmodel

import com.base.network.bean.UserInfoBean
import model.BaseResponse as ApiResponse

internal class UpdateOnlyFollowingMessageCallback(
    private val onlyFollowing: Boolean,
    private val model: PrivacySetViewModel
) : (ApiResponse<*>?) -> Unit {
    override fun invoke(it: ApiResponse<*>?) {
        UserInfoBean.Holder.setUserInfo(UserInfoBean.Holder.getUserInfoCache()?.copy(onlyFollowingMessage = onlyFollowing))
        model.mOnlyFollowingMessageState.setValue(onlyFollowing)
    }
}
