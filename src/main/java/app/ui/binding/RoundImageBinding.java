/*
 * Keeps a ConstraintLayout root and six children in final fields set once by the constructor: two
 * ImageViews, a RoundImageView, a MarqueeTextView, a TextView and a plain View. getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoundImageView;


public final class RoundImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * checkoutImage and viewB are both ImageViews, so swapping them in the constructor compiles
     * and exchanges the two references.
     */
    public final ImageView checkoutImage;
    public final RoundImageView coverImage;
    public final ImageView viewB;
    public final MarqueeTextView marqueeText;
    /**
     * marqueeText comes before textView. textView is typed TextView, so any TextView subclass
     * passed in its slot is accepted.
     */
    public final TextView textView;
    public final View checkoutView;

    /**
     * coverImage sits between checkoutImage and viewB. checkoutView is a plain View parameter that
     * accepts any view type, so order alone decides what it binds.
     */
    public RoundImageBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView checkoutImage,
                               @NonNull RoundImageView coverImage,
                               @NonNull ImageView viewB,
                               @NonNull MarqueeTextView marqueeText,
                               @NonNull TextView textView,
                               @NonNull View checkoutView) {
        this.rootView = rootView;
        this.checkoutImage = checkoutImage;
        this.coverImage = coverImage;
        this.viewB = viewB;
        this.marqueeText = marqueeText;
        this.textView = textView;
        this.checkoutView = checkoutView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
