package com.base.common.widget.playresource

/** 关键帧类型 **/
enum class KeyframeType {
    /** 车队 - 用户头像占位 **/
    CAR_CUSTOMIZED_USER_AVATAR,

    /** 车队 - 用户名称占位 **/
    CAR_CUSTOMIZED_USER_NAME,
}
