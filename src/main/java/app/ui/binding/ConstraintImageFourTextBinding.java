/*
 * Holds a ConstraintLayout root with one ImageView and four TextViews, exposing each as a final
 * field so callers set the avatar image and the four texts directly; getRoot returns the root to
 * attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintImageFourTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * text1 to text4 share the TextView type, so arguments given out of order still compile and put
   * each text into the wrong view.
   */
  public ConstraintImageFourTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
