/*
 * Keeps a room chat list scrolled to its newest message when the view's bottom edge moves up.
 */
package com.model.chat.ui.fragment;

import android.view.View;

import com.model.chat.ui.adapter.ChatMessageAdapter;

import valretec.SearchBinding;

public final class RoomChatLayoutListener implements View.OnLayoutChangeListener {
    public final RoomChatFragment fragment;

    public RoomChatLayoutListener(RoomChatFragment roomChatFragment) {
        fragment = roomChatFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        RoomChatFragment fragment = this.fragment;
        // Only a shrink counts: a bottom going from 1800 to 1100 scrolls, while a bottom that
        // grows or stays equal does nothing.
        if (bottom < oldBottom) {
            ChatMessageAdapter chatMessageAdapter = fragment.getMessageAdapter();
            // An empty list is skipped because size minus one would be -1; with 20 items the
            // target is position 19.
            if (!chatMessageAdapter.getItems().isEmpty()) {
                fragment.<SearchBinding>getBinding().listView.smoothScrollToPosition(
                        chatMessageAdapter.getItems().size() - 1);
            }
        }
    }
}
