/*
 * Bundles a refreshable list screen that adds a filter area, an arrow image, a tab RadioGroup, and
 * price and time texts. All ten views are passed in once through the constructor and read through
 * final fields. getRoot returns the outer ConstraintLayout, not the inner filterLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class RefreshListDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ImageView arrowImage;
    
    /**
     * filterLayout has the same type as rootView and comes third in the constructor, so swapping
     * the two compiles but changes what getRoot returns.
     */
    public final ConstraintLayout filterLayout;
    
    public final RadioGroup tabGroup;
    
    public final RecyclerView recyclerView;
    
    public final SmartRefreshLayout refreshLayout;
    
    public final TextView filterText;
    
    public final TextView subtitleText;
    
    public final TextView priceText;
    
    public final TextView timeText;

    public RefreshListDetailBinding(
            ConstraintLayout rootView,
            ImageView arrowImage,
            ConstraintLayout filterLayout,
            RadioGroup tabGroup,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            TextView filterText,
            TextView subtitleText,
            TextView priceText,
            TextView timeText
    ) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.filterLayout = filterLayout;
        this.tabGroup = tabGroup;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // filterText, subtitleText, priceText and timeText are four TextViews taken in that order,
        // so their position alone maps them.
        this.filterText = filterText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.timeText = timeText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
