/*
 * Wraps a LinearLayout root and the MagicIndicator inside it. Nothing here configures the
 * indicator, and getRoot returns the LinearLayout for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RoomTabHolder implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  public RoomTabHolder(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
