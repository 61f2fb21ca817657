/*
 * Holds a ConstraintLayout root with an avatar image, a LinearLayout named goldBackground and two
 * MarqueeTextView texts. Each is required and set once by the constructor, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class MarqueeLinearBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout goldBackground;

    @NonNull
    public final MarqueeTextView subtitleText;

    @NonNull
    public final MarqueeTextView titleText;

    /**
     * subtitleText comes before titleText; both are MarqueeTextView, so swapping those arguments
     * compiles but puts the subtitle view in titleText.
     */
    public MarqueeLinearBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar,
            @NonNull LinearLayout goldBackground,
            @NonNull MarqueeTextView subtitleText,
            @NonNull MarqueeTextView titleText
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.goldBackground = goldBackground;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
