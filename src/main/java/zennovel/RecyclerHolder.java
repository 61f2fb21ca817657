/*
 * Stores four views handed in by the caller, with no inflation or lookup here; getRoot hands the
 * outer LinearLayout to whatever attaches the binding.
 */
package zennovel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the feed layout: its status text, the post list and the publish button.
 */
public final class RecyclerHolder implements ViewBinding
{
    public final LinearLayout root;

    public final TextView dynamicEmpty;

    public final RecyclerView dynamicList;

    public final TextView dynamicPublish;

    /**
     * dynamicEmpty and dynamicPublish are both TextViews, so swapping them at the call site
     * compiles but binds the wrong views.
     */
    public RecyclerHolder(
            LinearLayout root,
            TextView dynamicEmpty,
            RecyclerView dynamicList,
            TextView dynamicPublish) {
        this.root = root;
        this.dynamicEmpty = dynamicEmpty;
        this.dynamicList = dynamicList;
        this.dynamicPublish = dynamicPublish;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
