/*
 * Pairs a LinearLayout root with the CircleImageView inside it. Callers reach the avatar image
 * through ivAvatar, and getRoot hands rootView to whatever hosts the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.textview.CircleImageView;


public final class AvatarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    public AvatarBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
