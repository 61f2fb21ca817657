/*
 * Holds the views of one result item: an avatar and an icon ImageView, two MarqueeTextView texts
 * and an id TextView under a ConstraintLayout root. All are required, set once by the constructor
 * and never reassigned. getRoot returns the root, never a child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class MarqueeInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLuckBagResultItemAvatar;

    /**
     * tvLuckBagResultItemDes and tvLuckBagResultItemNike share MarqueeTextView, so a caller can
     * also swap these two without a compile error.
     */
    @NonNull
    public final MarqueeTextView tvLuckBagResultItemDes;

    @NonNull
    public final TextView tvLuckBagResultItemId;

    @NonNull
    public final ImageView ivLuckBagResultItemIcon;

    @NonNull
    public final MarqueeTextView tvLuckBagResultItemNike;

    /**
     * Parameter order (ivLuckBagResultItemAvatar, ivLuckBagResultItemIcon, tvLuckBagResultItemDes, tvLuckBagResultItemId, tvLuckBagResultItemNike) differs from field order.
     * ivLuckBagResultItemAvatar and ivLuckBagResultItemIcon are both ImageView, so swapping them still compiles but binds the wrong
     * views.
     */
    public MarqueeInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLuckBagResultItemAvatar,
            @NonNull ImageView ivLuckBagResultItemIcon,
            @NonNull MarqueeTextView tvLuckBagResultItemDes,
            @NonNull TextView tvLuckBagResultItemId,
            @NonNull MarqueeTextView tvLuckBagResultItemNike
    ) {
        // Each field takes the parameter of the same name. The assignments therefore follow
        // parameter order, not field order, and only the caller's argument order ties a view to
        // its field.
        this.rootView = rootView;
        this.ivLuckBagResultItemAvatar = ivLuckBagResultItemAvatar;
        this.ivLuckBagResultItemIcon = ivLuckBagResultItemIcon;
        this.tvLuckBagResultItemDes = tvLuckBagResultItemDes;
        this.tvLuckBagResultItemId = tvLuckBagResultItemId;
        this.tvLuckBagResultItemNike = tvLuckBagResultItemNike;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
