package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.jaygoo.widget.VerticalRangeSeekBar;

/**
 * View binding of the layout that VolumeControlView inflates: its root and the views the code
 * looks up, in the order VolumeControlView passes them.
 */
public final class ViewMusicVolumeControlBinding implements ViewBinding {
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
  public View getRoot() {
    return rootView;
  }
}
