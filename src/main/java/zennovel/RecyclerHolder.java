package zennovel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a titled RecyclerView layout; footer here is a TextView, unlike ChatInputHolder's
 * LinearLayout footer.
 */
public final class RecyclerHolder implements androidx.viewbinding.ViewBinding
{
    public final LinearLayout root;

    public final TextView title;

    public final RecyclerView list;

    public final TextView footer;

    public RecyclerHolder(
            LinearLayout root,
            TextView title,
            RecyclerView list,
            TextView footer) {
        this.root = root;
        this.title = title;
        this.list = list;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
