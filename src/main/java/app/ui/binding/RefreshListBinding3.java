/*
 * Keeps the views of a refreshable list with a radio-group filter and three header texts in one
 * immutable object. A caller supplies the root ConstraintLayout, the group, the RecyclerView, the
 * SmartRefreshLayout and the texts through the constructor. getRoot then returns the root for use
 * as the screen's view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class RefreshListBinding3 implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final RadioGroup radioGroup;
    
    public final RecyclerView recyclerView;
    
    public final SmartRefreshLayout refreshLayout;
    
    /**
     * titleText, subtitleText and timeText share the TextView type, so only their constructor
     * order (title, then subtitle, then time) decides which view each field points to.
     */
    public final TextView titleText;
    
    public final TextView subtitleText;
    
    public final TextView timeText;

    public RefreshListBinding3(
            ConstraintLayout rootView,
            RadioGroup radioGroup,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            TextView titleText,
            TextView subtitleText,
            TextView timeText
    ) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
