package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that RoomPkReadTimeAdapter inflates: its root and the views the code
 * looks up, in the order RoomPkReadTimeAdapter passes them.
 */
public final class ReadTimeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final TextView timeText;

  public ReadTimeItemBinding(@NonNull ConstraintLayout indicator,
      @NonNull TextView timeText) {
    this.indicator = indicator;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return indicator;
  }
}
