package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

/**
 * Binding rooted by a ConstraintLayout, with a second ConstraintLayout, two ImageViews, a
 * MarqueeTextView and three TextViews.
 */
public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * contentLayout has the same type as root; getRoot() returns root, never contentLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView labelIcon;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final MarqueeTextView nameMarquee;

    @NonNull
    public final TextView signText;

    @NonNull
    public final TextView idText;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * root and contentLayout, labelIcon and backgroundImage, and signText and idText are
     * same-typed neighbours, so swapped arguments still compile.
     */
    public ProfileBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout contentLayout,
        @NonNull ImageView labelIcon,
        @NonNull ImageView backgroundImage,
        @NonNull TextView levelText,
        @NonNull MarqueeTextView nameMarquee,
        @NonNull TextView signText,
        @NonNull TextView idText
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.labelIcon = labelIcon;
        this.backgroundImage = backgroundImage;
        this.levelText = levelText;
        this.nameMarquee = nameMarquee;
        this.signText = signText;
        this.idText = idText;
    }

    /** The root under the name its screen reads. */
    public ConstraintLayout getItemRoot() {
        return root;
    }

    /** The contentLayout under the name its screen reads. */
    public ConstraintLayout getSelectedView() {
        return contentLayout;
    }

    /** The nameMarquee under the name its screen reads. */
    public MarqueeTextView getNameText() {
        return nameMarquee;
    }

    /** The signText under the name its screen reads. */
    public TextView getNumberText() {
        return signText;
    }
}
