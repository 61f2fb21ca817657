package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

/**
 * Holds three slots, each with an avatar, a name text and a marquee text, under a ConstraintLayout
 * root; fields and parameters share the First, Second, Third order.
 */
public final
class RoomRankBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView avatarFirst;

    public final ImageView avatarSecond;

    public final ImageView avatarThird;

    public final TextView nameFirst;

    public final TextView nameSecond;

    public final TextView nameThird;

    public final MarqueeTextView marqueeFirst;

    public final MarqueeTextView marqueeSecond;

    public final MarqueeTextView marqueeThird;

    /**
     * Each group of three shares one type, so passing avatarSecond where avatarFirst belongs
     * compiles and binds the views to the wrong fields.
     */
    public
    RoomRankBinding(ConstraintLayout rootView,
                    ImageView avatarFirst,
                    ImageView avatarSecond,
                    ImageView avatarThird,
                    TextView nameFirst,
                    TextView nameSecond,
                    TextView nameThird,
                    MarqueeTextView marqueeFirst,
                    MarqueeTextView marqueeSecond,
                    MarqueeTextView marqueeThird) {
        // Fields are assigned in declaration order, so the slot word in a parameter name matches
        // the field it fills.
        this.rootView = rootView;
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.avatarThird = avatarThird;
        this.nameFirst = nameFirst;
        this.nameSecond = nameSecond;
        this.nameThird = nameThird;
        this.marqueeFirst = marqueeFirst;
        this.marqueeSecond = marqueeSecond;
        this.marqueeThird = marqueeThird;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
