package com.base.common.utils

class RechargeType {
    /**
     * Records where a recharge was started from.
     */
    enum class RechargeFrom {
        Wallet,
        FreeVideo,//免费视频
        IMChat,//IM
        SendGift,//送礼物
        FirstRecharge,//首冲
        H5Recharge//H5充值
    }
}
