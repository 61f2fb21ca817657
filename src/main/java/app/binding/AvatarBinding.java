package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.base.common.widget.textview.CircleImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayout root with a single CircleImageView. Both are stored exactly as passed.
 */
public final class AvatarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatarView;

    public AvatarBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatarView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
