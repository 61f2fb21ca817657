/*
 * Returns true for every long press, marking it handled so nothing else reacts.
 */
package com.base.common.view.videoPhotoView;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return true;
    }
}
