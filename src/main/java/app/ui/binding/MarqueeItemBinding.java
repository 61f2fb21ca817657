/*
 * Keeps a root ConstraintLayout, a plain View divider, an ImageView, a TextView and a
 * MarqueeTextView in final fields, each filled once by the constructor. Nothing here finds or
 * checks views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;


public final class MarqueeItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final View divider;

    public final ImageView ivCheckbox;

    public final TextView nameText;

    public final MarqueeTextView marqueeText;

    public MarqueeItemBinding(ConstraintLayout root,
                              View divider,
                              ImageView ivCheckbox,
                              TextView nameText,
                              MarqueeTextView marqueeText) {
        this.root = root;
        this.divider = divider;
        this.ivCheckbox = ivCheckbox;
        this.nameText = nameText;
        this.marqueeText = marqueeText;
    }

    /**
     * Returns root, so code that holds only the ViewBinding type still reaches the top-level view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
