/*
 * Copies the user and user info from a user-detail response into UserInfoBean's cache; a null
 * response or null data stores null for both.
 */
package com.model.me.ui.viewmodel

import com.base.network.bean.UserInfoBean
import model.BaseResponse
import drarotia.UserDetailBean

internal object RefreshCurrentUserCacheCallback : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val response = it as BaseResponse<*>?
        val userDetail = response?.data as UserDetailBean?
        UserInfoBean.setUserBean(userDetail?.user)
        UserInfoBean.setUserInfo(userDetail?.userInfo)
    }
}
