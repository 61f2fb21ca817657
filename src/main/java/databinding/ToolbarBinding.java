/*
 * Binds a toolbar that sits inside a larger layout. bind takes an already inflated root, requires
 * a view backButton and a TextView nikeView under it, and casts the root to ConstraintLayout.
 * There is no inflate method, so the caller always supplies the tree.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of an included layout: the root and the views its screen reads, each looked up by
 * the id of the same name.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final TextView nikeView;

  private ToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backButton,
      @NonNull TextView nikeView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nikeView = nikeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // backButton is typed only as View, so any view class may carry that id. A missing one stops
    // the lookup here with the message naming backButton.
    missingId: {
      id = R.id.backButton;
      View backButton = ViewFinder.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nikeView;
      TextView nikeView = ViewFinder.findChildViewById(id, rootView);
      if (nikeView == null) {
        break missingId;
      }
      // Reached only when both views exist. The cast throws ClassCastException unless the root is
      // a ConstraintLayout.
      return new ToolbarBinding((ConstraintLayout) rootView, backButton, nikeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
