package com.model.room.ui.fragment.game.baishun.jsinterface

import com.google.gson.annotations.SerializedName
import gameparams.UserParams

/**
 * 使用json规定 web与原生 通信的格式
 * @param type 根据此参数判断 调用那个业务
 * @param params 数据的类型为业务的实体
 */
sealed class JsMessage<out T>(
    @SerializedName("type")
    private val type: Int,
    @SerializedName("params")
    private val params: T
) {

    /**
     * 用户状态变更
     */
    class UserMessage(
        userId: String,
        status: Int,
        isMale: Boolean
    ) : JsMessage<UserParams>(
        type = 4,
        params = UserParams(
            sex = if (isMale) 0 else 1,
            userId = userId,
            status = status
        )
    )

}
