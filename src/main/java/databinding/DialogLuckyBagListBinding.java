/*
 * Turns an inflated dialog_lucky_bag_list tree into an object holding its ConstraintLayout root
 * and one RecyclerView. inflate builds the tree and optionally attaches it, then passes it to
 * bind. bind fails with the missing id when the list is not found, and otherwise casts the root
 * and builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_lucky_bag_list: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogLuckyBagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLuckyBag;

  private DialogLuckyBagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLuckyBag) {
    this.rootView = rootView;
    this.rvLuckyBag = rvLuckyBag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyBagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is done in the next step so the tree can be
    // bound either way.
    View root = inflater.inflate(R.layout.dialog_lucky_bag_list, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyBagListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports rvLuckyBag.
      id = R.id.rvLuckyBag;
      RecyclerView rvLuckyBag = ViewFinder.findChildViewById(id, rootView);
      if (rvLuckyBag == null) {
        break missingId;
      }
      // Reached when the list was found. The cast throws ClassCastException for a root that is not
      // a ConstraintLayout.
      return new DialogLuckyBagListBinding((ConstraintLayout) rootView, rvLuckyBag);
    }
    // The numeric id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
