package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

/**
 * Binding rooted by a ConstraintLayout, holding two MarqueeTextViews with a plain TextView between
 * them.
 */
public final class ContentMarqueeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MarqueeTextView titleMarquee;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MarqueeTextView contentMarquee;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * titleMarquee and contentMarquee share a type, so swapping them in a call compiles and binds
     * each to the other's view.
     */
    public ContentMarqueeBinding(
        @NonNull ConstraintLayout root,
        @NonNull MarqueeTextView titleMarquee,
        @NonNull TextView subtitleText,
        @NonNull MarqueeTextView contentMarquee
    ) {
        this.root = root;
        this.titleMarquee = titleMarquee;
        this.subtitleText = subtitleText;
        this.contentMarquee = contentMarquee;
    }

}
