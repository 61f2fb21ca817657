/*
 * Bundles the views of a checkable row under a ConstraintLayout root: a CheckBox, two ImageViews
 * and a GradientMarqueeTextView, each passed in once and kept in a final field. getRoot hands back
 * the root for the ViewBinding contract.
 */
package valretec;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientMarqueeTextView;


public final class CheckableMarqueeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CheckBox checkBox;
    public final ImageView avatar;
    public final ImageView rightIcon;
    public final GradientMarqueeTextView marqueeText;

    /**
     * avatar and rightIcon share a type, so swapping those arguments compiles and binds the
     * icons the wrong way round.
     */
    public CheckableMarqueeBinding(
            ConstraintLayout root,
            CheckBox checkBox,
            ImageView avatar,
            ImageView rightIcon,
            GradientMarqueeTextView marqueeText) {
        this.root = root;
        this.checkBox = checkBox;
        this.avatar = avatar;
        this.rightIcon = rightIcon;
        this.marqueeText = marqueeText;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout container rather than any of its children, and null if the
        // constructor was given null.
        return root;
    }
}
