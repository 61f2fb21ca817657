package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Four TextView children under a LinearLayout root. All fields are final.
 */
public final class RoomStatsBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView btnDialogCancel;
    public final TextView btnDialogConfirm;
    public final TextView tvDialogMessage;
    public final TextView tvDialogTitle;

    /**
     * All four children share the TextView type, so only argument order ties each one to its
     * field. The order is btnDialogCancel, btnDialogConfirm, tvDialogMessage, tvDialogTitle.
     */
    public RoomStatsBinding(@NonNull LinearLayout rootView,
                              @NonNull TextView btnDialogCancel,
                              @NonNull TextView btnDialogConfirm,
                              @NonNull TextView tvDialogMessage,
                              @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnDialogCancel = btnDialogCancel;
        this.btnDialogConfirm = btnDialogConfirm;
        this.tvDialogMessage = tvDialogMessage;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
