package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FrameLinearTextBinding implements sayjadthmer.sagnbrlamer_2 {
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
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
