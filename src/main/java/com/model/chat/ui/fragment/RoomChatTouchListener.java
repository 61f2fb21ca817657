/*
 * Stops touches on a room chat view while the report view model marks the user as blocked, and
 * shows the block reason instead.
 */
package com.model.chat.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.base.network.utils.ToastUtils;

public final class RoomChatTouchListener implements View.OnTouchListener {
    public final RoomChatFragment fragment;

    public RoomChatTouchListener(RoomChatFragment roomChatFragment) {
        fragment = roomChatFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        RoomChatFragment fragment = this.fragment;
        // Action 0 is ACTION_DOWN, so the toast fires once per gesture. Returning true consumes
        // the event and the view never sees the press, while false leaves normal handling in
        // place.
        if (event.getAction() == 0 && fragment.getChatViewModel().reportViewModel.blockInfo.checked) {
            ToastUtils.showToast(fragment.getChatViewModel().reportViewModel.blockInfo.blockReason);
            return true;
        }
        return false;
    }
}
