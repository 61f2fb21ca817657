/*
 * Holds the views of a profile layout: an outer ConstraintLayout root and an inner one, an avatar,
 * a badge ImageView, name, level, gender and signature TextViews, a RecyclerView and a divider.
 * The constructor stores each argument in the same-named field, and getRoot returns the outer
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.textview.CircleImageView;


public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView signatureText;

    @NonNull
    public final View divider;

    /**
     * Parameter order differs from field order: infoLayout comes before badgeView, and nameText
     * comes before levelText. The four TextViews share a type, so a misordered call still compiles
     * but binds the wrong text views.
     */
    public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatarView,
            @NonNull ConstraintLayout infoLayout, @NonNull ImageView badgeView,
            @NonNull RecyclerView listView, @NonNull TextView nameText,
            @NonNull TextView levelText, @NonNull TextView genderText,
            @NonNull TextView signatureText, @NonNull View divider) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.infoLayout = infoLayout;
        this.badgeView = badgeView;
        this.listView = listView;
        this.nameText = nameText;
        this.levelText = levelText;
        this.genderText = genderText;
        this.signatureText = signatureText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer root, not infoLayout.
        return rootView;
    }
}
