package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds a RecyclerView, a SmartRefreshLayout and a text view under a ConstraintLayout root
 * returned by getRoot.
 */
public final
class RoomRefreshBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * recyclerView and refreshLayout are stored separately, and nothing here links the recyclerView to the refresh
     * layout.
     */
    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * text is stored as given; its content is never set by this binding.
     */
    public final TextView text;

    /**
     * Each argument has a distinct type, so the compiler catches misordered arguments; text is the
     * only TextView.
     */
    public
    RoomRefreshBinding(ConstraintLayout rootView,
                       RecyclerView recyclerView,
                       SmartRefreshLayout refreshLayout,
                       TextView text) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
