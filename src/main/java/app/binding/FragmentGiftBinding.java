/*
 * Inflates the gift layout and resolves its required children in one pass: a nested empty-state
 * binding built by ItemCpBinding.bind, and the RecyclerView. If a lookup fails it throws with the
 * resource name of the first missing ID. Callers therefore get either a fully populated binding or
 * an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;

public final class FragmentGiftBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ItemCpBinding emptyView;

  public final RecyclerView giftList;

  public FragmentGiftBinding(ConstraintLayout rootView,
      ItemCpBinding emptyView, RecyclerView giftList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.giftList = giftList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentGiftBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated view is returned detached, not added to any container.
    View rootView = inflater.inflate(R.layout.fragment_sr_gift, null, false);
    int id;
    // Each failed lookup breaks out of this block past the return to the shared throw below, with
    // id still holding the ID that failed. For example, a found emptyview but an absent rvGift
    // leaves id = R.id.rvGift.
    missingId: {
      id = R.id.emptyview;
      View emptyview = views.ViewFinder.findChildViewById(id, rootView);
      if (emptyview == null) {
        break missingId;
      }
      // ItemCpBinding.bind checks its own children and throws on its own if they are missing,
      // before rvGift is looked up.
      ItemCpBinding binding_emptyview = ItemCpBinding.bind(emptyview);

      id = R.id.rvGift;
      RecyclerView rvGift = (RecyclerView) views.ViewFinder.findChildViewById(id, rootView);
      if (rvGift == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentGiftBinding((ConstraintLayout) rootView, binding_emptyview, rvGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
