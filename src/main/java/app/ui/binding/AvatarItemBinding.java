package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;


public final class AvatarItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final ImageView labelIcon;

    public final ImageView avatarImage;

    public final TextView timeText;

    public final MarqueeTextView titleMarquee;

    public final MarqueeTextView weekName;

    /**
     * Parameter order differs from field order: labelIcon, avatarImage and timeText come before
     * root and content. Both ConstraintLayouts and both marquees share a type, so a swap compiles
     * silently.
     */
    public AvatarItemBinding(ImageView labelIcon,
                             ImageView avatarImage,
                             TextView timeText,
                             ConstraintLayout root,
                             ConstraintLayout content,
                             MarqueeTextView titleMarquee,
                             MarqueeTextView weekName) {
        this.root = root;
        this.content = content;
        this.labelIcon = labelIcon;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.titleMarquee = titleMarquee;
        this.weekName = weekName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
