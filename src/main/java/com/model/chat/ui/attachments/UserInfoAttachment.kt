/*
 * Binds the USER_INFO message type to UserOtherInfoBean and reads the data payload into that bean
 * with Gson. Unlike the other attachments, it takes no resource string for its description.
 */
package com.model.chat.ui.attachments

import com.blankj.utilcode.util.GsonUtils
import com.model.chat.constants.CustomMessageType
import com.model.chat.ui.attachments.base.BaseCustomAttachment
import drarotia.UserOtherInfoBean

class UserInfoAttachment : BaseCustomAttachment<UserOtherInfoBean>() {
    override fun getType(): CustomMessageType {
        return CustomMessageType.USER_INFO
    }

    override fun parse(dataJson: String): UserOtherInfoBean {
        return GsonUtils.fromJson(dataJson, UserOtherInfoBean::class.java)
    }

    override fun getDescription(): String {
        return ""
    }

}
