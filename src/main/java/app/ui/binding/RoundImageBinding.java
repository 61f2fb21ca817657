package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoundImageView;


/**
 * Holds two ImageViews, a RoundImageView, a MarqueeTextView, a TextView and a plain View under a
 * ConstraintLayout root.
 */
public final class RoundImageBinding implements sayjadthmer.sagnbrlamer_2 {

    public final ConstraintLayout rootView;

    public final ImageView imageViewA;
    public final RoundImageView roundImage;
    public final ImageView imageViewB;
    public final MarqueeTextView marqueeText;
    public final TextView textView;
    public final View viewA;

    /**
     * roundImage sits between imageViewA and imageViewB. viewA is a plain View parameter that
     * accepts any view type, so order alone decides what it binds.
     */
    public RoundImageBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView imageViewA,
                               @NonNull RoundImageView roundImage,
                               @NonNull ImageView imageViewB,
                               @NonNull MarqueeTextView marqueeText,
                               @NonNull TextView textView,
                               @NonNull View viewA) {
        this.rootView = rootView;
        this.imageViewA = imageViewA;
        this.roundImage = roundImage;
        this.imageViewB = imageViewB;
        this.marqueeText = marqueeText;
        this.textView = textView;
        this.viewA = viewA;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
