package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


/**
 * A FrameLayout root with one tip text. getRoot always returns rootView.
 */
public final class RoomTipHolder implements sayjadthmer.sagnbrlamer_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView nameText;

  public RoomTipHolder(@NonNull FrameLayout rootView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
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
