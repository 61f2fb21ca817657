/*
 * Wraps a ConstraintLayout root and three required children, two plain Views and a RecyclerView,
 * resolved by id in bind. inflate creates the detached tree and defers to bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_gift_backpack: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class FragmentGiftBackpackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyState;

  /**
   * Declared as a plain View, so bind accepts whatever view class the layout puts under this id,
   * and callers needing a subclass must cast.
   */
  @NonNull
  public final View layoutManager;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGiftBackpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyState,
      @NonNull View layoutManager,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.layoutManager = layoutManager;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_gift_backpack, null, false));
  }

  @NonNull
  public static FragmentGiftBackpackBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order. If emptyState is absent, the break happens with id set to
    // R.id.emptyState and the other two are never searched.
    missingId: {
      id = R.id.emptyState;
      View emptyState = ViewFinder.findChildViewById(id, rootView);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.layoutManager;
      View layoutManager = ViewFinder.findChildViewById(id, rootView);
      if (layoutManager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentGiftBackpackBinding((ConstraintLayout) rootView, emptyState, layoutManager,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
