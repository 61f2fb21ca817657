package com.cheers.samer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;

/**
 * View binding of R.layout.dialog_string_select: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogStringSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogStringSelectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStringSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_string_select, null, false));
  }

  @NonNull
  public static DialogStringSelectBinding bind(@NonNull View rootView) {
    return new DialogStringSelectBinding((ConstraintLayout) rootView);
  }
}
