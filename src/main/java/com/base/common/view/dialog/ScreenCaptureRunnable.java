/*
 * Deferred task whose action is chosen by an index. Index 0 creates the shared billing connection
 * if needed and starts it with a listener carrying the value, 1 passes the value to
 * RXScreenCaptureService.sazenipcmer, and any other index passes it to TextureHelper.safrclvymer.
 */
package com.base.common.view.dialog;

import com.ss.bytertc.base.media.screen.RXScreenCaptureService;
import com.ss.bytertc.engine.utils.TextureHelper;

import billing.BillingConnection;

public final class ScreenCaptureRunnable implements Runnable {
    public final int index;
    public final int value;

    /**
     * The first argument is the value and the second is the action index, the reverse of the field
     * order.
     */
    public ScreenCaptureRunnable(int i, int i2) {
        this.index = i2;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                if (GooglePayManager.billingConnection == null) {
                    GooglePayManager.billingConnection = GooglePayManager.Companion.createConnection(false);
                }
                BillingConnection connection = GooglePayManager.billingConnection;
                if (connection != null) {
                    connection.startConnection(new GooglePayManager.Companion.ConnectStateListener(this.value));
                    return;
                }
                return;
            case 1:
                RXScreenCaptureService.sazenipcmer(this.value);
                return;
            default:
                TextureHelper.safrclvymer(this.value);
                return;
        }
    }
}
