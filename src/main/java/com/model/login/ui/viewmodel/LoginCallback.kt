/*
 * Handles the result of an IM login request. On success it stores the account and token from the
 * LoginInfo it was built with, uploads an avatar taken from the view model, and reports (true,
 * 200). A failure reports its code, and an exception reports -1.
 */
package com.model.login.ui.viewmodel

import com.base.common.utils.UploadAvatarUtils
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import storage.AppStorage as KeyValueStore

class LoginCallback(private val loginInfo: LoginInfo, private val viewModel: SelectSexViewModel, private val callback: (Boolean,Int)->Unit) :
    RequestCallback<LoginInfo> {
    override fun onSuccess(param: LoginInfo?) {
        KeyValueStore.putString("login_user_im_token", loginInfo.token)
        KeyValueStore.putString("login_user_im_name", loginInfo.account)
        // A picked image takes priority. The defaultRegion avatar URL is uploaded only when no
        // image was picked and the URL is non-empty.
        viewModel.avatarFile?.apply {
            UploadAvatarUtils.uploadPickedImage(this)
        }?:kotlin.run {
            viewModel.defaultRegion.value?.apply {
                if(this.isNotEmpty()){
                    UploadAvatarUtils.uploadDefaultAvatar(this)
                }
            }
        }
        callback(true,200)
}
    override fun onFailed(code: Int) {
        callback(false,code)
    }
    override fun onException(exception: Throwable?) { callback(false, -1) }
}
