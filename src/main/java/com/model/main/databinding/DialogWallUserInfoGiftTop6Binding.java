/*
 * Holds typed references to a dialog layout's views: a dismiss icon and six rows, each an avatar
 * image with a name text and a number text. The constructor is private, so bind is the only way
 * in: it takes an already inflated root, looks up each view by id in field order, and either
 * returns a binding with every field set or throws naming the first id it could not find. getRoot
 * hands back that same root, typed as a ConstraintLayout.
 */
package com.model.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_wall_user_info_gift_top6: the root and the views its screen
 * reads, each looked up by the id of the same name.
 */
public final class DialogWallUserInfoGiftTop6Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root it is given to ConstraintLayout, so
   * a root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only view outside the six rows, and the first one bind looks up.
   */
  @NonNull
  public final ImageView ivSupportersDismiss;

  /**
   * Rows 1 to 6 repeat the same three fields, avatar, name and number, and the digit in each name
   * is the row's index.
   */
  @NonNull
  public final ImageView ivSupportersTop1Avatar;

  @NonNull
  public final TextView tvSupportersTop1Name;

  @NonNull
  public final TextView tvSupportersTop1Number;

  @NonNull
  public final ImageView ivSupportersTop2Avatar;

  @NonNull
  public final TextView tvSupportersTop2Name;

  @NonNull
  public final TextView tvSupportersTop2Number;

  @NonNull
  public final ImageView ivSupportersTop3Avatar;

  @NonNull
  public final TextView tvSupportersTop3Name;

  @NonNull
  public final TextView tvSupportersTop3Number;

  @NonNull
  public final ImageView ivSupportersTop4Avatar;

  @NonNull
  public final TextView tvSupportersTop4Name;

  @NonNull
  public final TextView tvSupportersTop4Number;

  @NonNull
  public final ImageView ivSupportersTop5Avatar;

  @NonNull
  public final TextView tvSupportersTop5Name;

  @NonNull
  public final TextView tvSupportersTop5Number;

  @NonNull
  public final ImageView ivSupportersTop6Avatar;

  @NonNull
  public final TextView tvSupportersTop6Name;

  @NonNull
  public final TextView tvSupportersTop6Number;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews here or in the call
   * in bind still compiles but wires the wrong views; the order must match that call.
   */
  private DialogWallUserInfoGiftTop6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSupportersDismiss,
      @NonNull ImageView ivSupportersTop1Avatar,
      @NonNull TextView tvSupportersTop1Name,
      @NonNull TextView tvSupportersTop1Number,
      @NonNull ImageView ivSupportersTop2Avatar,
      @NonNull TextView tvSupportersTop2Name,
      @NonNull TextView tvSupportersTop2Number,
      @NonNull ImageView ivSupportersTop3Avatar,
      @NonNull TextView tvSupportersTop3Name,
      @NonNull TextView tvSupportersTop3Number,
      @NonNull ImageView ivSupportersTop4Avatar,
      @NonNull TextView tvSupportersTop4Name,
      @NonNull TextView tvSupportersTop4Number,
      @NonNull ImageView ivSupportersTop5Avatar,
      @NonNull TextView tvSupportersTop5Name,
      @NonNull TextView tvSupportersTop5Number,
      @NonNull ImageView ivSupportersTop6Avatar,
      @NonNull TextView tvSupportersTop6Name,
      @NonNull TextView tvSupportersTop6Number) {
    // Plain assignments with no checks; the values are non-null because bind, the only caller, has
    // already checked each one.
    this.rootView = rootView;
    this.ivSupportersDismiss = ivSupportersDismiss;
    this.ivSupportersTop1Avatar = ivSupportersTop1Avatar;
    this.tvSupportersTop1Name = tvSupportersTop1Name;
    this.tvSupportersTop1Number = tvSupportersTop1Number;
    this.ivSupportersTop2Avatar = ivSupportersTop2Avatar;
    this.tvSupportersTop2Name = tvSupportersTop2Name;
    this.tvSupportersTop2Number = tvSupportersTop2Number;
    this.ivSupportersTop3Avatar = ivSupportersTop3Avatar;
    this.tvSupportersTop3Name = tvSupportersTop3Name;
    this.tvSupportersTop3Number = tvSupportersTop3Number;
    this.ivSupportersTop4Avatar = ivSupportersTop4Avatar;
    this.tvSupportersTop4Name = tvSupportersTop4Name;
    this.tvSupportersTop4Number = tvSupportersTop4Number;
    this.ivSupportersTop5Avatar = ivSupportersTop5Avatar;
    this.tvSupportersTop5Name = tvSupportersTop5Name;
    this.tvSupportersTop5Number = tvSupportersTop5Number;
    this.ivSupportersTop6Avatar = ivSupportersTop6Avatar;
    this.tvSupportersTop6Name = tvSupportersTop6Name;
    this.tvSupportersTop6Number = tvSupportersTop6Number;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root bind received, not a new view.
    return rootView;
  }

  /**
   * The given view must be the inflated layout's root, and a ConstraintLayout for the cast at the
   * end.
   */
  @NonNull
  public static DialogWallUserInfoGiftTop6Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A labeled block: break missingId skips the return and lands on the throw below; the label
    // and the later local of the same name live in separate namespaces.
    missingId: {
      id = R.id.ivSupportersDismiss;
      ImageView ivSupportersDismiss = ViewFinder.findChildViewById(id, rootView);
      // The first null ends the search, so ids after the missing one are never looked up and only
      // one is reported.
      if (ivSupportersDismiss == null) {
        break missingId;
      }

      // Row 1 starts here; each row is looked up in avatar, name, number order, matching the field
      // and constructor order.
      id = R.id.ivSupportersTop1Avatar;
      ImageView ivSupportersTop1Avatar = ViewFinder.findChildViewById(id, rootView);
      if (ivSupportersTop1Avatar == null) {
        break missingId;
      }

      id = R.id.tvSupportersTop1Name;
      TextView tvSupportersTop1Name = ViewFinder.findChildViewById(id, rootView);
      if (tvSupportersTop1Name == null) {
        break missingId;
      }

      id = R.id.tvSupportersTop1Number;
      TextView tvSupportersTop1Number = ViewFinder.findChildViewById(id, rootView);
      if (tvSupportersTop1Number == null) {
        break missingId;
      }

      id = R.id.ivSupportersTop2Avatar;
      ImageView ivSupportersTop2Avatar = ViewFinder.findChildViewById(id, rootView);
      if (ivSupportersTop2Avatar == null) {
        break missingId;
      }

      id = R.id.tvSupportersTop2Name;
      TextView tvSupportersTop2Name = ViewFinder.findChildViewById(id, rootView);
      if (tvSupportersTop2Name == null) {
        break missingId;
      }

      id = R.id.tvSupportersTop2Number;
      TextView tvSupportersTop2Number = ViewFinder.findChildViewById(id, rootView);
      if (tvSupportersTop2Number == null) {
        break missingId;
      }

      id = R.id.ivSupportersTop3Avatar;
      ImageView ivSupportersTop3Avatar = ViewFinder.findChildViewById(id, rootView);
      if (ivSupportersTop3Avatar == null) {
        break missingId;
      }

      id = R.id.tvSupportersTop3Name;
      TextView tvSupportersTop3Name = ViewFinder.findChildViewById(id, rootView);
      if (tvSupportersTop3Name == null) {
        break missingId;
      }

      // For example, if tvSupportersTop3Number is missing, id still holds
      // R.id.tvSupportersTop3Number when the break runs, and the message names that id.
      id = R.id.tvSupportersTop3Number;
      TextView tvSupportersTop3Number = ViewFinder.findChildViewById(id, rootView);
      if (tvSupportersTop3Number == null) {
        break missingId;
      }

      id = R.id.ivSupportersTop4Avatar;
      ImageView ivSupportersTop4Avatar = ViewFinder.findChildViewById(id, rootView);
      if (ivSupportersTop4Avatar == null) {
        break missingId;
      }

      id = R.id.tvSupportersTop4Name;
      TextView tvSupportersTop4Name = ViewFinder.findChildViewById(id, rootView);
      if (tvSupportersTop4Name == null) {
        break missingId;
      }

      id = R.id.tvSupportersTop4Number;
      TextView tvSupportersTop4Number = ViewFinder.findChildViewById(id, rootView);
      if (tvSupportersTop4Number == null) {
        break missingId;
      }

      id = R.id.ivSupportersTop5Avatar;
      ImageView ivSupportersTop5Avatar = ViewFinder.findChildViewById(id, rootView);
      if (ivSupportersTop5Avatar == null) {
        break missingId;
      }

      id = R.id.tvSupportersTop5Name;
      TextView tvSupportersTop5Name = ViewFinder.findChildViewById(id, rootView);
      if (tvSupportersTop5Name == null) {
        break missingId;
      }

      id = R.id.tvSupportersTop5Number;
      TextView tvSupportersTop5Number = ViewFinder.findChildViewById(id, rootView);
      if (tvSupportersTop5Number == null) {
        break missingId;
      }

      id = R.id.ivSupportersTop6Avatar;
      ImageView ivSupportersTop6Avatar = ViewFinder.findChildViewById(id, rootView);
      if (ivSupportersTop6Avatar == null) {
        break missingId;
      }

      id = R.id.tvSupportersTop6Name;
      TextView tvSupportersTop6Name = ViewFinder.findChildViewById(id, rootView);
      if (tvSupportersTop6Name == null) {
        break missingId;
      }

      id = R.id.tvSupportersTop6Number;
      TextView tvSupportersTop6Number = ViewFinder.findChildViewById(id, rootView);
      // A miss at this last lookup is still reported correctly, since id was set just before it.
      if (tvSupportersTop6Number == null) {
        break missingId;
      }
      // Reached only when all 19 lookups, the dismiss icon and the 18 row views, found a view.
      return new DialogWallUserInfoGiftTop6Binding((ConstraintLayout) rootView, ivSupportersDismiss,
          ivSupportersTop1Avatar, tvSupportersTop1Name, tvSupportersTop1Number, ivSupportersTop2Avatar,
          tvSupportersTop2Name, tvSupportersTop2Number, ivSupportersTop3Avatar, tvSupportersTop3Name,
          tvSupportersTop3Number, ivSupportersTop4Avatar, tvSupportersTop4Name, tvSupportersTop4Number,
          ivSupportersTop5Avatar, tvSupportersTop5Name, tvSupportersTop5Number, ivSupportersTop6Avatar,
          tvSupportersTop6Name, tvSupportersTop6Number);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which ends with
    // the view's name, such as id/tvSupportersTop3Number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by throwing rather than returning null, so callers never
    // receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
