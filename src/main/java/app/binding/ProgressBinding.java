/*
 * Holds the views of a progress layout: a ConstraintLayout root, background, cover and glow
 * ImageViews, an SVGA animation view, a SeekBar, and title and subtitle TextViews. Each is set
 * once in the constructor and exposed as a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;


public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundView;

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final ImageView glowView;

    @NonNull
    public final MySvgaImageView animationView;

    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Seven ImageView parameters sit in a row, so callers must match them by position. titleText
     * comes before subtitleText here, although the fields list them the other way.
     */
    public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topView,
            @NonNull ImageView middleView, @NonNull ImageView backgroundView,
            @NonNull ImageView coverView, @NonNull ImageView bottomView,
            @NonNull ImageView endView, @NonNull ImageView glowView,
            @NonNull MySvgaImageView animationView, @NonNull SeekBar progressBar,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.coverView = coverView;
        this.glowView = glowView;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout root for attaching to a parent.
        return rootView;
    }
}
