/*
 * Binds a list layout whose only bound child is a RecyclerView named countryList. The constructor
 * stores it with its root, without lookups or checks.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


/**
 * A FrameLayout root holding a single RecyclerView. getRoot returns the frame, not countryList.
 */
public final class ListContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView countryList;

    /**
     * Both views must come from the same inflated layout, because the constructor does not verify
     * that countryList sits inside rootView.
     */
    public ListContainerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView countryList) {
        this.rootView = rootView;
        this.countryList = countryList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
