package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that ChatAudioMsgViewHolder inflates: its root and the views the code
 * looks up, in the order ChatAudioMsgViewHolder passes them.
 */
public final class ChatAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final ImageView playStatusIcon;

  @NonNull
  public final TextView pagerView;

  public final int variant;

  public ChatAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView,
      @NonNull ImageView playStatusIcon,
      @NonNull TextView pagerView,
      int variant) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.playStatusIcon = playStatusIcon;
    this.pagerView = pagerView;
    this.variant = variant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
