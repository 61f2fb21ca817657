/*
 * Holds a ConstraintLayout root plus two ImageViews, a TextView and a GradientTextView in final
 * fields, so code working with this layout can reach each view directly; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientTextView;


public final class RoomGradientBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivPlayingAnim;
    public final ImageView ivTakeToTop;
    public final TextView textView;
    /**
     * gradientText keeps its GradientTextView type, so callers can use it as a GradientTextView
     * without a cast, while textView is a plain TextView.
     */
    public final GradientTextView gradientText;

    /**
     * ivPlayingAnim and ivTakeToTop share a type and differ only by position. textView comes before
     * gradientText in the argument list.
     */
    public RoomGradientBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView ivPlayingAnim,
                                 @NonNull ImageView ivTakeToTop,
                                 @NonNull TextView textView,
                                 @NonNull GradientTextView gradientText) {
        this.rootView = rootView;
        this.ivPlayingAnim = ivPlayingAnim;
        this.ivTakeToTop = ivTakeToTop;
        this.textView = textView;
        this.gradientText = gradientText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The return type is View, so a caller that needs ConstraintLayout methods should read
        // rootView instead.
        return rootView;
    }
}
