package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.GradientMarqueeTextView;

public final
class RoomProfileBinding implements uibase.RootHolder {

    public final ConstraintLayout rootView;

    public final ImageView avatar;

    public final TextView nameText;

    public final TextView levelText;

    public final GradientMarqueeTextView marquee;

    /**
     * Unlike the other bindings here, rootView is the fourth parameter, not the first. nameText
     * and levelText are both TextView, so swapping them compiles.
     */
    public
    RoomProfileBinding(ImageView avatar,
                       TextView nameText,
                       TextView levelText,
                       ConstraintLayout rootView,
                       GradientMarqueeTextView marquee) {
        this.avatar = avatar;
        this.nameText = nameText;
        this.levelText = levelText;
        this.rootView = rootView;
        this.marquee = marquee;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
