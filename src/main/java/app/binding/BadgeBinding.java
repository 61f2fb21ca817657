/*
 * Pairs a RelativeLayout root with one ImageView, ivLoading. The caller passes both views to the
 * constructor already found, and getRoot returns the RelativeLayout so it can be attached to a
 * parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class BadgeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLoading;

    public BadgeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
