/*
 * Inflates the room notice item layout and binds its single message TextView. If that view is
 * absent, it throws with the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;
import views.ViewFinder;

public final class NoticeItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView messageText;

  public NoticeItemBinding(FrameLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static NoticeItemBinding inflate(LayoutInflater inflater, FrameLayout parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add the
    // returned root to a container itself.
    View root = inflater.inflate(R.layout.item_room_notice, parent, false);
    int id;
    missingId: {
      id = R.id.tvVoiceItemVoiceRoomMsgForNotice;
      TextView messageText = (TextView) ViewFinder.findChildView(id, root);
      if (messageText == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws.
      return new NoticeItemBinding((FrameLayout) root, messageText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
