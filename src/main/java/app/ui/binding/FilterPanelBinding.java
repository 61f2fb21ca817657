/*
 * Holds eighteen view references of one layout in public final fields, all assigned by the single
 * constructor with no lookup or check. Callers must supply the whole set at once, and no view can
 * be replaced later because every field is final. getRoot exposes only root, so code that attaches
 * this layout uses the outer ConstraintLayout and not content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class FilterPanelBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final FrameLayout container;

    public final ImageView icon;

    public final ImageView thumbnail;

    public final LinearLayout linearContainer;

    public final ProgressBar progressBar;

    public final RadioButton radioFirst;

    public final RadioButton radioSecond;

    public final RadioGroup radioGroup;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView labelText;

    public final TextView hintText;

    public final TextView countText;

    public final TextView footerText;

    /**
     * divider is a plain View, so only View methods apply to it without a cast.
     */
    public final View divider;

    /**
     * Arguments map to fields strictly by position. Six TextViews sit in a row, from titleText to
     * footerText, beside two ConstraintLayouts, two ImageViews and two RadioButtons, so a swap
     * within any of those groups compiles and quietly binds the wrong view.
     */
    public FilterPanelBinding(ConstraintLayout root,
                              ConstraintLayout content,
                              FrameLayout container,
                              ImageView icon,
                              ImageView thumbnail,
                              LinearLayout linearContainer,
                              ProgressBar progressBar,
                              RadioButton radioFirst,
                              RadioButton radioSecond,
                              RadioGroup radioGroup,
                              RecyclerView recyclerView,
                              TextView titleText,
                              TextView subtitleText,
                              TextView labelText,
                              TextView hintText,
                              TextView countText,
                              TextView footerText,
                              View divider) {
        this.root = root;
        this.content = content;
        this.container = container;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.linearContainer = linearContainer;
        this.progressBar = progressBar;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.countText = countText;
        this.footerText = footerText;
        this.divider = divider;
    }

    /**
     * Returns root, not content, as this binding's view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
