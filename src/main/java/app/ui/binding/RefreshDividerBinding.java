/*
 * Holds typed references to a refreshable list screen: a SmartRefreshLayout, a RecyclerView, a
 * title and two divider views. getRoot returns the outer ConstraintLayout. The constructor stores
 * each view as given, and the fields never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class RefreshDividerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    /**
     * topDivider and bottomDivider are both plain Views and are the second and last arguments, so
     * the constructor accepts them in either order without complaint.
     */
    public final View topDivider;
    
    public final RecyclerView recyclerView;
    
    public final SmartRefreshLayout refreshLayout;
    
    public final TextView titleText;
    
    public final View bottomDivider;

    public RefreshDividerBinding(
            ConstraintLayout rootView,
            View topDivider,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            TextView titleText,
            View bottomDivider
    ) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
