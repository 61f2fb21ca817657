/*
 * Click handler for a RoomTipsDialog's two buttons: index 0 runs the dialog's confirm callback,
 * any other index runs its cancel callback, and both then dismiss the dialog.
 */
package com.base.common.view.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoomTipsClickListener implements View.OnClickListener {
    public final int index;
    public final RoomTipsDialog dialog;

    public RoomTipsClickListener(RoomTipsDialog roomTipsDialog, int i) {
        this.index = i;
        this.dialog = roomTipsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                RoomTipsDialog confirmDialog = this.dialog;
                Function0<Unit> function0 = confirmDialog.getConfirmCallback();
                // The callbacks are optional; a null one is skipped, but the dialog is still
                // dismissed.
                if (function0 != null) {
                    function0.invoke();
                }
                // State-loss dismissal lets this run even after the host has saved its state.
                confirmDialog.dismissAllowingStateLoss();
                return;
            default:
                RoomTipsDialog cancelDialog = this.dialog;
                Function0<Unit> function02 = cancelDialog.getCancelCallback();
                if (function02 != null) {
                    function02.invoke();
                }
                cancelDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
