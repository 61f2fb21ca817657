package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.base.common.widget.ExpandableTextView;

public final class ConstraintExpandableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final ImageView ivLuckyBag;

  /**
   * ivLuckyBag comes before tvDesc in the arguments, though the fields declare them the other
   * way; their types differ, so a swap fails to compile.
   */
  public ConstraintExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLuckyBag, @NonNull ExpandableTextView tvDesc) {
    this.rootView = rootView;
    this.ivLuckyBag = ivLuckyBag;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
