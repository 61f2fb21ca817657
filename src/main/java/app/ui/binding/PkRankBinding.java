/*
 * Inflates the room PK rank layout and binds its empty-state content and ranking RecyclerView,
 * throwing when either is missing. It then keeps both views for the caller, and getRoot returns
 * the inflated ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ItemCpBinding;
import com.cheers.samer.R;
import views.ViewFinder;
public final class PkRankBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Empty state content.
     */
    @NonNull
    public final ItemCpBinding noData;

    /**
     * PK ranking list.
     */
    @NonNull
    public final RecyclerView rankList;

    public PkRankBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ItemCpBinding noData,
            @NonNull RecyclerView rankList
    ) {
        this.rootView = rootView;
        this.noData = noData;
        this.rankList = rankList;
    }

    @NonNull
    public static PkRankBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the returned root stays detached until
        // the caller adds it.
        View root = inflater.inflate(R.layout.fragment_room_pk_rank, null, false);
        int id = R.id.pkNoData;
        // pkNoData is checked first and bound through ItemCpBinding.bind; only then is
        // rvPkRankingList looked up and cast to RecyclerView.
        View noDataBinding = ViewFinder.findChildViewById(id, root);
        if (noDataBinding != null) {
            ItemCpBinding noData = ItemCpBinding.bind(noDataBinding);
            id = R.id.rvPkRankingList;
            RecyclerView rankList = (RecyclerView) ViewFinder.findChildViewById(id, root);
            if (rankList != null) {
                return new PkRankBinding((ConstraintLayout) root, noData, rankList);
            }
        }
        // id holds the last ID tried, so the message names the missing view: if pkNoData is absent
        // the search stops there and the message reports pkNoData.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
