/*
 * Holds fixed references to the views of an avatar grid: nine avatar ImageViews, three badge
 * views, a crest and three name text views, all set once by the constructor and never changed.
 * Fields without @NonNull may hold null, so callers check them before use; getRoot hands back
 * rootView whatever variant was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.view.ImageRoundCircleView;
import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.RoundImageView;

public final class AvatarGridBinding implements ViewBinding {
    /**
     * Layout variant; every variant uses the same root view.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar1;

    @NonNull
    public final ImageView avatar2;

    public final ImageView avatar3;

    public final ImageView avatar4;

    public final ImageView avatar5;

    public final ImageView avatar6;

    public final ImageView avatar7;

    public final ImageView avatar8;

    public final ImageView avatar9;

    @NonNull
    public final ImageRoundCircleView badge1;

    @NonNull
    public final ImageRoundCircleView badge2;

    /**
     * Like the later avatars, badge3 may be null, unlike badge1 and badge2.
     */
    public final ImageRoundCircleView badge3;

    @NonNull
    public final RoundImageView crest;

    @NonNull
    public final GradientMarqueeTextView name1;

    @NonNull
    public final GradientMarqueeTextView name2;

    /**
     * name3 may be null, unlike name1 and name2.
     */
    public final GradientMarqueeTextView name3;

    /**
     * Arguments map by position: the nine avatars share ImageView, the badges share
     * ImageRoundCircleView and the names share GradientMarqueeTextView, so a reordered call still
     * compiles but binds the wrong views; variant comes last though its field is declared first.
     */
    public AvatarGridBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar1,
            @NonNull ImageView avatar2,
            @Nullable ImageView avatar3,
            @Nullable ImageView avatar4,
            @Nullable ImageView avatar5,
            @Nullable ImageView avatar6,
            @Nullable ImageView avatar7,
            @Nullable ImageView avatar8,
            @Nullable ImageView avatar9,
            @NonNull ImageRoundCircleView badge1,
            @NonNull ImageRoundCircleView badge2,
            @Nullable ImageRoundCircleView badge3,
            @NonNull RoundImageView crest,
            @NonNull GradientMarqueeTextView name1,
            @NonNull GradientMarqueeTextView name2,
            @Nullable GradientMarqueeTextView name3,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.avatar5 = avatar5;
        this.avatar6 = avatar6;
        this.avatar7 = avatar7;
        this.avatar8 = avatar8;
        this.avatar9 = avatar9;
        this.badge1 = badge1;
        this.badge2 = badge2;
        this.badge3 = badge3;
        this.crest = crest;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Every value of variant, 0 or not, reaches the same return, so a variant of 5 still
        // yields rootView.
        switch (variant) {
            case 0:
            default:
                return rootView;
        }
    }
}
