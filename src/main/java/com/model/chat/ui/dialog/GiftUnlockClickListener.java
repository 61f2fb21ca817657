/*
 * Handles the two buttons of a ChatGiftUnlockDialog, told apart by the index fixed at
 * construction. Index 0 sends the gift chosen in the dialog's adapter to the chat user through the
 * dialog's ChatPresent, and any other index dismisses the dialog.
 */
package com.model.chat.ui.dialog;

import android.view.View;

import com.base.common.utils.StringExtKt;
import com.base.network.bean.ChatGiftUnlockBean;
import com.base.network.utils.ToastUtils;
import com.cheers.samer.R;
import com.model.chat.present.ChatPresent;

public final class GiftUnlockClickListener implements View.OnClickListener {
    public final int index;
    public final ChatGiftUnlockDialog dialog;

    public GiftUnlockClickListener(ChatGiftUnlockDialog chatGiftUnlockDialog, int i) {
        this.index = i;
        dialog = chatGiftUnlockDialog;
    }

    @Override
    public final void onClick(View view) {
        ChatGiftUnlockDialog dialog = this.dialog;
        switch (index) {
            case 0:
                ChatGiftUnlockDialog.Companion companion = ChatGiftUnlockDialog.Companion;
                ChatGiftUnlockBean selectedGift = dialog.getAdapter().getSelectedGift();
                // When no gift is picked, a toast asks for one and nothing is sent.
                if (selectedGift == null) {
                    ToastUtils.showToast(StringExtKt.getStringById(R.string.text_chat_send_gift_null_tips));
                    return;
                }
                String userId = dialog.getChatUserId();
                // Without a user id the click ends silently, with no toast.
                if (userId != null) {
                    ChatPresent chatPresent = dialog.getViewModel();
                    String id = selectedGift.getId();
                    // A gift without an id is sent with an empty id string.
                    if (id == null) {
                        id = "";
                    }
                    chatPresent.sendGift(userId, id);
                    return;
                }
                return;
            default:
                ChatGiftUnlockDialog.Companion companion2 = ChatGiftUnlockDialog.Companion;
                dialog.dismiss();
                return;
        }
    }
}
