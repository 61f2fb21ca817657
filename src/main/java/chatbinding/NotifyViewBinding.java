package chatbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cheers.samer.R;
import sayjadthmer.sagnbrlamer_2;
import views.ViewFinder;

/**
 * View binding of R.layout.view_msg_notify, the banner MsgNotifyView shows for an incoming private
 * message: the sender's avatar, name and the message brief.
 */
public final class NotifyViewBinding implements sagnbrlamer_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  private NotifyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nameText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static NotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_msg_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewFinder.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = ViewFinder.findChildViewById(id, rootView);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.contentText;
      TextView contentText = ViewFinder.findChildViewById(id, rootView);
      if (contentText == null) {
        break missingId;
      }
      return new NotifyViewBinding((LinearLayout) rootView, avatar, nameText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
