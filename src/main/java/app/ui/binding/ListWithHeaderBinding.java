/*
 * Pairs a LinearLayout root with a header typed as plain View and a RecyclerView list, all
 * required and set once; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View header;

    @NonNull
    public final RecyclerView list;

    /**
     * Any view type compiles as header, including a RecyclerView, so argument order matters for
     * header and list.
     */
    public ListWithHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull View header,
            @NonNull RecyclerView list
    ) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
