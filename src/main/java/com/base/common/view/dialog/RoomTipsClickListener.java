package com.base.common.view.dialog;

import android.view.View;

import functions.Action;

public final class RoomTipsClickListener implements View.OnClickListener {
    public final int index;
    public final RoomTipsDialog dialog;

    public RoomTipsClickListener(RoomTipsDialog roomTipsDialog, int i) {
        this.index = i;
        this.dialog = roomTipsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 is the confirm button and any other index is cancel. In both cases the callback
        // runs before the dialog is dismissed. A null callback just dismisses.
        switch (this.index) {
            case 0:
                RoomTipsDialog confirmDialog = this.dialog;
                Action<kotlin.sanczibemer_2> function0 = confirmDialog.confirmCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                confirmDialog.dismissAllowingStateLoss();
                return;
            default:
                RoomTipsDialog cancelDialog = this.dialog;
                Action<kotlin.sanczibemer_2> function02 = cancelDialog.cancelCallback;
                if (function02 != null) {
                    function02.invoke();
                }
                cancelDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
