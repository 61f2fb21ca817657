package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the twenty-four views of the search page layout. All are final and set once, and the
 * binding keeps every one of them reachable for as long as it is held.
 */
public final class SearchPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public final LinearLayout listPanel;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout emojiFrame;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final FrameLayout moreFrame;

    @NonNull
    public final ConstraintLayout headerPanel;

    @NonNull
    public final LinearLayout toolbarPanel;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hotText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final View divider;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Arguments are positional, and many share a type. rightFrame, contentFrame and emojiFrame are
     * adjacent FrameLayouts, and nameText through timeText are eight TextViews in a row. rootView,
     * headerPanel and bottomPanel are ConstraintLayouts, and topPanel, listPanel and toolbarPanel
     * are LinearLayouts. Keep this order in step with the fields, because a misplaced argument of
     * the same type still compiles.
     */
    public SearchPageBinding(@NonNull ConstraintLayout rootView,
                             @NonNull LinearLayout topPanel,
                             @NonNull LinearLayout listPanel,
                             @NonNull FrameLayout leftFrame,
                             @NonNull EditText searchInput,
                             @NonNull FrameLayout rightFrame,
                             @NonNull FrameLayout contentFrame,
                             @NonNull FrameLayout emojiFrame,
                             @NonNull ImageView backIcon,
                             @NonNull FrameLayout moreFrame,
                             @NonNull ConstraintLayout headerPanel,
                             @NonNull LinearLayout toolbarPanel,
                             @NonNull ImageView clearIcon,
                             @NonNull TextView nameText,
                             @NonNull TextView idText,
                             @NonNull TextView subtitleText,
                             @NonNull TextView hotText,
                             @NonNull TextView tipText,
                             @NonNull TextView emptyText,
                             @NonNull TextView noticeText,
                             @NonNull TextView timeText,
                             @NonNull ConstraintLayout bottomPanel,
                             @NonNull View divider,
                             @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.topPanel = topPanel;
        this.listPanel = listPanel;
        this.leftFrame = leftFrame;
        this.searchInput = searchInput;
        this.rightFrame = rightFrame;
        this.contentFrame = contentFrame;
        this.emojiFrame = emojiFrame;
        this.backIcon = backIcon;
        this.moreFrame = moreFrame;
        this.headerPanel = headerPanel;
        this.toolbarPanel = toolbarPanel;
        this.clearIcon = clearIcon;
        this.nameText = nameText;
        this.idText = idText;
        this.subtitleText = subtitleText;
        this.hotText = hotText;
        this.tipText = tipText;
        this.emptyText = emptyText;
        this.noticeText = noticeText;
        this.timeText = timeText;
        this.bottomPanel = bottomPanel;
        this.divider = divider;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
