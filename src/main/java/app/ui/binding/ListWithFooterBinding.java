/*
 * Stores a root ConstraintLayout, two plain Views named header and footerView, an ImageView and a
 * RecyclerView, all set by the constructor and never changed afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class ListWithFooterBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final View header;

    public final ImageView emptyImage;

    public final RecyclerView listView;

    public final View footerView;

    /**
     * header and footerView are both plain View parameters, so any View subtype fits either one
     * and swapping them compiles.
     */
    public ListWithFooterBinding(ConstraintLayout root,
                                 View header,
                                 ImageView emptyImage,
                                 RecyclerView listView,
                                 View footerView) {
        this.root = root;
        this.header = header;
        this.emptyImage = emptyImage;
        this.listView = listView;
        this.footerView = footerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
