package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are declared root first, although the constructor takes the root fourth.
 */
public final class MarqueeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageViewA;
    public final TextView textViewA;
    public final TextView textViewB;
    public final MarqueeTextView marqueeText;

    /**
     * Unlike the other bindings here, rootView is the fourth parameter, after the image and the
     * two text views. A call that passes the root first fails to compile, because a
     * ConstraintLayout is not an ImageView.
     */
    public MarqueeBinding(@NonNull ImageView imageViewA,
                            @NonNull TextView textViewA,
                            @NonNull TextView textViewB,
                            @NonNull ConstraintLayout rootView,
                            @NonNull MarqueeTextView marqueeText) {
        this.rootView = rootView;
        this.imageViewA = imageViewA;
        this.textViewA = textViewA;
        this.textViewB = textViewB;
        this.marqueeText = marqueeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
