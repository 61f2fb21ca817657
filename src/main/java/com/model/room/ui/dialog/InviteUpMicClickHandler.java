/*
 * Drives the user list of the invite-to-mic dialog: a refresh resets the dialog's last list size
 * and reloads, and a tap on an item's child view invites that user. Both paths go through the
 * dialog's invite view model.
 */
package com.model.room.ui.dialog;

import android.content.Context;
import android.view.View;

import com.base.common.base.base.BaseView;
import com.base.network.bean.InviteUpMicListBean;
import com.model.room.ui.viewmodel.InviteUpMicViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import pelmetro.ResultListener;

public final class InviteUpMicClickHandler implements ResultListener,
        com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final InviteUpMicDialog dialog;

    public InviteUpMicClickHandler(InviteUpMicDialog inviteUpMicDialog) {
        this.dialog = inviteUpMicDialog;
    }

    @Override
    public void onResult(RefreshLayout layoutProvider) {
        InviteUpMicDialog.Companion companion = InviteUpMicDialog.Companion;
        InviteUpMicDialog inviteUpMicDialog = this.dialog;
        // The size is set to 0 before it is read back, so a refresh always requests the list from
        // zero, whatever size earlier loads reached.
        inviteUpMicDialog.setLastListSize(0);
        inviteUpMicDialog.getInviteViewModel().loadUserList(inviteUpMicDialog.getLastListSize());
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        InviteUpMicDialog.Companion companion = InviteUpMicDialog.Companion;
        InviteUpMicDialog inviteUpMicDialog = this.dialog;
        // getItemOrNull gives null for a position outside the adapter's data, such as a stale
        // position after the list changed, and the tap is then ignored.
        InviteUpMicListBean.User item = inviteUpMicDialog.getAdapter().getItemOrNull(position);
        if (item == null) {
            return;
        }
        InviteUpMicViewModel inviteViewModel = inviteUpMicDialog.getInviteViewModel();
        Context requireContext = inviteUpMicDialog.requireContext();
        // A context that is not a BaseView is passed as null rather than failing. The
        // dialog's position is sent along with the user.
        inviteViewModel.inviteUserUpMic(requireContext instanceof BaseView ? (BaseView) requireContext : null, item, inviteUpMicDialog.getSelectMicNum());
    }
}
