package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.RoundImageView;

/**
 * Bundles a banner background image and four other binding objects, held as fields, under one
 * ConstraintLayout root, so callers reach the inner views through those nested bindings.
 */
public final
class RoomGiftBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RoundImageView ivVoiceRoomBannerBg;

    public final ImageGroupBinding viewCelebrity;

    public final ImageCardBinding viewMont;

    public final AvatarGridBinding viewSendRank;

    public final EffectBinding viewWeek;

    /**
     * Each nested binding has a distinct type, so the compiler rejects misordered arguments among
     * them; all six values are stored as given, without checks.
     */
    public
    RoomGiftBinding(ConstraintLayout rootView,
                    RoundImageView ivVoiceRoomBannerBg,
                    ImageGroupBinding viewCelebrity,
                    ImageCardBinding viewMont,
                    AvatarGridBinding viewSendRank,
                    EffectBinding viewWeek) {
        this.rootView = rootView;
        this.ivVoiceRoomBannerBg = ivVoiceRoomBannerBg;
        this.viewCelebrity = viewCelebrity;
        this.viewMont = viewMont;
        this.viewSendRank = viewSendRank;
        this.viewWeek = viewWeek;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
