/*
 * Stores a LinearLayout root, two TextViews and a ViewPager2 exactly as given, and returns the
 * root through getRoot.
 */
package zennovel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerHolder implements androidx.viewbinding.ViewBinding
{
    public final LinearLayout root;

    public final TextView title;

    public final TextView subtitle;

    public final ViewPager2 pager;

    /**
     * title and subtitle are adjacent TextView parameters, so passing them in the wrong order
     * compiles silently.
     */
    public PagerHolder(
            LinearLayout root,
            TextView title,
            TextView subtitle,
            ViewPager2 pager) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
