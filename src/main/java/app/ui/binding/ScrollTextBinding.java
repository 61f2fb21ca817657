/*
 * Holds a NestedScrollView root with a title TextView, an ImageView and a body TextView, all
 * stored once by the constructor, with getRoot returning the scroll view for the host to display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollTextBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView bodyText;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * titleText and bodyText are both TextViews, split only by imageView, so swapping them still
     * compiles and binds each to the other's view.
     */
    public ScrollTextBinding(
        @NonNull NestedScrollView root,
        @NonNull TextView titleText,
        @NonNull ImageView imageView,
        @NonNull TextView bodyText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.imageView = imageView;
        this.bodyText = bodyText;
    }

}
