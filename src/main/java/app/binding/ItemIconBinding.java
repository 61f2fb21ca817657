/*
 * Pairs an item's ConstraintLayout root with its single ImageView so callers can set the image
 * without a lookup; the constructor stores both references with no validation.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one icon view. getRoot returns rootView, not clApplyMicList.
 */
public final class ItemIconBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView clApplyMicList;

  public ItemIconBinding(ConstraintLayout rootView, ImageView clApplyMicList) {
    this.rootView = rootView;
    this.clApplyMicList = clApplyMicList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
