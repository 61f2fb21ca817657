/*
 * inflate() builds the layout with no parent and hands it to bind(). bind() looks up emptyview and
 * recyclerView and returns them with the ConstraintLayout root. If either lookup gives null,
 * bind() stops with a NullPointerException naming that view's id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.sr_gift_backpack: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class SrGiftBackpackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class under that id passes the lookup.
   */
  @NonNull
  public final View emptyview;

  @NonNull
  public final RecyclerView recyclerView;

  private SrGiftBackpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyview,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SrGiftBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.sr_gift_backpack, null, false));
  }

  @NonNull
  public static SrGiftBackpackBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in order, emptyview then recyclerView. When both are absent the
    // message names emptyview, because the first break leaves id at its value.
    missingId: {
      id = R.id.emptyview;
      View emptyview = ViewFinder.findChildViewById(id, rootView);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }
      return new SrGiftBackpackBinding((ConstraintLayout) rootView, emptyview, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
