package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final
class RoomNoticeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView tvNum;

    /**
     * Both fields are stored as given; a null tvNum surfaces only when a caller dereferences
     * it.
     */
    public
    RoomNoticeBinding(ConstraintLayout rootView,
                      TextView tvNum) {
        this.rootView = rootView;
        this.tvNum = tvNum;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
