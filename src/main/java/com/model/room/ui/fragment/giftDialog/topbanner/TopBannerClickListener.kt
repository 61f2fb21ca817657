/*
 * Turns a tap into one of three banner actions, fixed when the listener is built by its action
 * code, using the fragment's view model and binding for state. The open and close calls run in the
 * fragment's lifecycleScope, so they are cancelled if the fragment's lifecycle is destroyed.
 */
package com.model.room.ui.fragment.giftDialog.topbanner

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.common.base.base.BaseRouter
import databinding.FragmentGiftTopBannerValentinesBinding as GiftTopBannerValentinesBinding
import kotlinx.coroutines.launch

/**
 * Click handler for the top banner: 0 closes it, 1 opens it,
 * anything else opens the current box info page in the web view.
 */
class TopBannerClickListener(
    val fragment: GiftTopBannerValentinesFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val roomService = fragment.viewModel.roomService
                val user = roomService?.currentUser
                // The binding must be a GiftTopBannerValentinesBinding, or this cast throws; the
                // right-to-left flag is read here and passed on to closeView.
                val isRTL =
                    (fragment.binding as GiftTopBannerValentinesBinding).root.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // The closed state is stored on the current user; if roomService or currentUser is
                // null, only this flag is skipped and the view still closes.
                user?.viewClosed = true
                fragment.lifecycleScope.launch {
                    fragment.closeView(isRTL)
                }
            }

            1 -> {
                val roomService = fragment.viewModel.roomService
                val user = roomService?.currentUser
                val isRTL =
                    (fragment.binding as GiftTopBannerValentinesBinding).root.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // The flag is cleared before opening, the mirror of the close branch.
                user?.viewClosed = false
                fragment.lifecycleScope.launch {
                    fragment.openView(isRTL)
                }
            }

            else -> {
                // Navigation happens only when box info exists and enabled is exactly true; a null
                // enabled counts as off.
                fragment.viewModel.banner.loverDayCurBoxInfoVO?.let {
                    if (it.enabled == true) {
                        BaseRouter.navigate(
                            "/model_base_common/H5WebActivity",
                            "title",
                            "",
                            "url",
                            it.url
                        )
                    }
                }
            }
        }
    }
}
