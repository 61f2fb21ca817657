/*
 * Holds the views of a grid layout with six ImageViews, plus a background and three avatar views
 * that are marked nullable and may be absent. The int id records which variant built the binding;
 * getRoot switches on it. All views are passed in once and not changed afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.view.ImageRoundCircleView;
import com.base.common.widget.RoundImageView;

public final class ImageGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Nullable, like the three avatar views, so callers must check it before use, while the six
     * image views are marked non-null.
     */
    @Nullable
    public final RoundImageView background;

    @Nullable
    public final ImageRoundCircleView avatarView1;

    @Nullable
    public final ImageRoundCircleView avatarView2;

    @Nullable
    public final ImageRoundCircleView avatarView3;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    public final int id;

    @Override
    public final @NonNull View getRoot() {
        // Every variant returns the same root view.
        switch (id) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    /**
     * Parameter order differs from field order: the three avatar views follow the six image views
     * and id comes last, so the eleven view arguments must be lined up by type and position.
     */
    public ImageGridBinding(
        @NonNull ConstraintLayout root,
        @Nullable RoundImageView background,
        @NonNull ImageView imageView1,
        @NonNull ImageView imageView2,
        @NonNull ImageView imageView3,
        @NonNull ImageView imageView4,
        @NonNull ImageView imageView5,
        @NonNull ImageView imageView6,
        @Nullable ImageRoundCircleView avatarView1,
        @Nullable ImageRoundCircleView avatarView2,
        @Nullable ImageRoundCircleView avatarView3,
        int id
    ) {
        this.root = root;
        this.background = background;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.avatarView1 = avatarView1;
        this.avatarView2 = avatarView2;
        this.avatarView3 = avatarView3;
        this.id = id;
    }

}
