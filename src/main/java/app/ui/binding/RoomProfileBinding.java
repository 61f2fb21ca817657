package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientMarqueeTextView;

/**
 * Holds an avatar image, two text views and a GradientMarqueeTextView nickname under a
 * ConstraintLayout root, each set once by the constructor.
 */
public final
class RoomProfileBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivVoiceItemAdminSetByAdminAvatar;

    public final TextView tvSetTime;

    public final TextView tvVoiceItemAdminSetByAdminId;

    /**
     * The nickname is the only GradientMarqueeTextView, so its argument slot rejects a plain
     * TextView.
     */
    public final GradientMarqueeTextView tvVoiceItemAdminSetByAdminNickname;

    /**
     * Unlike the other bindings here, rootView is the fourth parameter, not the first. tvSetTime
     * and tvVoiceItemAdminSetByAdminId are both TextView, so swapping them compiles.
     */
    public
    RoomProfileBinding(ImageView ivVoiceItemAdminSetByAdminAvatar,
                       TextView tvSetTime,
                       TextView tvVoiceItemAdminSetByAdminId,
                       ConstraintLayout rootView,
                       GradientMarqueeTextView tvVoiceItemAdminSetByAdminNickname) {
        this.ivVoiceItemAdminSetByAdminAvatar = ivVoiceItemAdminSetByAdminAvatar;
        this.tvSetTime = tvSetTime;
        this.tvVoiceItemAdminSetByAdminId = tvVoiceItemAdminSetByAdminId;
        // Assignments follow the parameter list, so rootView is set fourth; no field is read in
        // the constructor, so the order does not change the result.
        this.rootView = rootView;
        this.tvVoiceItemAdminSetByAdminNickname = tvVoiceItemAdminSetByAdminNickname;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
