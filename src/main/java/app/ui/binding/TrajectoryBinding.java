/*
 * Binds an existing view tree rather than inflating one: bind finds the trajectory texture view
 * under the given root and wraps both. The root must be a ConstraintLayout, and a missing child
 * makes bind throw, so a returned binding always holds both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;
import com.model.room.widgets.cp_trajectory_anim.SoldaNixTextureView;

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

    /** Binds the CP love trajectory layer: its root and the texture view it draws on. */
    @NonNull
    public static TrajectoryBinding bind(@NonNull View rootView) {
        int id = R.id.cpLoveAnim;
        SoldaNixTextureView cpLoveAnim = views.ViewFinder.findChildViewById(id, rootView);
        if (cpLoveAnim == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the child check, so a root of the wrong type throws
        // ClassCastException only once the child has been found.
        return new TrajectoryBinding((ConstraintLayout) rootView, cpLoveAnim);
    }

}
