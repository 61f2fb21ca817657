/*
 * Binds the notification-settings screen: a title brought in as a separate layout plus four switch
 * buttons. inflate creates the tree without a parent and passes it to bind. bind finds the title's
 * root view, wraps it with ItemChatUserInfoBinding.bind, then fetches the four switches in order.
 * Only when all five are present does it call the private constructor; the first missing id ends
 * binding with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.SwitchButton;
import com.cheers.samer.R;
import valretec.ItemChatUserInfoBinding;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_system_message_set: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class ActivitySystemMessageSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemChatUserInfoBinding includedNotificationTitle;

  @NonNull
  public final SwitchButton sbNotificationFromAmar;

  @NonNull
  public final SwitchButton sbNotificationLike;

  @NonNull
  public final SwitchButton sbNotificationNewFollowers;

  @NonNull
  public final SwitchButton sbNotificationPrivateMessage;

  private ActivitySystemMessageSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChatUserInfoBinding includedNotificationTitle,
      @NonNull SwitchButton sbNotificationFromAmar,
      @NonNull SwitchButton sbNotificationLike,
      @NonNull SwitchButton sbNotificationNewFollowers,
      @NonNull SwitchButton sbNotificationPrivateMessage) {
    this.rootView = rootView;
    this.includedNotificationTitle = includedNotificationTitle;
    this.sbNotificationFromAmar = sbNotificationFromAmar;
    this.sbNotificationLike = sbNotificationLike;
    this.sbNotificationNewFollowers = sbNotificationNewFollowers;
    this.sbNotificationPrivateMessage = sbNotificationPrivateMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_system_message_set, null, false));
  }

  @NonNull
  public static ActivitySystemMessageSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is found as a plain View first, so this null check covers only the title's root;
      // anything the following bind call raises propagates straight out and does not pass through
      // the shared throw below.
      id = R.id.includedNotificationTitle;
      View includedNotificationTitleView = ViewFinder.findChildViewById(id, rootView);
      if (includedNotificationTitleView == null) {
        break missingId;
      }
      // Runs before the switch lookups, so the nested binding is created even when a later switch
      // is missing and the whole bind then throws.
      ItemChatUserInfoBinding includedNotificationTitle = ItemChatUserInfoBinding.bind(includedNotificationTitleView);

      id = R.id.sbNotificationFromAmar;
      SwitchButton sbNotificationFromAmar = ViewFinder.findChildViewById(id, rootView);
      if (sbNotificationFromAmar == null) {
        break missingId;
      }

      id = R.id.sbNotificationLike;
      SwitchButton sbNotificationLike = ViewFinder.findChildViewById(id, rootView);
      if (sbNotificationLike == null) {
        break missingId;
      }

      id = R.id.sbNotificationNewFollowers;
      SwitchButton sbNotificationNewFollowers = ViewFinder.findChildViewById(id, rootView);
      if (sbNotificationNewFollowers == null) {
        break missingId;
      }

      id = R.id.sbNotificationPrivateMessage;
      SwitchButton sbNotificationPrivateMessage = ViewFinder.findChildViewById(id, rootView);
      if (sbNotificationPrivateMessage == null) {
        break missingId;
      }
      // The cast to ConstraintLayout is done only here, after every lookup, and throws
      // ClassCastException for any other root type.
      return new ActivitySystemMessageSetBinding((ConstraintLayout) rootView, includedNotificationTitle, sbNotificationFromAmar, sbNotificationLike, sbNotificationNewFollowers, sbNotificationPrivateMessage);
    }
    // id still holds the constant assigned last before the break, e.g. R.id.sbNotificationLike
    // when that switch is absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
