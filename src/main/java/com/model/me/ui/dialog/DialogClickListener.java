/*
 * Shared click handler for three dialogs, choosing from an integer type which class to cast the
 * stored target to. Types 0 and 1 read the text of an edit field in the dialog's binding. When
 * that text is non-empty, they hand it to the dialog's confirm listener if one is set, then
 * dismiss the dialog. Empty text keeps the dialog open and reports nothing. Any other type simply
 * dismisses a video upload rules dialog.
 */
package com.model.me.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import databinding.EditIntroBinding;
import app.ui.widget.EditTextBinding;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Held under a broad interface type and cast in onClick according to type. A target of the
     * wrong class for its type throws ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;

    public DialogClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.type = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EditIntroDialog editIntroDialog = (EditIntroDialog) this.target;
                int introIndex = EditIntroDialog.DEFAULT_INDEX;
                EditIntroBinding confirmEditBinding = (EditIntroBinding) editIntroDialog.getBinding();
                // TextUtils.isEmpty rejects only zero length, so text made only of spaces still
                // counts as input.
                if (!TextUtils.isEmpty(confirmEditBinding.aboutMeEdit.getText().toString())) {
                    EditIntroDialog.OnConfirmListener onConfirmListener = editIntroDialog.listener;
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm(confirmEditBinding.aboutMeEdit.getText().toString());
                    }
                    // The dialog is dismissed even when no listener is set, in which case the
                    // entered text goes nowhere.
                    editIntroDialog.dismiss();
                    return;
                }
                return;
            case 1:
                EditNicknameDialog editNicknameDialog = (EditNicknameDialog) this.target;
                int nicknameIndex = EditNicknameDialog.DEFAULT_INDEX;
                EditTextBinding editTextBinding = editNicknameDialog.getBinding();
                if (!TextUtils.isEmpty(editTextBinding.editText.getText().toString())) {
                    EditNicknameDialog.OnConfirmListener nicknameConfirmListener = editNicknameDialog.listener;
                    if (nicknameConfirmListener != null) {
                        nicknameConfirmListener.onConfirm(editTextBinding.editText.getText().toString());
                    }
                    editNicknameDialog.dismiss();
                    return;
                }
                return;
            default:
                VideoUploadRulesDialog videoUploadRulesDialog = (VideoUploadRulesDialog) this.target;
                int rulesIndex = VideoUploadRulesDialog.DEFAULT_INDEX;
                videoUploadRulesDialog.dismiss();
                return;
        }
    }
}
