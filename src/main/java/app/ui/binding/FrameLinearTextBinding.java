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
  public final LinearLayout linear;

  @NonNull
  public final TextView text;

  /**
   * rootView is a FrameLayout and linear a LinearLayout; the distinct types mean swapping those
   * two arguments fails to compile.
   */
  public FrameLinearTextBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linear,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.linear = linear;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
