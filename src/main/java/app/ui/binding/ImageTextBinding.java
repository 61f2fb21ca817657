package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** 根布局为 ConstraintLayout 的 ViewBinding，包含 ImageView 和 TextView 两个子 view */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Fields are final and set only here, so the binding keeps the same views for its whole life.
     */
    public ImageTextBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView imageView,
        @NonNull TextView textView
    ) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /** The textView under the name its screen reads. */
    public TextView getText() {
        return textView;
    }

    /** The imageView under the name its screen reads. */
    public ImageView getImage() {
        return imageView;
    }
}
