/*
 * Handles clicks on the user info screen, with one listener instance for each kind. Each action
 * runs with the UserInfoActivity as receiver, so it uses that activity's binding, view model and
 * dialog field directly.
 */
package com.model.main.ui.activity

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.RouterHelper
import com.model.main.ui.dialog.UserInfoMoreDialog

class UserInfoClickListener(val activity: UserInfoActivity, private val kind: Int) : View.OnClickListener {
    companion object {
        const val KIND_BACK = 0
        const val KIND_MORE = 1
        const val KIND_BLOCK = 2
        const val KIND_GIFT = 3
    }

    override fun onClick(v: View?) {
        with(activity) {
            when (kind) {
                KIND_BACK -> finish()

                KIND_MORE -> {
                    // A selected More button opens the more dialog, and an unselected one opens
                    // the edit-profile screen.
                    val isSelf = binding.btnMore.isSelected
                    if (isSelf) {
                        val info = viewModel.userInfo.value
                        if (info != null) {
                            // The dialog is created on the first click after user info has loaded
                            // and is then reused. Before the info loads, the click does nothing.
                            if (moreDialog == null) {
                                moreDialog = UserInfoMoreDialog(this, info, UserInfoActivity.BlackStateListener(this))
                            }
                            moreDialog?.show()
                        }
                    } else {
                        RouterHelper.navigate("/model_me/EditUserInfoActivity")
                    }
                }

                KIND_BLOCK -> {
                    // Passes the block button's current selected state unchanged to setBlock.
                    viewModel.setBlock(binding.btnBlock.isSelected)
                }

                KIND_GIFT -> {
                    val receiveUser = viewModel.userId.value.toString()
                    val fragmentManager = supportFragmentManager
                    // Builds the gift dialog through ARouter with the user id as "receiveUser",
                    // then shows it with its route as the tag.
                    val giftDialog = ARouter.getInstance().build("/model_live/SRRoomGiftDialog")
                        .withString("receiveUser", receiveUser).navigation()
                    (giftDialog as DialogFragment).show(fragmentManager, "/model_live/SRRoomGiftDialog")
                }

                else -> {
                    // Any other kind opens the chat screen, and does so only when user info, its
                    // userBean and its prefixedId are all present.
                    viewModel.userInfo.value?.userBean?.prefixedId?.let { id ->
                        com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute(
                            "/model_chat/ChatActivity",
                            "chat_account", id
                        )
                    }
                }
            }
        }
    }
}
