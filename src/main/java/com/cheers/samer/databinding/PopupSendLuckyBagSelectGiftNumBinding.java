/*
 * Binds the gift-quantity popup's pointer image and its RecyclerView under a ConstraintLayout
 * root. inflate creates the tree with no parent, then bind resolves both ids, in field order,
 * before building the binding, so a constructed binding always holds both views.
 */
package com.cheers.samer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.popup_send_lucky_bag_select_gift_num: the root and the views its screen
 * reads, each looked up by the id of the same name.
 */
public final class PopupSendLuckyBagSelectGiftNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuantityPointer;

  @NonNull
  public final RecyclerView rvGiftNum;

  private PopupSendLuckyBagSelectGiftNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQuantityPointer,
      @NonNull RecyclerView rvGiftNum) {
    this.rootView = rootView;
    this.ivQuantityPointer = ivQuantityPointer;
    this.rvGiftNum = rvGiftNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSendLuckyBagSelectGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params and is not attached; the caller supplies the
    // container.
    return bind(inflater.inflate(R.layout.popup_send_lucky_bag_select_gift_num, null, false));
  }

  @NonNull
  public static PopupSendLuckyBagSelectGiftNumBinding bind(@NonNull View rootView) {
    int id;
    // If ivQuantityPointer is absent, rvGiftNum is never looked up and the error names
    // ivQuantityPointer.
    missingId: {
      id = R.id.ivQuantityPointer;
      ImageView ivQuantityPointer = ViewFinder.findChildViewById(id, rootView);
      if (ivQuantityPointer == null) {
        break missingId;
      }

      id = R.id.rvGiftNum;
      RecyclerView rvGiftNum = ViewFinder.findChildViewById(id, rootView);
      if (rvGiftNum == null) {
        break missingId;
      }
      return new PopupSendLuckyBagSelectGiftNumBinding((ConstraintLayout) rootView,
          ivQuantityPointer, rvGiftNum);
    }
    // Turns the failed id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
