package com.model.room.ui.dialog;

import android.view.View;

public final class BalootDownFailClickListener implements View.OnClickListener {
    public final int type;
    public final BalootDownFailDialog dialog;

    public BalootDownFailClickListener(BalootDownFailDialog balootDownFailDialog, int i) {
        this.type = i;
        this.dialog = balootDownFailDialog;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 only closes the dialog. Any other type closes it and then retries the download,
        // when the dialog has a callback (a recreated dialog has none).
        switch (this.type) {
            case 0:
                // Dismissing this way does not throw when the click arrives after the state has
                // been saved.
                this.dialog.dismissAllowingStateLoss();
                return;
            default:
                BalootDownFailDialog balootDownFailDialog = this.dialog;
                balootDownFailDialog.dismissAllowingStateLoss();
                if (balootDownFailDialog.downloadAgain != null) {
                    balootDownFailDialog.downloadAgain.onDownloadAgain();
                }
                return;
        }
    }
}
