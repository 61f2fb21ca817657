/*
 * Keeps typed references to a marquee list item's views: two ConstraintLayouts, a token image, an
 * intimacy text and a scrolling coin-price text. Callers fill it through the constructor and read
 * the final fields, and getRoot returns only the first layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;


public final class MarqueeItemBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ConstraintLayout bg;
    
    public final ImageView ivCpToken;
    
    public final TextView tvIntimacy;
    
    public final MarqueeTextView tvPriceCoin;

    /**
     * rootView and bg share a type, so swapping them compiles but changes what getRoot
     * returns.
     */
    public MarqueeItemBinding2(
            ConstraintLayout rootView,
            ConstraintLayout bg,
            ImageView ivCpToken,
            TextView tvIntimacy,
            MarqueeTextView tvPriceCoin
    ) {
        // Arguments are assigned in declared order with no checks, so passing the same layout for
        // both rootView and bg is accepted.
        this.rootView = rootView;
        this.bg = bg;
        this.ivCpToken = ivCpToken;
        this.tvIntimacy = tvIntimacy;
        this.tvPriceCoin = tvPriceCoin;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
