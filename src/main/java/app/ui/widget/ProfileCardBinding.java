package app.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for profile card item. */
public final class ProfileCardBinding implements ViewBinding {

  /**
   * root is what getRoot returns; container is a separate layout that shares the same type.
   */
  public final ConstraintLayout root;

  public final ConstraintLayout container;

  public final ImageView flag;

  public final TextView title;

  public final View divider;

  /**
   * Views are stored as passed, with no null checks, so a null only surfaces when the field is
   * used.
   */
  public ProfileCardBinding(
      ConstraintLayout root,
      ConstraintLayout container,
      ImageView flag,
      TextView title,
      View divider) {
    this.root = root;
    this.container = container;
    this.flag = flag;
    this.title = title;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
