/*
 * Holds a LinearLayout-rooted layout's ImageView and TextView, each under two names: root,
 * imageView and textView, and the aliases rootView, image and text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding that is rooted by a LinearLayout, holding an ImageView and a TextView.
 */
public final class LinearImageTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public final LinearLayout rootView;

    public final ImageView image;

    public final TextView text;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public LinearImageTextBinding(
        @NonNull LinearLayout root,
        @NonNull ImageView imageView,
        @NonNull TextView textView
    ) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        // The aliases get the very same objects as root, imageView and textView, so code reading
        // either name acts on the same view.
        this.rootView = root;
        this.image = imageView;
        this.text = textView;
    }
}
