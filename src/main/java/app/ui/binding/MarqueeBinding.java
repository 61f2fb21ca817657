/*
 * Bundles a ConstraintLayout root with an ImageView, two TextViews and a MarqueeTextView in final
 * fields that the constructor sets once; getRoot exposes the root to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;


public final class MarqueeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivGiftPic;
    public final TextView tvGiftNum;
    public final TextView tvSort;
    public final MarqueeTextView tvGiftName;

    /**
     * In the constructor, rootView is the fourth argument, after tvSort, not the first as in the
     * field list. tvGiftNum and tvSort are both TextViews, so swapping them still compiles.
     */
    public MarqueeBinding(@NonNull ImageView ivGiftPic,
                            @NonNull TextView tvGiftNum,
                            @NonNull TextView tvSort,
                            @NonNull ConstraintLayout rootView,
                            @NonNull MarqueeTextView tvGiftName) {
        this.rootView = rootView;
        this.ivGiftPic = ivGiftPic;
        this.tvGiftNum = tvGiftNum;
        this.tvSort = tvSort;
        this.tvGiftName = tvGiftName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
