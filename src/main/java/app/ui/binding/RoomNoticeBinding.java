package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final
class RoomNoticeBinding implements uibase.RootHolder {

    public final ConstraintLayout rootView;

    public final TextView textView;

    /**
     * Both fields are stored as given; a null textView surfaces only when a caller dereferences
     * it.
     */
    public
    RoomNoticeBinding(ConstraintLayout rootView,
                      TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
