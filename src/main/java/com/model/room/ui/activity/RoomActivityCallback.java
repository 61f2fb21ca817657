/*
 * Serves two screens through one stored activity. As an Rx consumer it closes a room activity, and
 * as a result listener it reloads the room blacklist activity. accept never looks at its Boolean's
 * value. If the activity is still alive, accept unbinds the view model's service when bound and
 * then finishes the activity.
 */
package com.model.room.ui.activity;

import com.base.common.base.base.BaseActivity;
import com.base.common.utils.log.AppLogger;
import com.model.room.ui.viewmodel.RoomViewModel;

import io.reactivex.functions.Consumer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import pelmetro.ResultListener;

public final class RoomActivityCallback implements ResultListener, Consumer {
    /**
     * accept casts this to RoomActivity and onResult casts it to RoomBlacklistActivity, so either
     * method throws ClassCastException when given the other kind of activity.
     */
    public final BaseActivity activity;

    public RoomActivityCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void accept(Object obj) {
        // The cast still requires a Boolean or null; any other object throws here.
        Boolean bool = (Boolean) obj;
        int state = RoomActivity.STATE_IDLE;
        RoomActivity roomActivity = (RoomActivity) this.activity;
        // Skipped entirely once the activity is finishing or destroyed, so a repeat event does
        // nothing.
        if (!roomActivity.isFinishing() && !roomActivity.isDestroyed()) {
            RoomViewModel viewModel = roomActivity.getViewModel();
            if (viewModel.isBound()) {
                try {
                    roomActivity.unbindService(viewModel.getServiceConnection());
                    viewModel.setBound(false);
                } catch (Exception e) {
                    Object[] objArr = { "onKickOutRoom unbindService error", e };
                    String tag = AppLogger.TAG;
                    AppLogger.INSTANCE.logErrorValues(viewModel.getLogTag(), objArr);
                    // The flag is cleared on the failure path too, so a failed unbind is not
                    // attempted again.
                    viewModel.setBound(false);
                }
            }
            roomActivity.finish();
        }
    }

    @Override
    public void onResult(RefreshLayout layoutProvider) {
        ((RoomBlacklistActivity) this.activity).loadData();
    }
}
