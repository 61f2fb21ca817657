/*
 * Inflates or wraps the empty-state layout, which needs no child views, so bind only casts the
 * root and the binding exposes nothing but getRoot.
 */
package emptybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;

/**
 * View binding of R.layout.layout_empty_view: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutEmptyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params; addView then
    // attaches it only when attachToParent asks.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // With no lookups, binding can fail only through this cast, when the root is not a
    // ConstraintLayout.
    return new LayoutEmptyViewBinding((ConstraintLayout) rootView);
  }
}
