/*
 * Holds a ConstraintLayout root with a header, a close image, a button, a MagicIndicator and a
 * RecyclerView. Only references are stored; wiring them together, such as the indicator's
 * navigator or the list's adapter, is left to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MagicIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final View header;

  /**
   * Nothing here connects the indicator to recyclerView or to any pager, so its tabs follow the
   * list only if the caller links them.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivClose;

  /**
   * Receives no adapter or layout manager here; items appear only after the caller sets both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments run header, ivClose, button, indicator, recyclerView, not field order; the distinct
   * types let the compiler catch most misplacements, except that header accepts any View.
   */
  public MagicIndicatorBinding(@NonNull ConstraintLayout rootView, @NonNull View header,
      @NonNull ImageView ivClose, @NonNull Button button, @NonNull MagicIndicator indicator,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.ivClose = ivClose;
    this.button = button;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
