/*
 * inflate() inflates the layout against parent, attaches it if asked, and passes it to bind().
 * bind() looks up the avatar, name and content views and wraps them with the LinearLayout root.
 * getRoot() is narrowed to return LinearLayout, so callers can use the root as one without a cast.
 */
package chatbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.view_msg_notify, the new-message banner MsgNotifyView shows at the top of
 * a page: the sender's avatar and name and the message's brief.
 */
public final class NotifyViewBinding implements ViewBinding {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate() returning the layout's own root, which bind() needs. parent
    // only supplies layout params here, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.view_msg_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyViewBinding bind(@NonNull View rootView) {
    ImageView avatar = ViewFinder.findChildViewById(R.id.avatar, rootView);
    TextView nameText = ViewFinder.findChildViewById(R.id.nameText, rootView);
    TextView contentText = ViewFinder.findChildViewById(R.id.contentText, rootView);
    // One check runs after all three lookups, and its message names the layout rather than the
    // view that was not found.
    if (avatar == null || nameText == null || contentText == null) {
      throw new NullPointerException("Missing required view in view_msg_notify");
    }
    return new NotifyViewBinding((LinearLayout) rootView, avatar, nameText, contentText);
  }
}
