/*
 * Drives the online-member list of RoomMembersDialog. Refresh loads from offset 0, the next page
 * loads from the view model's memberOffset, and a tapped row opens a user info card. The card tag
 * is checked first so only one card opens, and then the members dialog closes.
 */
package com.model.room.ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import com.base.common.base.base.Navigation
import com.base.network.bean.RoomInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import pelmetro.ActionListener
import pelmetro.ResultListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as LayoutProvider

class RoomMembersClickListener(
    val dialog: RoomMembersDialog
) :
    ActionListener,
    ResultListener,
    OnItemClickListener {
    override fun onResult(provider: LayoutProvider) {
        dialog.viewModel.getOnlineMember(0)
    }

    override fun onAction(provider: LayoutProvider) {
        dialog.viewModel.getOnlineMember(
            offset = dialog.viewModel.memberOffset
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null row item ends the tap without closing the dialog.
        val bean = dialog.adapter.data[position] ?: return
        // Only the id of this User is used; it is built from the row's head, userId, nickname and
        // level pictures.
        val userId = RoomInfoBean.User(
            null,
            bean.head,
            bean.userId,
            bean.nickname,
            bean.levelPicList,
            null,
            null,
            null,
            null,
            null,
            null
        ).id

        userId?.let { id ->
            val activity = dialog.parentFragmentManager
            // If a card tagged VoiceRoomCardDialog is already added, no second card is shown, but
            // the members dialog is still dismissed.
            if (
                activity.findFragmentByTag("VoiceRoomCardDialog")?.isAdded != true
            ) {
                (Navigation.navigateForResult(
                    "/model_room/RoomUserInfoCardDialog",
                    "userId",
                    id,
                    "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                ) as DialogFragment).show(
                    activity,
                    "VoiceRoomCardDialog"
                )
            }
            dialog.dismissAllowingStateLoss()
        }
    }

}
