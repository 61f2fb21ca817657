/*
 * Holds the views of a ConstraintLayout-rooted layout with two MarqueeTextViews and one plain
 * TextView, passed in once and exposed as public final fields. getRoot returns the root layout,
 * and nothing here sets text or starts scrolling; callers act on the fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class ContentMarqueeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MarqueeTextView rewardText;

    @NonNull
    public final TextView contentMarquee;

    @NonNull
    public final MarqueeTextView nicknameText;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * rewardText and nicknameText share a type, so swapping them in a call compiles and binds
     * each to the other's view.
     */
    public ContentMarqueeBinding(
        @NonNull ConstraintLayout root,
        @NonNull MarqueeTextView rewardText,
        @NonNull TextView contentMarquee,
        @NonNull MarqueeTextView nicknameText
    ) {
        this.root = root;
        this.rewardText = rewardText;
        this.contentMarquee = contentMarquee;
        this.nicknameText = nicknameText;
    }

}
