package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.model.room.widgets.cp_trajectory_anim.SoldaNixTextureView;

/**
 * Holds the root and the trajectory texture view of one layout. Holding this binding keeps that
 * view reachable.
 */
public final class TrajectoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SoldaNixTextureView trajectoryView;

    public TrajectoryBinding(@NonNull ConstraintLayout rootView,
                             @NonNull SoldaNixTextureView trajectoryView) {
        this.rootView = rootView;
        this.trajectoryView = trajectoryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
