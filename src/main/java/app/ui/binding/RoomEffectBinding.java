package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;

/**
 * Groups an avatar, an SVGA animation, a divider and two texts under a ConstraintLayout root that
 * getRoot returns.
 */
public final
class RoomEffectBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView avatar;

    public final MySvgaImageView svga;

    public final View divider;

    public final TextView nameText;

    public final TextView countText;

    /**
     * divider comes last in the parameters, after the two texts, unlike the fields; nameText and
     * countText are both TextView, so swapping them still compiles.
     */
    public
    RoomEffectBinding(ConstraintLayout rootView,
                      ImageView avatar,
                      MySvgaImageView svga,
                      TextView nameText,
                      TextView countText,
                      View divider) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.svga = svga;
        this.nameText = nameText;
        this.countText = countText;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
