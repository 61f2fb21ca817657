package com.base.common.utils.custommessage.type

import cymerio.ApiResponse
import message.PaySuccessData

/**
 * 充值订单支付成功通知
 */
class PaySuccessMessage : ApiResponse<PaySuccessData>()
