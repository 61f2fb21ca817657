/*
 * Lists each custom message kind with its "secondly" type name, the response class its JSON is
 * parsed into and its event handler class, and lets a type name be looked up to that handler
 * class.
 */
package com.base.common.utils.custommessage.type

import cymerio.ApiResponse
import message.FriendRelationMessage
import landalix.EventHandler
import handler.FriendRelationHandler
import handler.PaySuccessHandler
import landalix.ShowDialogHandler

/**
 * 自定义消息枚举
 * @param typeName 第二层type字段内容
 */
enum class CustomMessageType(
    val typeName: String,
    val messageClass: Class<out ApiResponse<*>>,
    val dataClass: Class<out EventHandler<*>>
) {
    /** 升级 */
    LEVEL_UP("level_up", LevelUpMessage::class.java, ShowDialogHandler::class.java),

    /** 充值订单支付成功 */
    PAY_SUCCESS(
        "pay_success",
        PaySuccessMessage::class.java,
        PaySuccessHandler::class.java
    ),

    /** 好友关系变更 */
    FRIEND_RELATION_CHANGE(
        "friend_relation_change",
        FriendRelationMessage::class.java,
        FriendRelationHandler::class.java
    );


    companion object {
        /** 消息类型与事件处理器的映射关系 */
        val typeMap: HashMap<String, Class<out EventHandler<*>>> by lazy {
            // Built on first access from every entry, and a repeated type name keeps the last
            // entry's handler; for example, "pay_success" maps to PaySuccessHandler.
            HashMap<String, Class<out EventHandler<*>>>().apply {
                CustomMessageType.values().forEach {
                    put(it.typeName, it.dataClass)
                }
            }
        }
    }
}
