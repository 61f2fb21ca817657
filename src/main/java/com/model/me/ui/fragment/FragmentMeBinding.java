/*
 * Binds R.layout.fragment_me: finds its required views under a root and holds them as final
 * fields. Instances come either from inflate, which inflates the layout and passes it to bind, or
 * from bind applied to a view already inflated. bind looks up each id in a fixed order and, if a
 * view is absent, throws with the name of the first missing id. Only after every lookup succeeds
 * does it call the private constructor. So a binding that exists always holds every field, and no
 * field is ever null.
 */
package com.model.me.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.AvatarView;
import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.RoomUserMedalView;
import com.base.common.widget.UserIdTextView;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_me: the root and the views its screen reads, each looked up by
 * the id of the same name.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every field below are final and set once by the private constructor.
   */
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView imgBlack;

  @NonNull
  public final ImageView imgCustomerService;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final ImageView imgMineBackpack;

  /**
   * Declared as a TextView, so bind looks it up with that type.
   */
  @NonNull
  public final TextView imgMineBagUnRead;

  @NonNull
  public final ImageView imgMineCp;

  @NonNull
  public final ImageView imgMineInvite;

  @NonNull
  public final ImageView imgMineLevel;

  @NonNull
  public final ImageView imgMineMall;

  @NonNull
  public final ImageView imgMineWalltes;

  @NonNull
  public final ImageView imgPrivacy;

  @NonNull
  public final ImageView imgRegin;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowings;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvMineBackpack;

  @NonNull
  public final TextView tvMineCp;

  @NonNull
  public final TextView tvMineLevel;

  @NonNull
  public final TextView tvMineMall;

  @NonNull
  public final TextView tvNewFollowersCount;

  @NonNull
  public final TextView tvNewFriendCount;

  @NonNull
  public final TextView tvNewVisitorCount;

  /**
   * A GradientMarqueeTextView, so bind requires the view under this id to be one.
   */
  @NonNull
  public final GradientMarqueeTextView tvNike;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvVipExpireDate;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * A UserIdTextView, looked up with that type in bind.
   */
  @NonNull
  public final UserIdTextView uivMineId;

  /**
   * A RoomUserMedalView, looked up with that type in bind.
   */
  @NonNull
  public final RoomUserMedalView userInfoLevelMedal;

  @NonNull
  public final ImageView vAvatarBg;

  /**
   * Typed as plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View viewVip;

  /**
   * Private, so bind is the only way to create an instance, and only after all 38 lookups have
   * passed.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar,
      @NonNull ImageView imgBlack,
      @NonNull ImageView imgCustomerService,
      @NonNull ImageView imgFeedback,
      @NonNull ImageView imgMineBackpack,
      @NonNull TextView imgMineBagUnRead,
      @NonNull ImageView imgMineCp,
      @NonNull ImageView imgMineInvite,
      @NonNull ImageView imgMineLevel,
      @NonNull ImageView imgMineMall,
      @NonNull ImageView imgMineWalltes,
      @NonNull ImageView imgPrivacy,
      @NonNull ImageView imgRegin,
      @NonNull ImageView imgSettings,
      @NonNull ImageView imgSex,
      @NonNull ImageView imgVip,
      @NonNull ImageView ivVipLevel,
      @NonNull TextView tvCustomerService,
      @NonNull TextView tvFollowers,
      @NonNull TextView tvFollowings,
      @NonNull TextView tvFriends,
      @NonNull TextView tvMineBackpack,
      @NonNull TextView tvMineCp,
      @NonNull TextView tvMineLevel,
      @NonNull TextView tvMineMall,
      @NonNull TextView tvNewFollowersCount,
      @NonNull TextView tvNewFriendCount,
      @NonNull TextView tvNewVisitorCount,
      @NonNull GradientMarqueeTextView tvNike,
      @NonNull TextView tvPrivacy,
      @NonNull TextView tvSettings,
      @NonNull TextView tvVipExpireDate,
      @NonNull TextView tvVisitor,
      @NonNull TextView tvWalletBalance,
      @NonNull UserIdTextView uivMineId,
      @NonNull RoomUserMedalView userInfoLevelMedal,
      @NonNull ImageView vAvatarBg,
      @NonNull View viewVip) {
    // Each argument lands in the field of the same name. bind's constructor call must list its
    // views in exactly this parameter order.
    this.rootView = rootView;
    this.avatar = avatar;
    this.imgBlack = imgBlack;
    this.imgCustomerService = imgCustomerService;
    this.imgFeedback = imgFeedback;
    this.imgMineBackpack = imgMineBackpack;
    this.imgMineBagUnRead = imgMineBagUnRead;
    this.imgMineCp = imgMineCp;
    this.imgMineInvite = imgMineInvite;
    this.imgMineLevel = imgMineLevel;
    this.imgMineMall = imgMineMall;
    this.imgMineWalltes = imgMineWalltes;
    this.imgPrivacy = imgPrivacy;
    this.imgRegin = imgRegin;
    this.imgSettings = imgSettings;
    this.imgSex = imgSex;
    this.imgVip = imgVip;
    this.ivVipLevel = ivVipLevel;
    this.tvCustomerService = tvCustomerService;
    this.tvFollowers = tvFollowers;
    this.tvFollowings = tvFollowings;
    this.tvFriends = tvFriends;
    this.tvMineBackpack = tvMineBackpack;
    this.tvMineCp = tvMineCp;
    this.tvMineLevel = tvMineLevel;
    this.tvMineMall = tvMineMall;
    this.tvNewFollowersCount = tvNewFollowersCount;
    this.tvNewFriendCount = tvNewFriendCount;
    this.tvNewVisitorCount = tvNewVisitorCount;
    this.tvNike = tvNike;
    this.tvPrivacy = tvPrivacy;
    this.tvSettings = tvSettings;
    this.tvVipExpireDate = tvVipExpireDate;
    this.tvVisitor = tvVisitor;
    this.tvWalletBalance = tvWalletBalance;
    this.uivMineId = uivMineId;
    this.userInfoLevelMedal = userInfoLevelMedal;
    this.vAvatarBg = vAvatarBg;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and no attachment. The root therefore has no parent layout
    // params, and the caller must add it to a container itself.
    return bind(inflater.inflate(R.layout.fragment_me, null, false));
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A labeled block: any break jumps past the return to the exception that follows it.
    missingId: {
      id = R.id.avatar;
      // The result takes the type of the variable it is assigned to. A view of another class under
      // this id fails with a ClassCastException, not with the missing-id error.
      AvatarView avatar = ViewFinder.findChildViewById(id, rootView);
      // A null result stops the remaining lookups. The id holds this view's id at that point.
      if (avatar == null) {
        break missingId;
      }

      // Each later step repeats the same pattern: record the id, look it up, break on null.
      id = R.id.imgBlack;
      ImageView imgBlack = ViewFinder.findChildViewById(id, rootView);
      if (imgBlack == null) {
        break missingId;
      }

      id = R.id.imgCustomerService;
      ImageView imgCustomerService = ViewFinder.findChildViewById(id, rootView);
      if (imgCustomerService == null) {
        break missingId;
      }

      id = R.id.imgFeedback;
      ImageView imgFeedback = ViewFinder.findChildViewById(id, rootView);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.imgMineBackpack;
      ImageView imgMineBackpack = ViewFinder.findChildViewById(id, rootView);
      if (imgMineBackpack == null) {
        break missingId;
      }

      // Looked up as a TextView to match its field.
      id = R.id.imgMineBagUnRead;
      TextView imgMineBagUnRead = ViewFinder.findChildViewById(id, rootView);
      if (imgMineBagUnRead == null) {
        break missingId;
      }

      id = R.id.imgMineCp;
      ImageView imgMineCp = ViewFinder.findChildViewById(id, rootView);
      if (imgMineCp == null) {
        break missingId;
      }

      id = R.id.imgMineInvite;
      ImageView imgMineInvite = ViewFinder.findChildViewById(id, rootView);
      if (imgMineInvite == null) {
        break missingId;
      }

      id = R.id.imgMineLevel;
      ImageView imgMineLevel = ViewFinder.findChildViewById(id, rootView);
      if (imgMineLevel == null) {
        break missingId;
      }

      id = R.id.imgMineMall;
      ImageView imgMineMall = ViewFinder.findChildViewById(id, rootView);
      if (imgMineMall == null) {
        break missingId;
      }

      id = R.id.imgMineWalltes;
      ImageView imgMineWalltes = ViewFinder.findChildViewById(id, rootView);
      if (imgMineWalltes == null) {
        break missingId;
      }

      id = R.id.imgPrivacy;
      ImageView imgPrivacy = ViewFinder.findChildViewById(id, rootView);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.imgRegin;
      ImageView imgRegin = ViewFinder.findChildViewById(id, rootView);
      if (imgRegin == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewFinder.findChildViewById(id, rootView);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.imgSex;
      ImageView imgSex = ViewFinder.findChildViewById(id, rootView);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.imgVip;
      ImageView imgVip = ViewFinder.findChildViewById(id, rootView);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewFinder.findChildViewById(id, rootView);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      TextView tvCustomerService = ViewFinder.findChildViewById(id, rootView);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = ViewFinder.findChildViewById(id, rootView);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvFollowings;
      TextView tvFollowings = ViewFinder.findChildViewById(id, rootView);
      if (tvFollowings == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      TextView tvFriends = ViewFinder.findChildViewById(id, rootView);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tvMineBackpack;
      TextView tvMineBackpack = ViewFinder.findChildViewById(id, rootView);
      if (tvMineBackpack == null) {
        break missingId;
      }

      id = R.id.tvMineCp;
      TextView tvMineCp = ViewFinder.findChildViewById(id, rootView);
      if (tvMineCp == null) {
        break missingId;
      }

      id = R.id.tvMineLevel;
      TextView tvMineLevel = ViewFinder.findChildViewById(id, rootView);
      if (tvMineLevel == null) {
        break missingId;
      }

      id = R.id.tvMineMall;
      TextView tvMineMall = ViewFinder.findChildViewById(id, rootView);
      if (tvMineMall == null) {
        break missingId;
      }

      id = R.id.tvNewFollowersCount;
      TextView tvNewFollowersCount = ViewFinder.findChildViewById(id, rootView);
      if (tvNewFollowersCount == null) {
        break missingId;
      }

      id = R.id.tvNewFriendCount;
      TextView tvNewFriendCount = ViewFinder.findChildViewById(id, rootView);
      if (tvNewFriendCount == null) {
        break missingId;
      }

      id = R.id.tvNewVisitorCount;
      TextView tvNewVisitorCount = ViewFinder.findChildViewById(id, rootView);
      if (tvNewVisitorCount == null) {
        break missingId;
      }

      // Must be a GradientMarqueeTextView to pass the assignment.
      id = R.id.tvNike;
      GradientMarqueeTextView tvNike = ViewFinder.findChildViewById(id, rootView);
      if (tvNike == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewFinder.findChildViewById(id, rootView);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewFinder.findChildViewById(id, rootView);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvVipExpireDate;
      TextView tvVipExpireDate = ViewFinder.findChildViewById(id, rootView);
      if (tvVipExpireDate == null) {
        break missingId;
      }

      id = R.id.tvVisitor;
      TextView tvVisitor = ViewFinder.findChildViewById(id, rootView);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewFinder.findChildViewById(id, rootView);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.uivMineId;
      UserIdTextView uivMineId = ViewFinder.findChildViewById(id, rootView);
      if (uivMineId == null) {
        break missingId;
      }

      id = R.id.userInfoLevelMedal;
      RoomUserMedalView userInfoLevelMedal = ViewFinder.findChildViewById(id, rootView);
      if (userInfoLevelMedal == null) {
        break missingId;
      }

      id = R.id.vAvatarBg;
      ImageView vAvatarBg = ViewFinder.findChildViewById(id, rootView);
      if (vAvatarBg == null) {
        break missingId;
      }

      // Last lookup. Any view class is accepted here, since the variable is a plain View.
      id = R.id.viewVip;
      View viewVip = ViewFinder.findChildViewById(id, rootView);
      if (viewVip == null) {
        break missingId;
      }
      // Reached only when every lookup returned a view. The root cast to ConstraintLayout throws a
      // ClassCastException if the root is of another class.
      return new FragmentMeBinding((ConstraintLayout) rootView, avatar, imgBlack,
          imgCustomerService, imgFeedback, imgMineBackpack, imgMineBagUnRead, imgMineCp,
          imgMineInvite, imgMineLevel, imgMineMall, imgMineWalltes, imgPrivacy, imgRegin,
          imgSettings, imgSex, imgVip, ivVipLevel, tvCustomerService, tvFollowers, tvFollowings,
          tvFriends, tvMineBackpack, tvMineCp, tvMineLevel, tvMineMall, tvNewFollowersCount,
          tvNewFriendCount, tvNewVisitorCount, tvNike, tvPrivacy, tvSettings, tvVipExpireDate,
          tvVisitor, tvWalletBalance, uivMineId, userInfoLevelMedal, vAvatarBg, viewVip);
    }
    // getResourceName gives the id in the form package:id/entry, naming the exact view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception's message carries the missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
