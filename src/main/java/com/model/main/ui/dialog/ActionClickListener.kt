/*
 * Routes a click to one of four actions chosen by actionId on the dialog held in target. Id 0
 * blocks or unblocks the shown user through NetworkManager, and id 1 closes the dialog. Id 2 opens
 * the report screen with the user and then closes. Any other id closes a
 * WallUserInfoGiftTop6Dialog, allowing state loss. For ids 0–2, target must be a
 * UserInfoMoreDialog, or the cast throws ClassCastException.
 */
package com.model.main.ui.dialog

import android.view.View
import com.base.network.http.NetworkManager
import com.base.network.http.request
import router.Router
import garvilia.DialogUserInfoMoreBinding

class ActionClickListener(val target: View.OnCreateContextMenuListener, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                with(target as UserInfoMoreDialog) {
                    (binding as DialogUserInfoMoreBinding).tvAddBlack.isEnabled = false
                    if (userBean.blockByYourself) {
                        val unblockData = NetworkManager.instance.unblockUser(userBean.user.id.toString())
                        unblockData.request(RemoveBlackSuccessCallback(this), RemoveBlackFailureCallback(this))
                    } else {
                        val blockData = NetworkManager.instance.blockUser(userBean.user.id.toString())
                        blockData.request(AddBlackSuccessCallback(this), AddBlackFailureCallback(this))
                    }
                }
            }
            1 -> {
                with(target as UserInfoMoreDialog) {
                    dismiss()
                }
            }
            2 -> {
                with(target as UserInfoMoreDialog) {
                    Router.getInstance().build("/model_chat/ChatReportActivity")
                        .withSerializable("userInfo", userBean.user).navigation()
                    dismiss()
                }
            }
            else -> {
                with(target as WallUserInfoGiftTop6Dialog) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
