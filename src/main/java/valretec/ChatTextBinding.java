package valretec;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that ChatTipsMsgViewHolder inflates: its root and the views the code
 * looks up, in the order ChatTipsMsgViewHolder passes them.
 */
public final class ChatTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  public final int variant;

  public ChatTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText,
      int variant) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.variant = variant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
