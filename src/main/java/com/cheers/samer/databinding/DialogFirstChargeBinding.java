/*
 * Binds the first-charge dialog's single dismiss image and its ConstraintLayout root. inflate
 * takes a parent so the root gets layout params from it, attaching only on request. bind throws a
 * NullPointerException naming the id when the image is absent.
 */
package com.cheers.samer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_first_charge: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogFirstChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFirstRechargeDismiss;

  private DialogFirstChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFirstRechargeDismiss) {
    this.rootView = rootView;
    this.imgFirstRechargeDismiss = imgFirstRechargeDismiss;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachToRoot is false, so
    // attaching happens below, and attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_first_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstChargeBinding bind(@NonNull View rootView) {
    int id;
    // A missing dismiss image breaks out with id still set, so the message below can name it.
    missingId: {
      id = R.id.imgFirstRechargeDismiss;
      ImageView imgFirstRechargeDismiss = ViewFinder.findChildViewById(id, rootView);
      if (imgFirstRechargeDismiss == null) {
        break missingId;
      }
      return new DialogFirstChargeBinding((ConstraintLayout) rootView, imgFirstRechargeDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
