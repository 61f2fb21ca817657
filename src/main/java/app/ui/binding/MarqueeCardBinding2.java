/*
 * Keeps a card's root, an avatar image, two text views and a gradient marquee text view in final
 * fields. The constructor assigns each argument by name, and getRoot returns the ConstraintLayout
 * root whatever position it was passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientMarqueeTextView;

public final class MarqueeCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSetting;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final GradientMarqueeTextView marqueeText;

    /**
     * The argument order differs from the field order: icon, title, subtitle, root, marquee.
     * btnSetting and subtitleText are both TextViews, so swapping them compiles without any error.
     */
    public MarqueeCardBinding2(@NonNull ImageView avatar,
                               @NonNull TextView btnSetting,
                               @NonNull TextView subtitleText,
                               @NonNull ConstraintLayout rootView,
                               @NonNull GradientMarqueeTextView marqueeText
    ) {
        // Each assignment pairs a parameter with the field of the same name, so the unusual
        // argument order affects only callers, not which field receives which view.
        this.rootView = rootView;
        this.btnSetting = btnSetting;
        this.avatar = avatar;
        this.subtitleText = subtitleText;
        this.marqueeText = marqueeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
