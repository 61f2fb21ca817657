package com.model.room.ui.viewmodel.voiceRoomGiftDialog

import model.BaseResponse as ApiResponse
import drarotia.GiftValentineBannerBean

/**
 * A null response or a response without data returns without any effect.
 */
internal class GiftTopBannerValentinesViewModelGetValentinesBannerDetail1 : (ApiResponse<GiftValentineBannerBean>?) -> Unit {
    override fun invoke(response: ApiResponse<GiftValentineBannerBean>?) {
            // A loaded banner is not stored; it fails with a NullPointerException.
            response?.data?.let {
                throw NullPointerException()
            }

    }
}
