/*
 * Inflates a layout whose root is itself the only bound TextView, and wraps it so rootView and
 * text point at one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cheers.samer.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemRoomMicBaseRigBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public ItemRoomMicBaseRigBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMicBaseRigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the row detached: the parent only supplies layout parameters, and the
    // caller adds the view later.
    View rootView = inflater.inflate(R.layout.item_room_mic_base_rig, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView text = (TextView) rootView;

    // The same TextView is passed twice, so rootView and text are identical.
    return new ItemRoomMicBaseRigBinding(text, text);
  }
}
