/*
 * Holds the password-setting screen's root and eleven views as final fields, all supplied by the
 * public constructor. The binding looks nothing up, so the caller finds each view and passes it in
 * the constructor's order.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import valretec.ItemChatUserInfoBinding;

/**
 * View binding of the layout that PasswordSetActivity inflates: its root and the views the code
 * looks up, in the order PasswordSetActivity passes them.
 */
public final class ActivityPasswordSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The parameters run One, Three, Two here and for the images as well, so passing them One, Two,
   * Three would put the second field into edSetPasswordThree.
   */
  @NonNull
  public final EditText edSetPasswordOne;

  @NonNull
  public final EditText edSetPasswordThree;

  @NonNull
  public final EditText edSetPasswordTwo;

  @NonNull
  public final ImageView imgSetPasswordAvatar;

  @NonNull
  public final ImageView imgSetPasswordOne;

  @NonNull
  public final ImageView imgSetPasswordThree;

  @NonNull
  public final ImageView imgSetPasswordTwo;

  /**
   * A binding of an included item layout rather than a bare view; ActivityFriendListBinding uses
   * the same type for its title.
   */
  @NonNull
  public final ItemChatUserInfoBinding includedPrivacySetPasswordTitle;

  @NonNull
  public final TextView tvSetPasswordCommit;

  @NonNull
  public final TextView tvSetPasswordId;

  @NonNull
  public final TextView tvSetPasswordNike;

  public ActivityPasswordSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSetPasswordOne,
      @NonNull EditText edSetPasswordThree,
      @NonNull EditText edSetPasswordTwo,
      @NonNull ImageView imgSetPasswordAvatar,
      @NonNull ImageView imgSetPasswordOne,
      @NonNull ImageView imgSetPasswordThree,
      @NonNull ImageView imgSetPasswordTwo,
      @NonNull ItemChatUserInfoBinding includedPrivacySetPasswordTitle,
      @NonNull TextView tvSetPasswordCommit,
      @NonNull TextView tvSetPasswordId,
      @NonNull TextView tvSetPasswordNike) {
    this.rootView = rootView;
    this.edSetPasswordOne = edSetPasswordOne;
    this.edSetPasswordThree = edSetPasswordThree;
    this.edSetPasswordTwo = edSetPasswordTwo;
    this.imgSetPasswordAvatar = imgSetPasswordAvatar;
    this.imgSetPasswordOne = imgSetPasswordOne;
    this.imgSetPasswordThree = imgSetPasswordThree;
    this.imgSetPasswordTwo = imgSetPasswordTwo;
    this.includedPrivacySetPasswordTitle = includedPrivacySetPasswordTitle;
    this.tvSetPasswordCommit = tvSetPasswordCommit;
    this.tvSetPasswordId = tvSetPasswordId;
    this.tvSetPasswordNike = tvSetPasswordNike;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as stored; rootView is also public, so callers may read it directly.
    return rootView;
  }
}
