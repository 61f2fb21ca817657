/*
 * Stores views the caller has already looked up and passed to the public constructor; nothing is
 * inflated or searched here, and getRoot returns the LinearLayout given first.
 */
package layoutbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the layout that SRRoomGiftDialog inflates: its root and the views the code looks
 * up, in the order SRRoomGiftDialog passes them.
 */
public final class GiftTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type fits this parameter and a wrong argument is not caught
   * by the compiler.
   */
  @NonNull
  public final View bagIndicator;

  @NonNull
  public final ConstraintLayout clBag;

  @NonNull
  public final ImageView ivDialogGiftBackpack;

  @NonNull
  public final TabLayout miDialogGift;

  @NonNull
  public final TextView tvBag;

  public GiftTabBinding(@NonNull LinearLayout rootView,
      @NonNull View bagIndicator,
      @NonNull ConstraintLayout clBag,
      @NonNull ImageView ivDialogGiftBackpack,
      @NonNull TabLayout miDialogGift,
      @NonNull TextView tvBag) {
    // Only stores the references; the constructor checks nothing, so @NonNull here is a lint hint,
    // not a run-time check.
    this.rootView = rootView;
    this.bagIndicator = bagIndicator;
    this.clBag = clBag;
    this.ivDialogGiftBackpack = ivDialogGiftBackpack;
    this.miDialogGift = miDialogGift;
    this.tvBag = tvBag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
