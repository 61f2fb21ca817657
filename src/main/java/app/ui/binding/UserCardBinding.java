/*
 * Holds the views of a ConstraintLayout-rooted user card: five ImageViews, a divider, three medal
 * views, a marquee name, a gradient marquee text and a user id view. The constructor stores each
 * argument in its field once and getRoot returns the root; no view is set up or changed here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoomUserMedalView;
import com.base.common.widget.UserIdTextView;

public final class UserCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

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
    public final View divider;

    @NonNull
    public final RoomUserMedalView medalView1;

    @NonNull
    public final RoomUserMedalView medalView2;

    @NonNull
    public final RoomUserMedalView medalView3;

    @NonNull
    public final MarqueeTextView nameMarquee;

    @NonNull
    public final GradientMarqueeTextView gradientText;

    @NonNull
    public final UserIdTextView userId;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * Takes thirteen views in field order; the five ImageViews and the three RoomUserMedalViews
     * sit in same-typed runs, so a shifted or swapped argument inside a run compiles and binds the
     * wrong view. divider is typed as a plain View, so any view is accepted there.
     */
    public UserCardBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView imageView1,
        @NonNull ImageView imageView2,
        @NonNull ImageView imageView3,
        @NonNull ImageView imageView4,
        @NonNull ImageView imageView5,
        @NonNull View divider,
        @NonNull RoomUserMedalView medalView1,
        @NonNull RoomUserMedalView medalView2,
        @NonNull RoomUserMedalView medalView3,
        @NonNull MarqueeTextView nameMarquee,
        @NonNull GradientMarqueeTextView gradientText,
        @NonNull UserIdTextView userId
    ) {
        this.root = root;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.divider = divider;
        this.medalView1 = medalView1;
        this.medalView2 = medalView2;
        this.medalView3 = medalView3;
        this.nameMarquee = nameMarquee;
        this.gradientText = gradientText;
        this.userId = userId;
    }
}
