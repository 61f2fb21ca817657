package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one item layout, so callers reach each child without
 * looking it up again. Every field is final and set once in the constructor.
 */
public final class RoomItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout frameLayout;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final LinearLayout linearContent;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;

    /**
     * The three ImageView and three TextView parameters share types, so a swapped argument still
     * compiles; keep the call order matching the field order.
     */
    public RoomItemBinding(@NonNull ConstraintLayout rootView,
                             @NonNull FrameLayout frameLayout,
                             @NonNull ImageView imageView1,
                             @NonNull ImageView imageView2,
                             @NonNull ImageView imageView3,
                             @NonNull LinearLayout linearContent,
                             @NonNull TextView textView1,
                             @NonNull TextView textView2,
                             @NonNull TextView textView3) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearContent = linearContent;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    /**
     * Always returns the same ConstraintLayout passed in as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
