/*
 * Binds the lucky-bag sending form's six views, a radio button, two RecyclerViews and three
 * TextViews, under a ConstraintLayout root. inflate builds the tree without a parent. bind then
 * looks up the six ids in field order and calls the private constructor only when every one is
 * found. The first absent id raises a NullPointerException carrying its resource name.
 */
package com.cheers.samer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_send_lucky_bag_gift: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentSendLuckyBagGiftBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the six public fields are final and set once by the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbBagTypeInRoom;

  @NonNull
  public final RecyclerView rvNumberOfBag;

  @NonNull
  public final RecyclerView rvNumberOfGift;

  @NonNull
  public final TextView tvSelectGiftCount;

  @NonNull
  public final TextView tvSendLuckyBag;

  @NonNull
  public final TextView tvTotalPrices;

  private FragmentSendLuckyBagGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbBagTypeInRoom,
      @NonNull RecyclerView rvNumberOfBag,
      @NonNull RecyclerView rvNumberOfGift,
      @NonNull TextView tvSelectGiftCount,
      @NonNull TextView tvSendLuckyBag,
      @NonNull TextView tvTotalPrices) {
    this.rootView = rootView;
    this.rbBagTypeInRoom = rbBagTypeInRoom;
    this.rvNumberOfBag = rvNumberOfBag;
    this.rvNumberOfGift = rvNumberOfGift;
    this.tvSelectGiftCount = tvSelectGiftCount;
    this.tvSendLuckyBag = tvSendLuckyBag;
    this.tvTotalPrices = tvTotalPrices;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendLuckyBagGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no layout params and the root stays
    // detached until the caller adds it.
    return bind(inflater.inflate(R.layout.fragment_send_lucky_bag_gift, null, false));
  }

  @NonNull
  public static FragmentSendLuckyBagGiftBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.rbBagTypeInRoom;
      RadioButton rbBagTypeInRoom = ViewFinder.findChildViewById(id, rootView);
      if (rbBagTypeInRoom == null) {
        break missingId;
      }

      id = R.id.rvNumberOfBag;
      RecyclerView rvNumberOfBag = ViewFinder.findChildViewById(id, rootView);
      if (rvNumberOfBag == null) {
        break missingId;
      }

      id = R.id.rvNumberOfGift;
      RecyclerView rvNumberOfGift = ViewFinder.findChildViewById(id, rootView);
      if (rvNumberOfGift == null) {
        break missingId;
      }

      id = R.id.tvSelectGiftCount;
      TextView tvSelectGiftCount = ViewFinder.findChildViewById(id, rootView);
      if (tvSelectGiftCount == null) {
        break missingId;
      }

      id = R.id.tvSendLuckyBag;
      TextView tvSendLuckyBag = ViewFinder.findChildViewById(id, rootView);
      if (tvSendLuckyBag == null) {
        break missingId;
      }

      id = R.id.tvTotalPrices;
      TextView tvTotalPrices = ViewFinder.findChildViewById(id, rootView);
      if (tvTotalPrices == null) {
        break missingId;
      }
      // Reached only if all six lookups returned non-null; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentSendLuckyBagGiftBinding((ConstraintLayout) rootView, rbBagTypeInRoom, rvNumberOfBag, rvNumberOfGift, tvSelectGiftCount, tvSendLuckyBag, tvTotalPrices);
    }
    // For example, a layout without tvTotalPrices fails here after the five earlier lookups
    // passed, with a message ending in id/tvTotalPrices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
