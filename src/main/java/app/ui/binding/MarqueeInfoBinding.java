package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;

public final class MarqueeInfoBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final MarqueeTextView nameText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MarqueeTextView subtitleText;

    /**
     * Parameter order (badge, icon, nameText, levelText, subtitleText) differs from field order.
     * badge and icon are both ImageView, so swapping them still compiles but binds the wrong
     * views.
     */
    public MarqueeInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView badge,
            @NonNull ImageView icon,
            @NonNull MarqueeTextView nameText,
            @NonNull TextView levelText,
            @NonNull MarqueeTextView subtitleText
    ) {
        this.rootView = rootView;
        this.badge = badge;
        this.icon = icon;
        this.nameText = nameText;
        this.levelText = levelText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View saveibgomer() {
        return rootView;
    }
}
