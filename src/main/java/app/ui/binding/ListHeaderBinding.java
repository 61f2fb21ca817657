/*
 * Collects nine references of one layout: root, three ImageViews, a RecyclerView, three TextViews
 * and a MarqueeTextView, each set once by the constructor and exposed as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;


public final class ListHeaderBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView bannerImage;

    public final ImageView logoImage;

    public final ImageView badgeImage;

    public final RecyclerView gridList;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final MarqueeTextView marqueeText;

    /**
     * Position decides the binding. bannerImage, logoImage and badgeImage share ImageView, and
     * firstText, secondText and thirdText share TextView, so a swap inside either trio compiles.
     * marqueeText is declared as MarqueeTextView, so callers get that type without a cast.
     */
    public ListHeaderBinding(ConstraintLayout root,
                             ImageView bannerImage,
                             ImageView logoImage,
                             ImageView badgeImage,
                             RecyclerView gridList,
                             TextView firstText,
                             TextView secondText,
                             TextView thirdText,
                             MarqueeTextView marqueeText) {
        this.root = root;
        this.bannerImage = bannerImage;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.gridList = gridList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.marqueeText = marqueeText;
    }

    /**
     * Returns root for the ViewBinding interface.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
