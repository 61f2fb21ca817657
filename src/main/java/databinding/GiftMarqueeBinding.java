/*
 * Maps the ConstraintLayout root of the gift_marquee layout and five children, one ImageView and
 * four TextViews, onto final fields. inflate can use a parent to size the root and can optionally
 * attach it, then passes the root to bind. bind looks the children up in order and constructs the
 * binding only once all five are found; the first one missing raises a NullPointerException naming
 * its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.gift_marquee: the root and the views its screen reads, each looked up
 * by the id of the same name.
 */
public final class GiftMarqueeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoiceRoomItemMsgForGiftIcon;

  @NonNull
  public final TextView tvGiftWeekStar;

  @NonNull
  public final TextView tvVoiceRoomItemMsgForTextGiftFromNickname;

  @NonNull
  public final TextView tvVoiceRoomItemMsgForTextGiftName;

  @NonNull
  public final TextView tvVoiceRoomItemMsgForTextGiftToNickname;

  private GiftMarqueeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoiceRoomItemMsgForGiftIcon,
      @NonNull TextView tvGiftWeekStar,
      @NonNull TextView tvVoiceRoomItemMsgForTextGiftFromNickname,
      @NonNull TextView tvVoiceRoomItemMsgForTextGiftName,
      @NonNull TextView tvVoiceRoomItemMsgForTextGiftToNickname) {
    this.rootView = rootView;
    this.ivVoiceRoomItemMsgForGiftIcon = ivVoiceRoomItemMsgForGiftIcon;
    this.tvGiftWeekStar = tvGiftWeekStar;
    this.tvVoiceRoomItemMsgForTextGiftFromNickname = tvVoiceRoomItemMsgForTextGiftFromNickname;
    this.tvVoiceRoomItemMsgForTextGiftName = tvVoiceRoomItemMsgForTextGiftName;
    this.tvVoiceRoomItemMsgForTextGiftToNickname = tvVoiceRoomItemMsgForTextGiftToNickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftMarqueeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams of the parent's
    // type from the root's width and height attributes without adding the view yet; a null parent
    // skips that step.
    View root = inflater.inflate(R.layout.gift_marquee, parent, false);
    // Attaching by hand after inflation returns and binds the same root either way. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftMarqueeBinding bind(@NonNull View rootView) {
    // id is written before each lookup and read only after a break, so it always holds the failed
    // id. For example, a missing tvVoiceRoomItemMsgForTextGiftName stops the block before
    // tvVoiceRoomItemMsgForTextGiftToNickname is looked up.
    int id;
    missingId: {
      id = R.id.ivVoiceRoomItemMsgForGiftIcon;
      ImageView ivVoiceRoomItemMsgForGiftIcon = ViewFinder.findChildViewById(id, rootView);
      if (ivVoiceRoomItemMsgForGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvGiftWeekStar;
      TextView tvGiftWeekStar = ViewFinder.findChildViewById(id, rootView);
      if (tvGiftWeekStar == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomItemMsgForTextGiftFromNickname;
      TextView tvVoiceRoomItemMsgForTextGiftFromNickname = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomItemMsgForTextGiftFromNickname == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomItemMsgForTextGiftName;
      TextView tvVoiceRoomItemMsgForTextGiftName = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomItemMsgForTextGiftName == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomItemMsgForTextGiftToNickname;
      TextView tvVoiceRoomItemMsgForTextGiftToNickname = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomItemMsgForTextGiftToNickname == null) {
        break missingId;
      }
      // The root is cast rather than looked up, so a non-ConstraintLayout root fails here with
      // ClassCastException after the child checks pass.
      return new GiftMarqueeBinding((ConstraintLayout) rootView, ivVoiceRoomItemMsgForGiftIcon,
          tvGiftWeekStar, tvVoiceRoomItemMsgForTextGiftFromNickname,
          tvVoiceRoomItemMsgForTextGiftName, tvVoiceRoomItemMsgForTextGiftToNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
