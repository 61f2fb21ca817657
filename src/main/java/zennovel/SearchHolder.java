/*
 * Holds a LinearLayout root plus a title, a filter bar, a keyword field, a result list and two
 * text views. It stores the seven references without checking them, and getRoot returns the root.
 */
package zennovel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchHolder implements androidx.viewbinding.ViewBinding
{
    public final LinearLayout root;

    public final TextView title;

    public final LinearLayout filterBar;

    public final EditText keyword;

    public final RecyclerView resultList;

    public final TextView emptyText;

    public final TextView moreText;

    /**
     * Three parameters are TextViews (title, emptyText, moreText), so their order at the call site
     * must match this signature.
     */
    public SearchHolder(
            LinearLayout root,
            TextView title,
            LinearLayout filterBar,
            EditText keyword,
            RecyclerView resultList,
            TextView emptyText,
            TextView moreText) {
        this.root = root;
        this.title = title;
        this.filterBar = filterBar;
        this.keyword = keyword;
        this.resultList = resultList;
        this.emptyText = emptyText;
        this.moreText = moreText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
