package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.RoomUserMedalView;

public final
class RoomMedalBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final GradientMarqueeTextView tvNickname;

    public final RoomUserMedalView medalView;

    /**
     * medalView precedes tvNickname in the parameters, the reverse of field order. The types
     * differ, so a swap fails to compile.
     */
    public
    RoomMedalBinding(ConstraintLayout rootView,
                     RoomUserMedalView medalView,
                     GradientMarqueeTextView tvNickname) {
        this.rootView = rootView;
        this.medalView = medalView;
        this.tvNickname = tvNickname;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
