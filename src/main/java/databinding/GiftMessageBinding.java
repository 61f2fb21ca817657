package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MarqueeTextView;

/**
 * View binding of the layout that GiftMessageViewHolder inflates: its root and the views the code
 * looks up, in the order GiftMessageViewHolder passes them.
 */
public final class GiftMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView pagerView;

  @NonNull
  public final MarqueeTextView backgroundView;

  public final int variant;

  public GiftMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftIcon,
      @NonNull TextView pagerView,
      @NonNull MarqueeTextView backgroundView,
      int variant) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.pagerView = pagerView;
    this.backgroundView = backgroundView;
    this.variant = variant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
