/*
 * Holds direct references to the views of one cover-detail screen, so callers reach them through
 * typed fields instead of repeated lookups. A caller builds it once with every view already found
 * and then reads the public final fields. getRoot hands back the outer FrameLayout for attaching
 * to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.BlurDifferentRadiusView;
import com.base.common.widget.MarqueeTextView;


public final class CoverDetailBinding implements ViewBinding {
    /**
     * The container that getRoot returns; the other ten fields are views supplied alongside it.
     */
    public final FrameLayout rootView;
    
    public final BlurDifferentRadiusView blurBackground;
    
    public final NestedScrollView scrollView;
    
    public final ImageView coverImage;
    
    public final ImageView backButton;
    
    public final RecyclerView recyclerView;
    
    public final TextView titleText;
    
    public final ImageView shareButton;
    
    public final TextView countText;
    
    public final MarqueeTextView nameText;
    
    public final TextView descText;

    public CoverDetailBinding(
            FrameLayout rootView,
            BlurDifferentRadiusView blurBackground,
            NestedScrollView scrollView,
            ImageView coverImage,
            ImageView backButton,
            RecyclerView recyclerView,
            TextView titleText,
            ImageView shareButton,
            TextView countText,
            MarqueeTextView nameText,
            TextView descText
    ) {
        // Each argument is stored as given with no null check, and the final fields stay fixed for
        // the binding's lifetime, so a null passed here surfaces only when a caller uses that
        // field.
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.scrollView = scrollView;
        this.coverImage = coverImage;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.countText = countText;
        this.nameText = nameText;
        this.descText = descText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
