/*
 * Holds the views of an avatar item: a ConstraintLayout root, a delete ImageView and a
 * RoundImageView avatar, plus a variant number supplied by the caller. Each field is set once in
 * the constructor.
 */
package valretec;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.RoundImageView;


public final class AvatarBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;
    public final ConstraintLayout root;
    public final ImageView deleteView;
    public final RoundImageView avatarView;

    public AvatarBinding(ConstraintLayout root, ImageView deleteView, RoundImageView avatarView, int variant) {
        this.variant = variant;
        this.root = root;
        this.deleteView = deleteView;
        this.avatarView = avatarView;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same root, so the variant value does not change what is
        // returned.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
