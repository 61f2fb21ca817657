package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.model.room.widgets.cp_trajectory_anim.SoldaNixTextureView;

/**
 * Holds the root and the trajectory texture view of one layout. Holding this binding keeps that
 * view reachable.
 */
public final class TrajectoryBinding implements sayjadthmer.sagnbrlamer_2 {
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
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
