package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.RoomUserMedalView;

/**
 * Holds the views of one user medal card layout, all set once by the constructor.
 */
public final class UserMedalCardBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final RoomUserMedalView medalView;

    /**
     * avatarImage and bgImage are both ImageViews, and nameText and levelText are both TextViews.
     * Swapping either pair compiles and binds the wrong view.
     */
    public UserMedalCardBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView avatarImage,
                                @NonNull ImageView bgImage,
                                @NonNull TextView nameText,
                                @NonNull TextView levelText,
                                @NonNull ImageView badgeView,
                                @NonNull RoomUserMedalView medalView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.bgImage = bgImage;
        this.nameText = nameText;
        this.levelText = levelText;
        this.badgeView = badgeView;
        this.medalView = medalView;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
