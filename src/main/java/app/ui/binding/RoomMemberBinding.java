package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoomHomeListOnlineMemberView;
import com.base.common.widget.RoundImageView;


/**
 * Binds one room member entry: several images, a RoundImageView avatar, a
 * RoomHomeListOnlineMemberView, text views and a LinearLayout.
 */
public final class RoomMemberBinding implements sayjadthmer.sagnbrlamer_2 {

    public final ConstraintLayout root;

    public final ImageView frameImage;

    public final ImageView backgroundImage;

    public final ImageView badgeImage;

    public final RoundImageView avatarImage;

    public final RoomHomeListOnlineMemberView onlineMemberView;

    public final View divider;

    public final ImageView levelImage;

    public final TextView nameText;

    public final TextView statusText;

    public final TextView rankText;

    public final MarqueeTextView marqueeText;

    public final TextView scoreText;

    public final LinearLayout infoLayout;

    /**
     * Fourteen positional arguments, including four ImageViews and four TextViews; a swapped pair
     * of one type compiles and binds the wrong view. levelImage comes after divider, not with the
     * other images.
     */
    public RoomMemberBinding(ConstraintLayout root,
                             ImageView frameImage,
                             ImageView backgroundImage,
                             ImageView badgeImage,
                             RoundImageView avatarImage,
                             RoomHomeListOnlineMemberView onlineMemberView,
                             View divider,
                             ImageView levelImage,
                             TextView nameText,
                             TextView statusText,
                             TextView rankText,
                             MarqueeTextView marqueeText,
                             TextView scoreText,
                             LinearLayout infoLayout) {
        this.root = root;
        this.frameImage = frameImage;
        this.backgroundImage = backgroundImage;
        this.badgeImage = badgeImage;
        this.avatarImage = avatarImage;
        this.onlineMemberView = onlineMemberView;
        this.divider = divider;
        this.levelImage = levelImage;
        this.nameText = nameText;
        this.statusText = statusText;
        this.rankText = rankText;
        this.marqueeText = marqueeText;
        this.scoreText = scoreText;
        this.infoLayout = infoLayout;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    public View getRoot() {
        return root;
    }
}
