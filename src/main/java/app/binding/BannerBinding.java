/*
 * Holds the views of a banner layout: an aspect-ratio ConstraintLayout root, an
 * AspectRatioImageView, a MarqueeTextView and three Guidelines. The constructor only stores
 * references, so the caller must find every view first, and getRoot returns the root for
 * attaching.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.constraintLayout.AspectRatioConstraintLayout;
import com.base.common.widget.imageView.AspectRatioImageView;


public final class BannerBinding implements ViewBinding {
    @NonNull
    public final AspectRatioConstraintLayout rootView;

    @NonNull
    public final AspectRatioImageView bannerImage;

    @NonNull
    public final MarqueeTextView bannerText;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final Guideline textBottomGuideline;

    @NonNull
    public final Guideline imageTopGuideline;

    /**
     * The arguments run rootView, imageTopGuideline, textBottomGuideline and bottomGuideline, then
     * the image and the text, which is not the field order. The three Guidelines share a type, so
     * swapping them still compiles but binds the wrong guideline.
     */
    public BannerBinding(@NonNull AspectRatioConstraintLayout rootView,
            @NonNull Guideline imageTopGuideline, @NonNull Guideline textBottomGuideline,
            @NonNull Guideline bottomGuideline, @NonNull AspectRatioImageView bannerImage,
            @NonNull MarqueeTextView bannerText) {
        this.rootView = rootView;
        this.imageTopGuideline = imageTopGuideline;
        this.textBottomGuideline = textBottomGuideline;
        this.bottomGuideline = bottomGuideline;
        this.bannerImage = bannerImage;
        this.bannerText = bannerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
