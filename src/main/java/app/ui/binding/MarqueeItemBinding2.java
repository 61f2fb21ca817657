package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one marquee item's views in final fields set once at construction.
 */
public final class MarqueeItemBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ConstraintLayout contentLayout;
    
    public final ImageView iconImage;
    
    public final TextView nameText;
    
    public final MarqueeTextView marqueeText;

    /**
     * rootView and contentLayout share a type, so swapping them compiles but changes what getRoot
     * returns.
     */
    public MarqueeItemBinding2(
            ConstraintLayout rootView,
            ConstraintLayout contentLayout,
            ImageView iconImage,
            TextView nameText,
            MarqueeTextView marqueeText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.marqueeText = marqueeText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
