package valretec;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class RecyclerListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvGift;
    public final TextView emptyText;
    public final TextView sendText;

    /**
     * emptyText (cancel) and sendText (send) are both TextView, so passing them in the wrong order
     * compiles and binds the wrong views. Stored as given, without checks.
     */
    public RecyclerListBinding(
            ConstraintLayout root,
            RecyclerView rvGift,
            TextView emptyText,
            TextView sendText) {
        this.root = root;
        this.rvGift = rvGift;
        this.emptyText = emptyText;
        this.sendText = sendText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
