package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;


/**
 * infoLayout is a ConstraintLayout distinct from rootView. getRoot returns only rootView.
 */
public final class RoomInfoBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MarqueeTextView marqueeText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView nameText;

    /**
     * The parameter order differs from the field order. Two ImageViews and several TextViews sit
     * next to each other, so swapped arguments still compile.
     */
    public RoomInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout infoLayout, @NonNull ImageView iconView,
            @NonNull ImageView badgeView, @NonNull TextView nameText,
            @NonNull MarqueeTextView marqueeText, @NonNull TextView subtitleText,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.nameText = nameText;
        this.marqueeText = marqueeText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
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
