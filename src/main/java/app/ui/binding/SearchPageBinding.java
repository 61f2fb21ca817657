/*
 * Keeps in final fields the twenty-four views of a page that combines a search input, several
 * frame buttons, icons, a header panel, invite code layouts and counter texts. The constructor
 * only stores what it is given, in a fixed positional order, with no lookups or checks of its own,
 * so the caller must find every view first. getRoot returns the outer ConstraintLayout, and the
 * NestedScrollView is one of the bound views rather than the root.
 */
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


public final class SearchPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout inviteCodeLayout;

    @NonNull
    public final LinearLayout inviteCodeLayout2;

    /**
     * leftFrame and myCodeCopyButton are FrameLayouts too, so together with rightFrame, menuButton
     * and emojiFrame there are five FrameLayout arguments that can be exchanged without a compile
     * error.
     */
    @NonNull
    public final FrameLayout leftFrame;

    /**
     * searchInput is an EditText, which extends TextView, so it would also fit any of the eight
     * TextView slots.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final FrameLayout menuButton;

    @NonNull
    public final FrameLayout emojiFrame;

    /**
     * backIcon and detailIcon are the only two ImageView arguments, so exchanging them compiles
     * and swaps which icon each field holds.
     */
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final FrameLayout myCodeCopyButton;

    @NonNull
    public final ConstraintLayout headerPanel;

    @NonNull
    public final LinearLayout footerLinks;

    @NonNull
    public final ImageView detailIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView commitButton;

    @NonNull
    public final TextView hotText;

    @NonNull
    public final TextView downloadLinkText;

    @NonNull
    public final TextView codeView;

    @NonNull
    public final TextView totalInviteesText;

    @NonNull
    public final TextView totalRewardText;

    @NonNull
    public final ConstraintLayout myCodeLayout;

    /**
     * divider is declared as View, so any view at all can be passed in this position without a
     * type error.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Arguments are positional, and many share a type. rightFrame, menuButton and emojiFrame are
     * adjacent FrameLayouts, and nameText through totalRewardText are eight TextViews in a row. rootView,
     * headerPanel and myCodeLayout are ConstraintLayouts, and inviteCodeLayout, inviteCodeLayout2 and footerLinks
     * are LinearLayouts. Keep this order in step with the fields, because a misplaced argument of
     * the same type still compiles.
     */
    public SearchPageBinding(@NonNull ConstraintLayout rootView,
                             @NonNull LinearLayout inviteCodeLayout,
                             @NonNull LinearLayout inviteCodeLayout2,
                             @NonNull FrameLayout leftFrame,
                             @NonNull EditText searchInput,
                             @NonNull FrameLayout rightFrame,
                             @NonNull FrameLayout menuButton,
                             @NonNull FrameLayout emojiFrame,
                             @NonNull ImageView backIcon,
                             @NonNull FrameLayout myCodeCopyButton,
                             @NonNull ConstraintLayout headerPanel,
                             @NonNull LinearLayout footerLinks,
                             @NonNull ImageView detailIcon,
                             @NonNull TextView nameText,
                             @NonNull TextView idText,
                             @NonNull TextView commitButton,
                             @NonNull TextView hotText,
                             @NonNull TextView downloadLinkText,
                             @NonNull TextView codeView,
                             @NonNull TextView totalInviteesText,
                             @NonNull TextView totalRewardText,
                             @NonNull ConstraintLayout myCodeLayout,
                             @NonNull View divider,
                             @NonNull NestedScrollView scrollView) {
        // Each field takes the parameter of the same name, so the field declarations and the
        // parameter list can be ordered independently, and only callers must track argument
        // positions.
        this.rootView = rootView;
        this.inviteCodeLayout = inviteCodeLayout;
        this.inviteCodeLayout2 = inviteCodeLayout2;
        this.leftFrame = leftFrame;
        this.searchInput = searchInput;
        this.rightFrame = rightFrame;
        this.menuButton = menuButton;
        this.emojiFrame = emojiFrame;
        this.backIcon = backIcon;
        this.myCodeCopyButton = myCodeCopyButton;
        this.headerPanel = headerPanel;
        this.footerLinks = footerLinks;
        this.detailIcon = detailIcon;
        this.nameText = nameText;
        this.idText = idText;
        this.commitButton = commitButton;
        this.hotText = hotText;
        this.downloadLinkText = downloadLinkText;
        this.codeView = codeView;
        this.totalInviteesText = totalInviteesText;
        this.totalRewardText = totalRewardText;
        this.myCodeLayout = myCodeLayout;
        this.divider = divider;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
