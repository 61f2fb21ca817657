/*
 * Binds the game-matching progress screen: a cover image, a cancel label, a timer label and an
 * animation view of the app's MySvgaImageView type, under a ConstraintLayout root. inflate creates
 * the tree with no parent, and bind resolves the four ids in order, constructing the binding only
 * when all exist. The first absent id ends the call with a NullPointerException that names it.
 */
package com.cheers.samer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MySvgaImageView;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_activity_game_match_progress: the root and the views its
 * screen reads, each looked up by the id of the same name.
 */
public final class FragmentActivityGameMatchProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMatchGameCover;

  @NonNull
  public final TextView tvGameMatchCancel;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final MySvgaImageView vapMatchAnim;

  private FragmentActivityGameMatchProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMatchGameCover,
      @NonNull TextView tvGameMatchCancel,
      @NonNull TextView tvMatchTime,
      @NonNull MySvgaImageView vapMatchAnim) {
    this.rootView = rootView;
    this.ivMatchGameCover = ivMatchGameCover;
    this.tvGameMatchCancel = tvGameMatchCancel;
    this.tvMatchTime = tvMatchTime;
    this.vapMatchAnim = vapMatchAnim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityGameMatchProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from its layout_ attributes and is not
    // attached; the caller adds it to a container.
    return bind(inflater.inflate(R.layout.fragment_activity_game_match_progress, null, false));
  }

  @NonNull
  public static FragmentActivityGameMatchProgressBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failing one is still known after the break.
    int id;
    missingId: {
      id = R.id.ivMatchGameCover;
      ImageView ivMatchGameCover = ViewFinder.findChildViewById(id, rootView);
      if (ivMatchGameCover == null) {
        break missingId;
      }

      id = R.id.tvGameMatchCancel;
      TextView tvGameMatchCancel = ViewFinder.findChildViewById(id, rootView);
      if (tvGameMatchCancel == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = ViewFinder.findChildViewById(id, rootView);
      if (tvMatchTime == null) {
        break missingId;
      }

      // The binding only holds the animation view; starting or stopping it is left to the screen.
      id = R.id.vapMatchAnim;
      MySvgaImageView vapMatchAnim = ViewFinder.findChildViewById(id, rootView);
      if (vapMatchAnim == null) {
        break missingId;
      }
      return new FragmentActivityGameMatchProgressBinding((ConstraintLayout) rootView,
          ivMatchGameCover, tvGameMatchCancel, tvMatchTime, vapMatchAnim);
    }
    // The message carries the full resource name of the first missing id; for example, if
    // tvMatchTime and vapMatchAnim are both absent, tvMatchTime is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
