/*
 * Keeps the root FrameLayout of fragment_search_list with its RecyclerView and the view under
 * R.id.viewEmpty, so callers reach them without their own lookups. inflate builds the tree with no
 * parent and passes it to bind, which finds both by id and throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_search_list: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class FragmentSearchListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewEmpty;

  private FragmentSearchListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is not attached and gets no layout params from a
    // parent; the container the caller later adds it to supplies them.
    return bind(inflater.inflate(R.layout.fragment_search_list, null, false));
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewFinder.findChildViewById(id, rootView);
      if (viewEmpty == null) {
        break missingId;
      }
      return new FragmentSearchListBinding((FrameLayout) rootView, recyclerView, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
