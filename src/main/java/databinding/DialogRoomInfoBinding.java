/*
 * Turns an inflated dialog_room_info tree into an object holding its ConstraintLayout root and ten
 * child views. These are a blur.BlurControllerView, a plain View, two ImageViews, a RecyclerView
 * and five TextViews. inflate builds the tree without a parent and passes it to bind. bind looks
 * up each child in a fixed order and throws naming the first one that is null. Only after all ten
 * are found does it cast the root and call the private constructor, so each view field of a
 * returned binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_room_info: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class DialogRoomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed with its package-qualified class name; this file imports no BlurControllerView.
   */
  @NonNull
  public final blur.BlurControllerView bvVoiceRoomGift;

  /**
   * Held only as View, so callers reach type-specific methods only after casting the looked-up
   * view themselves.
   */
  @NonNull
  public final View infoScroll;

  @NonNull
  public final ImageView ivRoomInfoCover;

  @NonNull
  public final ImageView ivVoiceRoomReport;

  @NonNull
  public final RecyclerView rvVoiceRoomOthersList;

  @NonNull
  public final TextView tvQuickMemu;

  @NonNull
  public final TextView tvVoiceRoomInfoFollow;

  @NonNull
  public final TextView tvVoiceRoomInfoId;

  @NonNull
  public final TextView tvVoiceRoomInfoNike;

  @NonNull
  public final TextView tvVoiceRoomInfoNotice;

  /**
   * Private, so bind is the only caller. Five TextView parameters sit in a row, so their order
   * must match the call in bind.
   */
  private DialogRoomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull blur.BlurControllerView bvVoiceRoomGift,
      @NonNull View infoScroll,
      @NonNull ImageView ivRoomInfoCover,
      @NonNull ImageView ivVoiceRoomReport,
      @NonNull RecyclerView rvVoiceRoomOthersList,
      @NonNull TextView tvQuickMemu,
      @NonNull TextView tvVoiceRoomInfoFollow,
      @NonNull TextView tvVoiceRoomInfoId,
      @NonNull TextView tvVoiceRoomInfoNike,
      @NonNull TextView tvVoiceRoomInfoNotice) {
    this.rootView = rootView;
    this.bvVoiceRoomGift = bvVoiceRoomGift;
    this.infoScroll = infoScroll;
    this.ivRoomInfoCover = ivRoomInfoCover;
    this.ivVoiceRoomReport = ivVoiceRoomReport;
    this.rvVoiceRoomOthersList = rvVoiceRoomOthersList;
    this.tvQuickMemu = tvQuickMemu;
    this.tvVoiceRoomInfoFollow = tvVoiceRoomInfoFollow;
    this.tvVoiceRoomInfoId = tvVoiceRoomInfoId;
    this.tvVoiceRoomInfoNike = tvVoiceRoomInfoNike;
    this.tvVoiceRoomInfoNotice = tvVoiceRoomInfoNotice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent LayoutParams are created for the root, and the tree is not
    // attached; the caller places it.
    return bind(inflater.inflate(R.layout.dialog_room_info, null, false));
  }

  @NonNull
  public static DialogRoomInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view not found. The labeled
    // block gives all ten checks one exit to the throw.
    int id;
    missingId: {
      id = R.id.bvVoiceRoomGift;
      // The lookup result is cast to the blur type before the null check. A view of another class
      // under this id throws ClassCastException here, not the missing-view error.
      blur.BlurControllerView bvVoiceRoomGift = (blur.BlurControllerView) ViewFinder.findChildViewById(id, rootView);
      if (bvVoiceRoomGift == null) {
        break missingId;
      }

      id = R.id.infoScroll;
      // Assigned as plain View, so any view class with this id passes.
      View infoScroll = ViewFinder.findChildViewById(id, rootView);
      if (infoScroll == null) {
        break missingId;
      }

      id = R.id.ivRoomInfoCover;
      ImageView ivRoomInfoCover = ViewFinder.findChildViewById(id, rootView);
      if (ivRoomInfoCover == null) {
        break missingId;
      }

      id = R.id.ivVoiceRoomReport;
      ImageView ivVoiceRoomReport = ViewFinder.findChildViewById(id, rootView);
      if (ivVoiceRoomReport == null) {
        break missingId;
      }

      id = R.id.rvVoiceRoomOthersList;
      RecyclerView rvVoiceRoomOthersList = ViewFinder.findChildViewById(id, rootView);
      if (rvVoiceRoomOthersList == null) {
        break missingId;
      }

      id = R.id.tvQuickMemu;
      TextView tvQuickMemu = ViewFinder.findChildViewById(id, rootView);
      if (tvQuickMemu == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomInfoFollow;
      TextView tvVoiceRoomInfoFollow = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomInfoFollow == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomInfoId;
      TextView tvVoiceRoomInfoId = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomInfoId == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomInfoNike;
      TextView tvVoiceRoomInfoNike = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomInfoNike == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomInfoNotice;
      TextView tvVoiceRoomInfoNotice = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomInfoNotice == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogRoomInfoBinding((ConstraintLayout) rootView, bvVoiceRoomGift, infoScroll,
          ivRoomInfoCover, ivVoiceRoomReport, rvVoiceRoomOthersList, tvQuickMemu,
          tvVoiceRoomInfoFollow, tvVoiceRoomInfoId, tvVoiceRoomInfoNike, tvVoiceRoomInfoNotice);
    }
    // Only a break leads here. The int id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
