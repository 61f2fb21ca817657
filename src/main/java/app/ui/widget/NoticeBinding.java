/*
 * Holds a ConstraintLayout root and one TextView, btnConfirm, given to the constructor; getRoot
 * returns the root.
 */
package app.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class NoticeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView btnConfirm;

    public NoticeBinding(ConstraintLayout rootView, TextView btnConfirm) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
    }

    /**
     * Returns rootView; btnConfirm is reached only through its field.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
