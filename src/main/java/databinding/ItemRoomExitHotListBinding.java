/*
 * Gathers the eighteen child views of an item row under a ConstraintLayout root so an adapter or
 * screen can fill them without repeated lookups. The constructor is private, and bind is the only
 * factory, working on a root that was already inflated. bind finds each child by id in the order
 * the fields are declared and then passes all of them to the constructor at once. The first child
 * that comes back null ends bind with a NullPointerException carrying that id's resource name, so
 * a binding never holds a null field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import com.model.room.widgets.HomeRoom_NO_USER_MemberView;
import com.model.room.widget.RankFrameCoverImageView;
import views.ViewFinder;

/**
 * View binding of an included layout: the root and the views its screen reads, each looked up by
 * the id of the same name.
 */
public final class ItemRoomExitHotListBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which widens it to View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final FrameLayout frameContentBounds;

  /**
   * Declared as plain View, so a view of any class with this id satisfies bind, and callers get
   * only View methods through it.
   */
  @NonNull
  public final View isInRoom;

  @NonNull
  public final TextView itemIndex;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivMainVoiceRoomLock;

  @NonNull
  public final ImageView ivOnlineCount;

  /**
   * This field and mask share the same custom type. Their order in the constructor call is all
   * that keeps the two apart.
   */
  @NonNull
  public final RankFrameCoverImageView ivRoomCover;

  @NonNull
  public final ImageView ivRoomRankBadge;

  @NonNull
  public final RankFrameCoverImageView mask;

  @NonNull
  public final HomeRoom_NO_USER_MemberView onlineMemberView;

  @NonNull
  public final ImageView roomType;

  @NonNull
  public final View roomTypeBadge;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvRoomMsg;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final View vOnline;

  /**
   * The parameter order must match the argument list in bind. Several neighbours share a type,
   * such as four TextViews, five ImageViews and two RankFrameCoverImageViews, so swapping two of
   * them would still compile but cross-wire the fields.
   */
  private ItemRoomExitHotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView border,
      @NonNull FrameLayout frameContentBounds,
      @NonNull View isInRoom,
      @NonNull TextView itemIndex,
      @NonNull ImageView ivCountry,
      @NonNull ImageView ivMainVoiceRoomLock,
      @NonNull ImageView ivOnlineCount,
      @NonNull RankFrameCoverImageView ivRoomCover,
      @NonNull ImageView ivRoomRankBadge,
      @NonNull RankFrameCoverImageView mask,
      @NonNull HomeRoom_NO_USER_MemberView onlineMemberView,
      @NonNull ImageView roomType,
      @NonNull View roomTypeBadge,
      @NonNull TextView tvOnlineCount,
      @NonNull TextView tvRoomMsg,
      @NonNull TextView tvRoomName,
      @NonNull TextView tvRoomType,
      @NonNull View vOnline) {
    this.rootView = rootView;
    this.border = border;
    this.frameContentBounds = frameContentBounds;
    this.isInRoom = isInRoom;
    this.itemIndex = itemIndex;
    this.ivCountry = ivCountry;
    this.ivMainVoiceRoomLock = ivMainVoiceRoomLock;
    this.ivOnlineCount = ivOnlineCount;
    this.ivRoomCover = ivRoomCover;
    this.ivRoomRankBadge = ivRoomRankBadge;
    this.mask = mask;
    this.onlineMemberView = onlineMemberView;
    this.roomType = roomType;
    this.roomTypeBadge = roomTypeBadge;
    this.tvOnlineCount = tvOnlineCount;
    this.tvRoomMsg = tvRoomMsg;
    this.tvRoomName = tvRoomName;
    this.tvRoomType = tvRoomType;
    this.vOnline = vOnline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomExitHotListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the constructor. The
    // statements after the block therefore run only on the failure path, because success returns
    // from inside.
    missingId: {
      id = R.id.border;
      ImageView border = ViewFinder.findChildViewById(id, rootView);
      if (border == null) {
        break missingId;
      }

      id = R.id.frameContentBounds;
      FrameLayout frameContentBounds = ViewFinder.findChildViewById(id, rootView);
      if (frameContentBounds == null) {
        break missingId;
      }

      id = R.id.isInRoom;
      View isInRoom = ViewFinder.findChildViewById(id, rootView);
      if (isInRoom == null) {
        break missingId;
      }

      id = R.id.itemIndex;
      TextView itemIndex = ViewFinder.findChildViewById(id, rootView);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewFinder.findChildViewById(id, rootView);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivMainVoiceRoomLock;
      ImageView ivMainVoiceRoomLock = ViewFinder.findChildViewById(id, rootView);
      if (ivMainVoiceRoomLock == null) {
        break missingId;
      }

      id = R.id.ivOnlineCount;
      ImageView ivOnlineCount = ViewFinder.findChildViewById(id, rootView);
      if (ivOnlineCount == null) {
        break missingId;
      }

      id = R.id.ivRoomCover;
      // The generic lookup result is cast to RankFrameCoverImageView on assignment. A view of
      // another class with this id would throw a ClassCastException here, not the missing-view
      // error.
      RankFrameCoverImageView ivRoomCover = ViewFinder.findChildViewById(id, rootView);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.ivRoomRankBadge;
      ImageView ivRoomRankBadge = ViewFinder.findChildViewById(id, rootView);
      if (ivRoomRankBadge == null) {
        break missingId;
      }

      id = R.id.mask;
      RankFrameCoverImageView mask = ViewFinder.findChildViewById(id, rootView);
      if (mask == null) {
        break missingId;
      }

      id = R.id.onlineMemberView;
      // Same typed-assignment rule as the cover image: a view with this id must be a
      // HomeRoom_NO_USER_MemberView, or the assignment throws.
      HomeRoom_NO_USER_MemberView onlineMemberView = ViewFinder.findChildViewById(id, rootView);
      if (onlineMemberView == null) {
        break missingId;
      }

      id = R.id.roomType;
      ImageView roomType = ViewFinder.findChildViewById(id, rootView);
      if (roomType == null) {
        break missingId;
      }

      id = R.id.roomTypeBadge;
      View roomTypeBadge = ViewFinder.findChildViewById(id, rootView);
      if (roomTypeBadge == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = ViewFinder.findChildViewById(id, rootView);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tvRoomMsg;
      TextView tvRoomMsg = ViewFinder.findChildViewById(id, rootView);
      if (tvRoomMsg == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewFinder.findChildViewById(id, rootView);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvRoomType;
      TextView tvRoomType = ViewFinder.findChildViewById(id, rootView);
      if (tvRoomType == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all eighteen children
      // were found.
      id = R.id.vOnline;
      View vOnline = ViewFinder.findChildViewById(id, rootView);
      if (vOnline == null) {
        break missingId;
      }
      // The root is cast here, so a root that is not a ConstraintLayout throws a
      // ClassCastException even after every child was found.
      return new ItemRoomExitHotListBinding((ConstraintLayout) rootView, border, frameContentBounds,
          isInRoom, itemIndex, ivCountry, ivMainVoiceRoomLock, ivOnlineCount, ivRoomCover,
          ivRoomRankBadge, mask, onlineMemberView, roomType, roomTypeBadge, tvOnlineCount,
          tvRoomMsg, tvRoomName, tvRoomType, vOnline);
    }
    // Example: if every lookup from border through tvRoomType succeeds but vOnline is null, id
    // still equals R.id.vOnline. getResourceName then gives its full name in package:type/entry
    // form, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
