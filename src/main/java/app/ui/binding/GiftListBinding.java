/*
 * Inflates the room gift layout and binds its empty-state content and gift RecyclerView, failing
 * fast when either is absent. inflate does the lookups in order and hands the found views to the
 * constructor; getRoot returns the inflated ConstraintLayout.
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
public final class GiftListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Empty state content.
     */
    @NonNull
    public final ItemCpBinding emptyView;

    /**
     * Gift list.
     */
    @NonNull
    public final RecyclerView giftList;

    public GiftListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ItemCpBinding emptyView,
            @NonNull RecyclerView giftList
    ) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.giftList = giftList;
    }

    @NonNull
    public static GiftListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the caller must add the root to a
        // view hierarchy itself.
        View root = inflater.inflate(R.layout.fragment_room_gift, null, false);
        int id = R.id.emptyview;
        // The empty-state view is wrapped by ItemCpBinding.bind before the list is looked up; id
        // is reassigned before each lookup, so it names the view being searched when a check
        // fails.
        View emptyBinding = ViewFinder.findChildViewById(id, root);
        if (emptyBinding != null) {
            ItemCpBinding emptyView = ItemCpBinding.bind(emptyBinding);
            id = R.id.rvGift;
            RecyclerView giftList = (RecyclerView) ViewFinder.findChildViewById(id, root);
            if (giftList != null) {
                return new GiftListBinding((ConstraintLayout) root, emptyView, giftList);
            }
        }
        // Reached only on a failed lookup: if emptyview is found but rvGift is not, id holds
        // rvGift and the message names it.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
