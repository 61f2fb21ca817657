/*
 * Builds the binding for a layout with a RecyclerView and an empty-state block, either from views
 * passed to the constructor or by inflating the layout in inflate. inflate finds each required
 * view by ID, fails fast if one is missing, and wraps the empty-state root in a
 * ConstraintRootBinding. getRoot returns the outer FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;

import commonbinding.ConstraintRootBinding;
import views.ViewFinder;

public final class SearchListBinding implements ViewBinding {

    public final FrameLayout root;

    public final RecyclerView listView;

    public final ConstraintRootBinding emptyView;

    public SearchListBinding(FrameLayout root,
                             RecyclerView listView,
                             ConstraintRootBinding emptyView) {
        this.root = root;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    public static SearchListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back unattached,
        // and layout parameters declared on that root are not applied.
        View root = inflater.inflate(R.layout.fragment_search_list, null, false);
        RecyclerView listView = (RecyclerView) ViewFinder.findViewByIdRecursive(R.id.rvList, root);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvList));
        }
        // imgEmpty and tvEmptyTips are searched only inside this view, so it must be found first.
        View emptyRoot = ViewFinder.findViewByIdRecursive(R.id.viewEmpty, root);
        if (emptyRoot == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.viewEmpty));
        }
        // These two lookups only confirm that the views exist; inflate throws if either is absent.
        ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(R.id.imgEmpty, emptyRoot);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + emptyRoot.getResources().getResourceName(R.id.imgEmpty));
        }
        TextView textView = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvEmptyTips, emptyRoot);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + emptyRoot.getResources().getResourceName(R.id.tvEmptyTips));
        }
        // The cast throws ClassCastException if viewEmpty is not a ConstraintLayout, and the same
        // holds below if the root is not a FrameLayout.
        ConstraintRootBinding emptyView = new ConstraintRootBinding((ConstraintLayout) emptyRoot, 1);
        return new SearchListBinding((FrameLayout) root, listView, emptyView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
