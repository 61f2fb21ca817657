/*
 * Holds a ConstraintLayout-rooted layout with a RecyclerView and a SmartRefreshLayout, built in
 * one of two shapes: with or without header and footer views. Both constructors set root,
 * recyclerView and refreshLayout, so getRoot and list code work either way.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public final ConstraintLayout rootView;

    public final View headerView;

    public final View footerView;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public RefreshListBinding(
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView recyclerView,
        @NonNull SmartRefreshLayout refreshLayout
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootView = null;
        this.headerView = null;
        this.footerView = null;
    }

    /**
     * Arguments come in a different order from the fields, with recyclerView last; root and
     * rootView get the same layout, while the three-argument form leaves rootView, headerView and
     * footerView null.
     */
    public RefreshListBinding(ConstraintLayout rootView, View headerView, SmartRefreshLayout
        refreshLayout, View footerView, RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
        this.headerView = headerView;
        this.footerView = footerView;
    }

}
