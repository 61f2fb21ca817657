package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an ImageView, a TextView, an AppCompatTextView and a plain View under a ConstraintLayout
 * root.
 */
public final class RoomHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageView1;
    public final TextView textView1;
    /**
     * AppCompatTextView extends TextView, so it would also fit the textView1 parameter. Only the
     * argument order keeps the two apart.
     */
    public final AppCompatTextView appCompatTextView;
    public final View viewDivider;

    public RoomHeaderBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView imageView1,
                               @NonNull TextView textView1,
                               @NonNull AppCompatTextView appCompatTextView,
                               @NonNull View viewDivider) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.appCompatTextView = appCompatTextView;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
