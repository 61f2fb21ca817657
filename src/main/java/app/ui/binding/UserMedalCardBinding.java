/*
 * Holds a user card's root, avatar, region and gender images, id and name texts, and a medal view,
 * all in final fields set by the constructor. No views are looked up here, and getRoot returns the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.RoomUserMedalView;

public final class UserMedalCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivRegion;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvUserName;

    /**
     * userInfoGender is a third ImageView, so it can also trade places with ivAvatar or ivRegion
     * in a call without a compile error.
     */
    @NonNull
    public final ImageView userInfoGender;

    @NonNull
    public final RoomUserMedalView userInfoMedal;

    /**
     * ivAvatar and ivRegion are both ImageViews, and tvUserId and tvUserName are both TextViews.
     * Swapping either pair compiles and binds the wrong view.
     */
    public UserMedalCardBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView ivAvatar,
                                @NonNull ImageView ivRegion,
                                @NonNull TextView tvUserId,
                                @NonNull TextView tvUserName,
                                @NonNull ImageView userInfoGender,
                                @NonNull RoomUserMedalView userInfoMedal) {
        // Assignments go by name, so each field holds its same-named parameter, and only the order
        // at the call site can misplace a view.
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivRegion = ivRegion;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
        this.userInfoGender = userInfoGender;
        this.userInfoMedal = userInfoMedal;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
