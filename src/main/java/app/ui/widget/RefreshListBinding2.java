/*
 * Unlike the other bindings here, the root is a LinearLayout. emptyLayout is itself a nested
 * RoomEmptyBinding rather than a view. The list and refresh views are plain references stored by
 * the constructor.
 */
package app.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.RoomEmptyBinding;

public final class RefreshListBinding2 implements ViewBinding {

    public final LinearLayout rootView;

    public final RoomEmptyBinding emptyLayout;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding2(LinearLayout rootView, RoomEmptyBinding emptyLayout,
                               RecyclerView recyclerView,
                               SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returns the LinearLayout root, so getRoot callers get a LinearLayout here, not a
     * ConstraintLayout as in the sibling bindings.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
