/*
 * Wraps a ConstraintLayout root and a single ImageView child in final fields so holders can set
 * the image directly, and getRoot returns the root for use through the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ImageCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCardMedalsIcon;

    public ImageCardBinding2(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView ivCardMedalsIcon) {
        this.rootView = rootView;
        this.ivCardMedalsIcon = ivCardMedalsIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
