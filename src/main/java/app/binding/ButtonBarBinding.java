package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class ButtonBarBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnDialogTipsCancel;

    @NonNull
    public final Button btnDialogAnimSetConfirm;

    /**
     * btnDialogAnimSetConfirm comes before btnDialogTipsCancel, the reverse of the field order. Both are Button, so
     * swapped arguments still compile.
     */
    public ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDialogAnimSetConfirm,
            @NonNull Button btnDialogTipsCancel) {
        this.rootView = rootView;
        this.btnDialogAnimSetConfirm = btnDialogAnimSetConfirm;
        this.btnDialogTipsCancel = btnDialogTipsCancel;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
