package app.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a user info row's views. nickText and signText are MarqueeTextView, not plain TextView.
 */
public final class UserInfoBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final MarqueeTextView nickText;

    public final MarqueeTextView signText;

    public final TextView countText;

    public final View divider;

    /**
     * The two ImageViews and the two MarqueeTextViews are matched by position only. Swapping
     * either pair compiles but binds the wrong view.
     */
    public UserInfoBinding(ConstraintLayout rootView, ImageView leftIcon,
                           ImageView rightIcon, MarqueeTextView nickText,
                           MarqueeTextView signText, TextView countText,
                           View divider) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.nickText = nickText;
        this.signText = signText;
        this.countText = countText;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
