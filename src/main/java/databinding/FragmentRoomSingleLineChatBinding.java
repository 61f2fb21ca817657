/*
 * Binds the root ConstraintLayout of R.layout.fragment_room_single_line_chat to five required
 * children: an ImageView, a LinearLayout, a GradientMarqueeTextView, a TextView and a plain View.
 * inflate creates the tree with no parent and passes it to bind. bind looks the children up in
 * field order and returns a binding only when all five exist, throwing otherwise with the id of
 * the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.GradientMarqueeTextView;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_room_single_line_chat: the root and the views its screen
 * reads, each looked up by the id of the same name.
 */
public final class FragmentRoomSingleLineChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final GradientMarqueeTextView tvNickname;

  @NonNull
  public final TextView tvText;

  /**
   * Declared as a plain View, so the lookup assumes no narrower type for this child.
   */
  @NonNull
  public final View clickView;

  private FragmentRoomSingleLineChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llMsg,
      @NonNull GradientMarqueeTextView tvNickname,
      @NonNull TextView tvText,
      @NonNull View clickView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llMsg = llMsg;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.clickView = clickView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomSingleLineChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params; the caller is
    // responsible for adding getRoot().
    return bind(inflater.inflate(R.layout.fragment_room_single_line_chat, null, false));
  }

  @NonNull
  public static FragmentRoomSingleLineChatBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout without tvNickname passes the ivAvatar and llMsg checks and breaks with id
    // set to R.id.tvNickname, so tvText and clickView are never searched.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = ViewFinder.findChildViewById(id, rootView);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      GradientMarqueeTextView tvNickname = ViewFinder.findChildViewById(id, rootView);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewFinder.findChildViewById(id, rootView);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = ViewFinder.findChildViewById(id, rootView);
      if (clickView == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed; the root cast throws a ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new FragmentRoomSingleLineChatBinding((ConstraintLayout) rootView, ivAvatar, llMsg,
          tvNickname, tvText, clickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the failing id, for example one
    // ending in :id/tvNickname.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
