/*
 * Holds a LinearLayout root and one TextView, btnDialogConfirm, as final fields; any click
 * listener on it is set by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogConfirm;

  public LinearTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView btnDialogConfirm) {
    this.rootView = rootView;
    this.btnDialogConfirm = btnDialogConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
