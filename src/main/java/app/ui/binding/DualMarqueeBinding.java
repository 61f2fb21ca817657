/*
 * Carries a root ConstraintLayout, two ImageViews and two MarqueeTextViews, set once in the
 * constructor and read through public final fields. The two ImageView parameters and the two
 * MarqueeTextView parameters each share a type, so swapped arguments compile and bind the wrong
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;


public final class DualMarqueeBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView exitRoom;

    public final ImageView avatar;

    public final MarqueeTextView leftMarquee;

    public final MarqueeTextView rightMarquee;

    public DualMarqueeBinding(ConstraintLayout root,
                              ImageView exitRoom,
                              ImageView avatar,
                              MarqueeTextView leftMarquee,
                              MarqueeTextView rightMarquee) {
        this.root = root;
        this.exitRoom = exitRoom;
        this.avatar = avatar;
        this.leftMarquee = leftMarquee;
        this.rightMarquee = rightMarquee;
    }

    /**
     * Returns the root for use through the ViewBinding interface.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
