package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.RoundImageView;

/**
 * Holds one inflated layout's views. Each final field is set once by the constructor, which stores
 * its arguments unchecked, so a null stays null.
 */
public final
class RoomGiftBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final RoundImageView avatar;

    /**
     * These three fields hold nested bindings, not views; getRoot returns only rootView.
     */
    public final ImageGroupBinding imageGroup;

    public final ImageCardBinding content;

    public final AvatarGridBinding footer;

    public final EffectBinding effect;

    public
    RoomGiftBinding(ConstraintLayout rootView,
                    RoundImageView avatar,
                    ImageGroupBinding imageGroup,
                    ImageCardBinding content,
                    AvatarGridBinding footer,
                    EffectBinding effect) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.imageGroup = imageGroup;
        this.content = content;
        this.footer = footer;
        this.effect = effect;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
