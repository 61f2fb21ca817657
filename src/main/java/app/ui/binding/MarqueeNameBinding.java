/*
 * Holds a ConstraintLayout root with a tag text, a marquee name text and a level text, all
 * required and fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class MarqueeNameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final MarqueeTextView nameText;

    @NonNull
    public final TextView levelText;

    /**
     * Parameters run tagText, levelText, nameText, unlike the field order; tagText and levelText
     * share TextView, so swapping them compiles but binds them crosswise.
     */
    public MarqueeNameBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tagText,
            @NonNull TextView levelText,
            @NonNull MarqueeTextView nameText
    ) {
        this.rootView = rootView;
        this.tagText = tagText;
        this.levelText = levelText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
