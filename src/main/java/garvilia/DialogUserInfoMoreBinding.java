package garvilia;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that UserInfoMoreDialog inflates: its root and the views the code
 * looks up, in the order UserInfoMoreDialog passes them.
 */
public final class DialogUserInfoMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddBlack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReport;

  public DialogUserInfoMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddBlack,
      @NonNull TextView tvCancel,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.tvAddBlack = tvAddBlack;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
