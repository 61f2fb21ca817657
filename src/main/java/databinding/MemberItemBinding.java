/*
 * Wraps an already inflated room member row, a ConstraintLayout root with twelve required
 * children: images, a LinearLayout, three RoomUserMedalView instances and three text views of
 * different classes. There is no inflate method, so the caller inflates the row and passes it to
 * bind. bind looks the children up by id in a fixed order and builds the binding only when every
 * one exists; the first one missing stops the lookups and is reported by name in a
 * NullPointerException.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.RoomUserMedalView;
import com.base.common.widget.UserIdTextView;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_room_members: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class MemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivAgent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final RoomUserMedalView medalView1;

  @NonNull
  public final RoomUserMedalView medalView2;

  @NonNull
  public final RoomUserMedalView medalViewSquareMedal;

  @NonNull
  public final TextView nameMarquee;

  @NonNull
  public final GradientMarqueeTextView tvNickname;

  @NonNull
  public final UserIdTextView tvUserId;

  private MemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3,
      @NonNull ImageView imageView4,
      @NonNull ImageView imageView5,
      @NonNull ImageView ivAgent,
      @NonNull ImageView ivAvatar,
      @NonNull LinearLayout line,
      @NonNull RoomUserMedalView medalView1,
      @NonNull RoomUserMedalView medalView2,
      @NonNull RoomUserMedalView medalViewSquareMedal,
      @NonNull TextView nameMarquee,
      @NonNull GradientMarqueeTextView tvNickname,
      @NonNull UserIdTextView tvUserId) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivAgent = ivAgent;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.medalView1 = medalView1;
    this.medalView2 = medalView2;
    this.medalViewSquareMedal = medalViewSquareMedal;
    this.nameMarquee = nameMarquee;
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, read by the error path after a break.
    int id;
    missingId: {
      // First of twelve lookups; if several children are missing, only the earliest in this order
      // is named in the exception.
      id = R.id.imageView3;
      ImageView imageView3 = ViewFinder.findChildViewById(id, rootView);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewFinder.findChildViewById(id, rootView);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewFinder.findChildViewById(id, rootView);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivAgent;
      ImageView ivAgent = ViewFinder.findChildViewById(id, rootView);
      if (ivAgent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      // Bound as a LinearLayout, so the view with this id must be one for the row to bind.
      LinearLayout line = ViewFinder.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.medalView1;
      // The explicit cast throws ClassCastException if the view carrying this id is not a
      // RoomUserMedalView, rather than returning null.
      RoomUserMedalView medalView1 = (RoomUserMedalView) ViewFinder.findChildViewById(id, rootView);
      if (medalView1 == null) {
        break missingId;
      }

      id = R.id.medalView2;
      RoomUserMedalView medalView2 = (RoomUserMedalView) ViewFinder.findChildViewById(id, rootView);
      if (medalView2 == null) {
        break missingId;
      }

      id = R.id.medalViewSquareMedal;
      // Same cast rule as the two medal views above; a null result still goes to the missing-id
      // path.
      RoomUserMedalView medalViewSquareMedal = (RoomUserMedalView) ViewFinder.findChildViewById(id, rootView);
      if (medalViewSquareMedal == null) {
        break missingId;
      }

      id = R.id.nameMarquee;
      TextView nameMarquee = ViewFinder.findChildViewById(id, rootView);
      if (nameMarquee == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      // The cast fails with ClassCastException if this id is on a plain TextView rather than a
      // GradientMarqueeTextView.
      GradientMarqueeTextView tvNickname = (GradientMarqueeTextView) ViewFinder.findChildViewById(id, rootView);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      // Last lookup, reported missing only when the eleven before it were all found.
      UserIdTextView tvUserId = ViewFinder.findChildViewById(id, rootView);
      if (tvUserId == null) {
        break missingId;
      }
      // Constructor arguments follow the same order as the lookups; the root cast throws
      // ClassCastException if the row root is not a ConstraintLayout.
      return new MemberItemBinding((ConstraintLayout) rootView, imageView3, imageView4, imageView5,
          ivAgent, ivAvatar, line, medalView1, medalView2, medalViewSquareMedal, nameMarquee,
          tvNickname, tvUserId);
    }
    // getResourceName turns the id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
