/*
 * Binds the user-profile screen, giving code typed access to its scroll container, status bar
 * view, top nickname, gradient background and several image, frame, text and constraint-layout
 * children. inflate builds the tree without a parent and hands it to bind, which fetches the
 * thirteen required views in a fixed order. bind calls the private constructor only after all of
 * them are found. The first view that cannot be found stops binding with a NullPointerException
 * naming its id, so callers get either every field filled or no binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.StatusBarView;
import com.base.common.widget.gradientView.GradientView;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_user_info: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final StatusBarView sbvUserInfo;

  @NonNull
  public final MarqueeTextView tvUserInfoTopNickname;

  @NonNull
  public final GradientView userInfoGradientBackground;

  @NonNull
  public final FrameLayout flUserInfoBack;

  @NonNull
  public final ImageView ivUserInfoFollow;

  @NonNull
  public final ImageView ivUserInfoMore;

  @NonNull
  public final ConstraintLayout clUserInfoBottom;

  @NonNull
  public final ConstraintLayout clUserInfoChat;

  @NonNull
  public final ConstraintLayout clUserInfoFollow;

  @NonNull
  public final ConstraintLayout clUserInfoGift;

  @NonNull
  public final ConstraintLayout clUserInfoWallCards;

  @NonNull
  public final TextView tvUserInfoFollow;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsvScroll,
      @NonNull StatusBarView sbvUserInfo,
      @NonNull MarqueeTextView tvUserInfoTopNickname,
      @NonNull GradientView userInfoGradientBackground,
      @NonNull FrameLayout flUserInfoBack,
      @NonNull ImageView ivUserInfoFollow,
      @NonNull ImageView ivUserInfoMore,
      @NonNull ConstraintLayout clUserInfoBottom,
      @NonNull ConstraintLayout clUserInfoChat,
      @NonNull ConstraintLayout clUserInfoFollow,
      @NonNull ConstraintLayout clUserInfoGift,
      @NonNull ConstraintLayout clUserInfoWallCards,
      @NonNull TextView tvUserInfoFollow) {
    this.rootView = rootView;
    this.nsvScroll = nsvScroll;
    this.sbvUserInfo = sbvUserInfo;
    this.tvUserInfoTopNickname = tvUserInfoTopNickname;
    this.userInfoGradientBackground = userInfoGradientBackground;
    this.flUserInfoBack = flUserInfoBack;
    this.ivUserInfoFollow = ivUserInfoFollow;
    this.ivUserInfoMore = ivUserInfoMore;
    this.clUserInfoBottom = clUserInfoBottom;
    this.clUserInfoChat = clUserInfoChat;
    this.clUserInfoFollow = clUserInfoFollow;
    this.clUserInfoGift = clUserInfoGift;
    this.clUserInfoWallCards = clUserInfoWallCards;
    this.tvUserInfoFollow = tvUserInfoFollow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from the XML are dropped; a caller
    // that needs them can inflate into a parent and call bind directly.
    return bind(inflater.inflate(R.layout.activity_user_info, null, false));
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // The thirteen checks share one exit. For instance, if clUserInfoGift is absent, the ten
    // lookups before it succeed and the eleventh returns null. Control then breaks here with id
    // equal to R.id.clUserInfoGift, and clUserInfoWallCards and tvUserInfoFollow are never
    // searched.
    missingId: {
      id = R.id.nsvScroll;
      NestedScrollView nsvScroll = ViewFinder.findChildViewById(id, rootView);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.sbvUserInfo;
      StatusBarView sbvUserInfo = ViewFinder.findChildViewById(id, rootView);
      if (sbvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserInfoTopNickname;
      MarqueeTextView tvUserInfoTopNickname = ViewFinder.findChildViewById(id, rootView);
      if (tvUserInfoTopNickname == null) {
        break missingId;
      }

      id = R.id.userInfoGradientBackground;
      GradientView userInfoGradientBackground = ViewFinder.findChildViewById(id, rootView);
      if (userInfoGradientBackground == null) {
        break missingId;
      }

      id = R.id.flUserInfoBack;
      FrameLayout flUserInfoBack = ViewFinder.findChildViewById(id, rootView);
      if (flUserInfoBack == null) {
        break missingId;
      }

      id = R.id.ivUserInfoFollow;
      ImageView ivUserInfoFollow = ViewFinder.findChildViewById(id, rootView);
      if (ivUserInfoFollow == null) {
        break missingId;
      }

      id = R.id.ivUserInfoMore;
      ImageView ivUserInfoMore = ViewFinder.findChildViewById(id, rootView);
      if (ivUserInfoMore == null) {
        break missingId;
      }

      // Five views from here on share the ConstraintLayout type, so the constructor call below
      // must keep their argument order; the compiler cannot catch a swap among them.
      id = R.id.clUserInfoBottom;
      ConstraintLayout clUserInfoBottom = ViewFinder.findChildViewById(id, rootView);
      if (clUserInfoBottom == null) {
        break missingId;
      }

      id = R.id.clUserInfoChat;
      ConstraintLayout clUserInfoChat = ViewFinder.findChildViewById(id, rootView);
      if (clUserInfoChat == null) {
        break missingId;
      }

      id = R.id.clUserInfoFollow;
      ConstraintLayout clUserInfoFollow = ViewFinder.findChildViewById(id, rootView);
      if (clUserInfoFollow == null) {
        break missingId;
      }

      id = R.id.clUserInfoGift;
      ConstraintLayout clUserInfoGift = ViewFinder.findChildViewById(id, rootView);
      if (clUserInfoGift == null) {
        break missingId;
      }

      id = R.id.clUserInfoWallCards;
      ConstraintLayout clUserInfoWallCards = ViewFinder.findChildViewById(id, rootView);
      if (clUserInfoWallCards == null) {
        break missingId;
      }

      id = R.id.tvUserInfoFollow;
      TextView tvUserInfoFollow = ViewFinder.findChildViewById(id, rootView);
      if (tvUserInfoFollow == null) {
        break missingId;
      }
      // Reached only with every lookup non-null; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, nsvScroll, sbvUserInfo,
          tvUserInfoTopNickname, userInfoGradientBackground, flUserInfoBack, ivUserInfoFollow,
          ivUserInfoMore, clUserInfoBottom, clUserInfoChat, clUserInfoFollow, clUserInfoGift,
          clUserInfoWallCards, tvUserInfoFollow);
    }
    // Runs only after a break; getResourceName yields package:type/entry, e.g. a name ending in
    // id/clUserInfoGift for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
