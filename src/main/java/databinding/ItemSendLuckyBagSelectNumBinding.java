package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that SendLuckyBagSelectNumAdapter inflates: its root and the views
 * the code looks up, in the order SendLuckyBagSelectNumAdapter passes them.
 */
public final class ItemSendLuckyBagSelectNumBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvNum;

  public ItemSendLuckyBagSelectNumBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
