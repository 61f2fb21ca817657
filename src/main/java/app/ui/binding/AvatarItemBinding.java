package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;

import androidx.viewbinding.ViewBinding;

public final class AvatarItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final ImageView coverImage;

    public final ImageView avatarImage;

    public final TextView timeText;

    public final MarqueeTextView titleMarquee;

    public final MarqueeTextView subtitleMarquee;

    /**
     * Parameter order differs from field order: coverImage, avatarImage and timeText come before
     * root and content. Both ConstraintLayouts and both marquees share a type, so a swap compiles
     * silently.
     */
    public AvatarItemBinding(ImageView coverImage,
                             ImageView avatarImage,
                             TextView timeText,
                             ConstraintLayout root,
                             ConstraintLayout content,
                             MarqueeTextView titleMarquee,
                             MarqueeTextView subtitleMarquee) {
        this.root = root;
        this.content = content;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.titleMarquee = titleMarquee;
        this.subtitleMarquee = subtitleMarquee;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
