package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLinearTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linNum;

  @NonNull
  public final TextView tvNum;

  /**
   * rootView is a FrameLayout and linNum a LinearLayout; the distinct types mean swapping those
   * two arguments fails to compile.
   */
  public FrameLinearTextBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linNum,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.linNum = linNum;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
