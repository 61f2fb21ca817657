/*
 * Holds the views of a room-info item: an outer ConstraintLayout root, an inner rootLayout, label
 * and badge ImageViews, name, number and time TextViews, and a MarqueeTextView. The constructor
 * copies its eight arguments into nine fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;


public final class RoomInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MarqueeTextView marqueeText;

    @NonNull
    public final ImageView labelImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    /** The same layout as rootLayout, under the name the selection state is set on. */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView nameText;

    public RoomInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView labelImage,
            @NonNull ImageView badgeView, @NonNull TextView nameText,
            @NonNull MarqueeTextView marqueeText, @NonNull TextView numberText,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        // Both fields share one reference, so containerLayout == rootLayout holds for every
        // instance.
        this.containerLayout = rootLayout;
        this.labelImage = labelImage;
        this.badgeView = badgeView;
        this.nameText = nameText;
        this.marqueeText = marqueeText;
        this.numberText = numberText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootView, the outer layout, not rootLayout.
        return rootView;
    }
}
