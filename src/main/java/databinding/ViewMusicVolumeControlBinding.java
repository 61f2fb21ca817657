package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jaygoo.widget.VerticalRangeSeekBar;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of the layout that VolumeControlView inflates: its root and the views the code
 * looks up, in the order VolumeControlView passes them.
 */
public final class ViewMusicVolumeControlBinding implements sagnbrlamer_2 {
  public final int variant;

  @NonNull
  public final VerticalRangeSeekBar seekBar;

  @NonNull
  public final ConstraintLayout rootView;

  public ViewMusicVolumeControlBinding(int variant,
      @NonNull VerticalRangeSeekBar seekBar,
      @NonNull ConstraintLayout rootView) {
    this.variant = variant;
    this.seekBar = seekBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }
}
