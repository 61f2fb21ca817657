/*
 * Holds the item_lucky_bag_list view tree so callers can reach its animation view and timeout text
 * without repeated lookups. The constructor is private, so instances come only from inflate or
 * bind. inflate builds the tree and passes it to bind. bind finds each required child by id and
 * fills the immutable fields in one constructor call. If a child comes back null, bind throws a
 * NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MySvgaImageView;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_lucky_bag_list: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ItemLuckyBagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySvgaImageView svgaLuckyBagFloat;

  @NonNull
  public final TextView tvLuckyBagTimeOut;

  private ItemLuckyBagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySvgaImageView svgaLuckyBagFloat,
      @NonNull TextView tvLuckyBagTimeOut) {
    this.rootView = rootView;
    this.svgaLuckyBagFloat = svgaLuckyBagFloat;
    this.tvLuckyBagTimeOut = tvLuckyBagTimeOut;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyBagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater build the root's layout params
    // from parent without attaching it. Attaching happens separately below, so bind always gets
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_lucky_bag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyBagListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break out of this labelled block leaves it set
    // to the first child that was not found.
    missingId: {
      id = R.id.svgaLuckyBagFloat;
      MySvgaImageView svgaLuckyBagFloat = ViewFinder.findChildViewById(id, rootView);
      if (svgaLuckyBagFloat == null) {
        break missingId;
      }

      id = R.id.tvLuckyBagTimeOut;
      TextView tvLuckyBagTimeOut = ViewFinder.findChildViewById(id, rootView);
      if (tvLuckyBagTimeOut == null) {
        break missingId;
      }
      return new ItemLuckyBagListBinding((ConstraintLayout) rootView, svgaLuckyBagFloat,
          tvLuckyBagTimeOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
