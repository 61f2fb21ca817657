package com.base.network.bean

/**
 * Gson matches these names exactly, so renaming a constant breaks parsing.
 */
enum class OfficialNotifyEnumBean {
    COMMON,  //普通跳转
    H5,  //跳转H5页面
    IMAGE,    //点击看大图
    ROOM,  //跳转房间
    CHAT; //跳转单聊
}
