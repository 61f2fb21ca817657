package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;


/**
 * Holds the detail screen's views in final fields set once at construction.
 */
public final class RefreshListDetailBinding implements sayjadthmer.sagnbrlamer_2 {
    public final ConstraintLayout rootView;
    
    public final ImageView iconImage;
    
    /**
     * A second ConstraintLayout, kept apart from rootView as its own field; getRoot never returns
     * it.
     */
    public final ConstraintLayout contentLayout;
    
    public final RadioGroup tabGroup;
    
    public final RecyclerView recyclerView;
    
    public final SmartRefreshLayout refreshLayout;
    
    public final TextView titleText;
    
    public final TextView subtitleText;
    
    public final TextView priceText;
    
    public final TextView countText;

    /**
     * Stores each view unchecked and in parameter order; swapping two same-typed arguments
     * compiles but binds the wrong views.
     */
    public RefreshListDetailBinding(
            ConstraintLayout rootView,
            ImageView iconImage,
            ConstraintLayout contentLayout,
            RadioGroup tabGroup,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            TextView titleText,
            TextView subtitleText,
            TextView priceText,
            TextView countText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.tabGroup = tabGroup;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
    }

    /**
     * Returns exactly the rootView argument.
     */
    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
