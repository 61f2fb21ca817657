/*
 * Holds a loading card's root and eleven descendants as final fields, filled once by the
 * constructor: nested layouts, images, a progress bar and texts. No inflation or lookup happens
 * here. The caller finds the views and passes them in the constructor's fixed order, and getRoot
 * returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class LoadingCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout innerFrame;

    @NonNull
    public final ConstraintLayout bottomFrame;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    /**
     * Matching is purely positional, and several runs of arguments share a type. rootView,
     * innerFrame and bottomFrame are three ConstraintLayouts, and coverImage and iconImage are
     * adjacent ImageViews, with loadingImage a third one further on. The last four arguments are
     * all TextViews. A swap inside any of these groups compiles and binds the wrong view.
     */
    public LoadingCardBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout innerFrame,
                              @NonNull ConstraintLayout bottomFrame,
                              @NonNull ImageView coverImage,
                              @NonNull ImageView iconImage,
                              @NonNull FrameLayout containerFrame,
                              @NonNull ImageView loadingImage,
                              @NonNull ProgressBar loadingBar,
                              @NonNull TextView titleText,
                              @NonNull TextView subtitleText,
                              @NonNull TextView countText,
                              @NonNull TextView statusText) {
        this.rootView = rootView;
        this.innerFrame = innerFrame;
        this.bottomFrame = bottomFrame;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.containerFrame = containerFrame;
        this.loadingImage = loadingImage;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
