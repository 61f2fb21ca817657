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
  public final ExpandableTextView expandableText;

  @NonNull
  public final ImageView image;

  /**
   * image comes before expandableText in the arguments, though the fields declare them the other
   * way; their types differ, so a swap fails to compile.
   */
  public ConstraintExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ExpandableTextView expandableText) {
    this.rootView = rootView;
    this.image = image;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
