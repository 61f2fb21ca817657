/*
 * Joins a refresh response's token segments without separators and passes the result to
 * owner.updateToken; any null along the way skips the update.
 */
package com.model.room.services.rtcimpl

import model.BaseResponse
import drarotia.AppRefreshTokenBean as RtcTokenData

internal class RefreshRtcTokenCallback(private val owner: RtcAbstract) :
    (BaseResponse<RtcTokenData?>?) -> Unit {
    override fun invoke(response: BaseResponse<RtcTokenData?>?) {
        val tokens = response?.data?.rtcTokenSegList
        if (tokens != null) {
            owner.updateToken(tokens.joinToString(""))
        }
    }
}
