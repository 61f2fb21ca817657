package com.model.room.ui.viewmodel.voiceRoomGiftDialog

import model.BaseResponse as ApiResponse
import drarotia.GiftValentineBannerBean

/**
 * A null response or a response without data returns without any effect.
 */
internal class GiftTopBannerValentinesViewModelGetValentinesBannerDetail1(
    @JvmField val viewModel: GiftTopBannerValentinesViewModel
) : (ApiResponse<GiftValentineBannerBean>?) -> Unit {
    override fun invoke(response: ApiResponse<GiftValentineBannerBean>?) {
            // A loaded banner is stored in the view model's banner, which the banner view observes.
            response?.data?.let {
                viewModel.banner.value = it
            }

    }
}
