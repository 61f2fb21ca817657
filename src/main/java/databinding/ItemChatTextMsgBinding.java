package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that TextMessageViewHolder inflates: its root and the views the code
 * looks up, in the order TextMessageViewHolder passes them.
 */
public final class ItemChatTextMsgBinding implements ViewBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView pagerView;

  @NonNull
  public final TextView translateResult;

  public ItemChatTextMsgBinding(@NonNull View backgroundView,
      @NonNull LinearLayout rootView,
      @NonNull TextView pagerView,
      @NonNull TextView translateResult) {
    this.backgroundView = backgroundView;
    this.rootView = rootView;
    this.pagerView = pagerView;
    this.translateResult = translateResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
