/*
 * Holds a root ConstraintLayout, a ScreenRatioImageView and a MarqueeTextView, set once by the
 * constructor. getImage and getText return the same references as the fields, and the fields are
 * final, so field reads and getter calls always reach the same objects.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.imageView.ScreenRatioImageView;


public final class RatioMarqueeBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ScreenRatioImageView ratioImage;

    public final MarqueeTextView marqueeText;

    public RatioMarqueeBinding(ConstraintLayout root,
                               ScreenRatioImageView ratioImage,
                               MarqueeTextView marqueeText) {
        this.root = root;
        this.ratioImage = ratioImage;
        this.marqueeText = marqueeText;
    }

    /**
     * Returns root, the top-level view of this binding.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /** The ratioImage under the name its screen reads. */
    public ScreenRatioImageView getImage() {
        return ratioImage;
    }

    /** The marqueeText under the name its screen reads. */
    public MarqueeTextView getText() {
        return marqueeText;
    }
}
