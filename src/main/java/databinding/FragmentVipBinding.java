/*
 * Keeps the root ConstraintLayout of fragment_vip together with fourteen views from it: a
 * NestedScrollView, a VipCoverImageView, three image views, three plain views, three text views, a
 * GradientTextView2 and two RecyclerViews. inflate builds the tree with no parent and passes its
 * root to bind. bind looks the views up by id one after another in field order and throws naming
 * the first id it cannot find. Fields are final, so a binding always points at the views found
 * when it was made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.GradientTextView2;
import com.cheers.samer.R;
import com.model.room.widgets.VipCoverImageView;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_vip: the root and the views its screen reads, each looked up
 * by the id of the same name.
 */
public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView vipContentScroll;

  @NonNull
  public final VipCoverImageView vipCover;

  @NonNull
  public final ImageView vipTopBg;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView avatarImage;

  /**
   * backgroundFade, divider and vipBg are typed as plain View, so any view class under those ids
   * is accepted.
   */
  @NonNull
  public final View backgroundFade;

  @NonNull
  public final View divider;

  @NonNull
  public final View vipBg;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView vipPrice;

  /**
   * Typed GradientTextView2 rather than TextView, so callers get that class's own methods without
   * a cast.
   */
  @NonNull
  public final GradientTextView2 vipTime;

  @NonNull
  public final RecyclerView seatList;

  @NonNull
  public final RecyclerView chatList;

  /**
   * The last id that bind checks.
   */
  @NonNull
  public final TextView buyButton;

  private FragmentVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView vipContentScroll,
      @NonNull VipCoverImageView vipCover,
      @NonNull ImageView vipTopBg,
      @NonNull ImageView backgroundImage,
      @NonNull ImageView avatarImage,
      @NonNull View backgroundFade,
      @NonNull View divider,
      @NonNull View vipBg,
      @NonNull TextView nameText,
      @NonNull TextView vipPrice,
      @NonNull GradientTextView2 vipTime,
      @NonNull RecyclerView seatList,
      @NonNull RecyclerView chatList,
      @NonNull TextView buyButton) {
    this.rootView = rootView;
    this.vipContentScroll = vipContentScroll;
    this.vipCover = vipCover;
    this.vipTopBg = vipTopBg;
    this.backgroundImage = backgroundImage;
    this.avatarImage = avatarImage;
    this.backgroundFade = backgroundFade;
    this.divider = divider;
    this.vipBg = vipBg;
    this.nameText = nameText;
    this.vipPrice = vipPrice;
    this.vipTime = vipTime;
    this.seatList = seatList;
    this.chatList = chatList;
    this.buyButton = buyButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is not attached and has no layout params from a
    // parent; the caller adds it to a container.
    return bind(inflater.inflate(R.layout.fragment_vip, null, false));
  }

  /**
   * Lookups run in the same order as the fields; the first id whose lookup returns null ends the
   * search, and later ids are not checked.
   */
  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that was missing.
    int id;
    missingId: {
      id = R.id.vipContentScroll;
      NestedScrollView vipContentScroll = ViewFinder.findChildViewById(id, rootView);
      if (vipContentScroll == null) {
        break missingId;
      }
      id = R.id.vipCover;
      VipCoverImageView vipCover = ViewFinder.findChildViewById(id, rootView);
      if (vipCover == null) {
        break missingId;
      }
      id = R.id.vipTopBg;
      ImageView vipTopBg = ViewFinder.findChildViewById(id, rootView);
      if (vipTopBg == null) {
        break missingId;
      }
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewFinder.findChildViewById(id, rootView);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      ImageView avatarImage = ViewFinder.findChildViewById(id, rootView);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.backgroundFade;
      View backgroundFade = ViewFinder.findChildViewById(id, rootView);
      if (backgroundFade == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewFinder.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }
      id = R.id.vipBg;
      View vipBg = ViewFinder.findChildViewById(id, rootView);
      if (vipBg == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = ViewFinder.findChildViewById(id, rootView);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.vipPrice;
      TextView vipPrice = ViewFinder.findChildViewById(id, rootView);
      if (vipPrice == null) {
        break missingId;
      }
      // For example, if vipTime is absent, the ten lookups before it pass and id becomes
      // R.id.vipTime. The break then skips seatList, chatList and buyButton, and the message names
      // vipTime's resource.
      id = R.id.vipTime;
      GradientTextView2 vipTime = ViewFinder.findChildViewById(id, rootView);
      if (vipTime == null) {
        break missingId;
      }
      id = R.id.seatList;
      RecyclerView seatList = ViewFinder.findChildViewById(id, rootView);
      if (seatList == null) {
        break missingId;
      }
      id = R.id.chatList;
      RecyclerView chatList = ViewFinder.findChildViewById(id, rootView);
      if (chatList == null) {
        break missingId;
      }
      id = R.id.buyButton;
      TextView buyButton = ViewFinder.findChildViewById(id, rootView);
      if (buyButton == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if fragment_vip's root is not a ConstraintLayout;
      // it runs only after all fourteen views were found.
      return new FragmentVipBinding((ConstraintLayout) rootView, vipContentScroll, vipCover, vipTopBg, backgroundImage, avatarImage, backgroundFade, divider, vipBg, nameText, vipPrice, vipTime, seatList, chatList, buyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
