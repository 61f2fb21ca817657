/*
 * Holds references to a reward-details list screen: a RecyclerView and a SmartRefreshLayout plus
 * four texts. The constructor takes every view once and the final fields keep them. getRoot
 * returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class RefreshStatsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    /**
     * rvRewardDetails and srlRewardDetails are the second and third constructor arguments; the
     * four TextViews follow as title, subtitle, count and footer, and since they share a type,
     * their order alone maps them.
     */
    public final RecyclerView rvRewardDetails;
    
    public final SmartRefreshLayout srlRewardDetails;
    
    public final TextView titleText;
    
    public final TextView subtitleText;
    
    public final TextView countText;
    
    public final TextView footerText;

    public RefreshStatsBinding(
            ConstraintLayout rootView,
            RecyclerView rvRewardDetails,
            SmartRefreshLayout srlRewardDetails,
            TextView titleText,
            TextView subtitleText,
            TextView countText,
            TextView footerText
    ) {
        this.rootView = rootView;
        this.rvRewardDetails = rvRewardDetails;
        this.srlRewardDetails = srlRewardDetails;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
