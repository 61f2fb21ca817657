package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that BaseLoadingDialog inflates: its root and the views the code
 * looks up, in the order BaseLoadingDialog passes them.
 */
public final class DialogBaseLoadingBinding implements ViewBinding {
  public final int variant;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ConstraintLayout rootView;

  public DialogBaseLoadingBinding(int variant,
      @NonNull ImageView ivLoading,
      @NonNull ConstraintLayout rootView) {
    this.variant = variant;
    this.ivLoading = ivLoading;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
