/*
 * Binds empty-state layouts under one type and tags each instance with an int layoutType: 0 from
 * the four-argument constructor, 2 or 4 from the two static inflaters, or any value a caller
 * passes. Each inflater inflates its layout against the optional RecyclerView without attaching
 * it, checks that one image view is present and throws if it is not. Only the root is kept, and
 * getRoot returns it for every layoutType.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cheers.samer.R;

import views.ViewFinder;

public final class EmptyStateBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int layoutType;

    @NonNull
    public final ConstraintLayout rootView;

    public EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull WheelPicker wheelPicker) {
        this.layoutType = 0;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Every case, including default, returns rootView. So layoutType 4 from inflateWallHonor
        // gives the same result as 0 through 3.
        switch (this.layoutType) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            case 2:
                return this.rootView;
            case 3:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    public EmptyStateBinding(@NonNull ConstraintLayout rootView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
    }

    @NonNull
    public static EmptyStateBinding inflateNoList(@NonNull LayoutInflater layoutInflater, @Nullable RecyclerView recyclerView) {
        // Passing recyclerView with attachToRoot false lets the inflater use the parent's layout
        // params while the caller stays responsible for adding the view. A null parent is
        // accepted.
        View root = layoutInflater.inflate(R.layout.view_room_empty_no_list, recyclerView, false);
        ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(R.id.imageview, root);
        if (imageView != null) {
            return new EmptyStateBinding((ConstraintLayout) root, 2);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.imageview)));
    }

    @NonNull
    public static EmptyStateBinding inflateWallHonor(@NonNull LayoutInflater layoutInflater, @Nullable RecyclerView recyclerView) {
        View root = layoutInflater.inflate(R.layout.view_wall_honor_empty, recyclerView, false);
        ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(R.id.imgEmpty, root);
        if (imageView != null) {
            return new EmptyStateBinding((ConstraintLayout) root, 4);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.imgEmpty)));
    }
}
