/*
 * Holds the seventeen views of a screen built around a SmartRefreshLayout and a RecyclerView,
 * alongside header, content and bottom ConstraintLayouts and a set of labels. All references are
 * handed in through one constructor and never change; getRoot exposes only the outer
 * ConstraintLayout.
 */
package valretec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class RefreshRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backImage;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout headerLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView actionText;
    public final TextView tipText;
    public final TextView confirmText;
    public final TextView cancelText;
    public final TextView hintText;
    public final TextView emptyText;

    /**
     * Arguments are positional: four ConstraintLayouts and nine TextViews share types, so a
     * reordered call still compiles and binds the wrong widget. Nothing is checked, so a null
     * argument simply leaves that field null.
     */
    public RefreshRecyclerBinding(
            ConstraintLayout root,
            ImageView backImage,
            ConstraintLayout contentLayout,
            ConstraintLayout bottomLayout,
            ConstraintLayout headerLayout,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            View divider,
            TextView titleText,
            TextView subtitleText,
            TextView timeText,
            TextView actionText,
            TextView tipText,
            TextView confirmText,
            TextView cancelText,
            TextView hintText,
            TextView emptyText) {
        this.root = root;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.actionText = actionText;
        this.tipText = tipText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.hintText = hintText;
        this.emptyText = emptyText;
    }

    @Override
    public final View getRoot() {
        // Returns the outer root, not contentLayout or refreshLayout, even though those are also
        // containers.
        return root;
    }
}
