/*
 * Pairs a RoomPlayResourceView and an ImageView under a ConstraintLayout root, storing all three
 * in final fields set by the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.playresource.RoomPlayResourceView;


public final class RoomPlayResourceBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RoomPlayResourceView animRocket;
    public final ImageView ivRocket;

    public RoomPlayResourceBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RoomPlayResourceView animRocket,
                                     @NonNull ImageView ivRocket) {
        this.rootView = rootView;
        // animRocket and ivRocket have different types, so swapping the second and third arguments
        // fails to compile instead of binding the wrong view.
        this.animRocket = animRocket;
        this.ivRocket = ivRocket;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
