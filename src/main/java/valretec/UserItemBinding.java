/*
 * Carries the views of a user row: a ConstraintLayout root, three ImageViews and two TextViews,
 * all stored once and read through public fields.
 */
package valretec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class UserItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView avatarMe;
    public final ImageView avatarOther;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView statusText;

    /**
     * The three ImageViews and two TextViews are told apart only by position, so swapping avatarMe
     * and avatarOther compiles and binds each to the other's view.
     */
    public UserItemBinding(
            ConstraintLayout root,
            ImageView avatarMe,
            ImageView avatarOther,
            ImageView iconImage,
            TextView nameText,
            TextView statusText) {
        this.root = root;
        this.avatarMe = avatarMe;
        this.avatarOther = avatarOther;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
