/*
 * Gathers the root ConstraintLayout of R.layout.fragment_room_expanded_floating_button and sixteen
 * required children into final fields. inflate creates the tree with no parent and passes it to
 * bind. bind looks up each id in the same order as the fields and builds the binding only when all
 * sixteen are present. The first absent view stops the lookups and becomes an exception that names
 * its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MySvgaImageView;
import com.base.common.widget.playresource.RoomPlayResourceView;
import com.cheers.samer.R;
import com.youth.banner.Banner;
import com.base.common.widget.RoundProgressBar;
import com.model.room.widgets.GameIndicatorView;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_room_expanded_floating_button: the root and the views its
 * screen reads, each looked up by the id of the same name.
 */
public final class FragmentRoomExpandedFloatingButtonBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot(), which returns it typed as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomPlayResourceView animActRocket;

  /**
   * bvpRoomActBanner and bvpVoiceRoomGameList are both Banner views, but each is looked up by its
   * own id, so they are two distinct children.
   */
  @NonNull
  public final Banner bvpRoomActBanner;

  @NonNull
  public final Banner bvpVoiceRoomGameList;

  @NonNull
  public final ConstraintLayout clLuckyBag;

  @NonNull
  public final ConstraintLayout clOutSideGames;

  @NonNull
  public final ConstraintLayout clRoomActBanner;

  @NonNull
  public final GameIndicatorView indicatorRoomActBanner;

  @NonNull
  public final ImageView ivActRocket;

  @NonNull
  public final ImageView ivShowMoreChatMsgUp;

  /**
   * Typed as GameIndicatorView, the same type as indicatorRoomActBanner, not as ImageView.
   */
  @NonNull
  public final GameIndicatorView ivVoiceRoomGameList;

  @NonNull
  public final LinearLayout llRoomActRocket;

  /**
   * A RoundProgressBar from the shared widget package, not the platform ProgressBar.
   */
  @NonNull
  public final RoundProgressBar progressBarActRocket;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final MySvgaImageView svgaLuckyBagFloat;

  @NonNull
  public final TextView tvLuckyBagCount;

  @NonNull
  public final TextView tvLuckyBagTimeOut;

  /**
   * Private, so bind is the only way to build one and every argument has already been found; the
   * parameter order matches both the field order and the order of lookups in bind.
   */
  private FragmentRoomExpandedFloatingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomPlayResourceView animActRocket,
      @NonNull Banner bvpRoomActBanner,
      @NonNull Banner bvpVoiceRoomGameList,
      @NonNull ConstraintLayout clLuckyBag,
      @NonNull ConstraintLayout clOutSideGames,
      @NonNull ConstraintLayout clRoomActBanner,
      @NonNull GameIndicatorView indicatorRoomActBanner,
      @NonNull ImageView ivActRocket,
      @NonNull ImageView ivShowMoreChatMsgUp,
      @NonNull GameIndicatorView ivVoiceRoomGameList,
      @NonNull LinearLayout llRoomActRocket,
      @NonNull RoundProgressBar progressBarActRocket,
      @NonNull NestedScrollView scrollview,
      @NonNull MySvgaImageView svgaLuckyBagFloat,
      @NonNull TextView tvLuckyBagCount,
      @NonNull TextView tvLuckyBagTimeOut) {
    this.rootView = rootView;
    this.animActRocket = animActRocket;
    this.bvpRoomActBanner = bvpRoomActBanner;
    this.bvpVoiceRoomGameList = bvpVoiceRoomGameList;
    this.clLuckyBag = clLuckyBag;
    this.clOutSideGames = clOutSideGames;
    this.clRoomActBanner = clRoomActBanner;
    this.indicatorRoomActBanner = indicatorRoomActBanner;
    this.ivActRocket = ivActRocket;
    this.ivShowMoreChatMsgUp = ivShowMoreChatMsgUp;
    this.ivVoiceRoomGameList = ivVoiceRoomGameList;
    this.llRoomActRocket = llRoomActRocket;
    this.progressBarActRocket = progressBarActRocket;
    this.scrollview = scrollview;
    this.svgaLuckyBagFloat = svgaLuckyBagFloat;
    this.tvLuckyBagCount = tvLuckyBagCount;
    this.tvLuckyBagTimeOut = tvLuckyBagTimeOut;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout that was passed to the constructor, typed as View to meet
    // the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static FragmentRoomExpandedFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is not attached and gets no layout params from a
    // container; the caller adds getRoot() to its own container.
    return bind(inflater.inflate(R.layout.fragment_room_expanded_floating_button, null, false));
  }

  @NonNull
  public static FragmentRoomExpandedFloatingButtonBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup came back null.
    int id;
    missingId: {
      // Lookups run in field order. For example, if clLuckyBag is absent, the first three lookups
      // succeed, the fourth breaks out, and the twelve after it are never searched.
      id = R.id.animActRocket;
      RoomPlayResourceView animActRocket = ViewFinder.findChildViewById(id, rootView);
      if (animActRocket == null) {
        break missingId;
      }

      id = R.id.bvpRoomActBanner;
      Banner bvpRoomActBanner = ViewFinder.findChildViewById(id, rootView);
      if (bvpRoomActBanner == null) {
        break missingId;
      }

      id = R.id.bvpVoiceRoomGameList;
      Banner bvpVoiceRoomGameList = ViewFinder.findChildViewById(id, rootView);
      if (bvpVoiceRoomGameList == null) {
        break missingId;
      }

      id = R.id.clLuckyBag;
      ConstraintLayout clLuckyBag = ViewFinder.findChildViewById(id, rootView);
      if (clLuckyBag == null) {
        break missingId;
      }

      id = R.id.clOutSideGames;
      ConstraintLayout clOutSideGames = ViewFinder.findChildViewById(id, rootView);
      if (clOutSideGames == null) {
        break missingId;
      }

      id = R.id.clRoomActBanner;
      ConstraintLayout clRoomActBanner = ViewFinder.findChildViewById(id, rootView);
      if (clRoomActBanner == null) {
        break missingId;
      }

      id = R.id.indicatorRoomActBanner;
      GameIndicatorView indicatorRoomActBanner = ViewFinder.findChildViewById(id, rootView);
      if (indicatorRoomActBanner == null) {
        break missingId;
      }

      id = R.id.ivActRocket;
      ImageView ivActRocket = ViewFinder.findChildViewById(id, rootView);
      if (ivActRocket == null) {
        break missingId;
      }

      id = R.id.ivShowMoreChatMsgUp;
      ImageView ivShowMoreChatMsgUp = ViewFinder.findChildViewById(id, rootView);
      if (ivShowMoreChatMsgUp == null) {
        break missingId;
      }

      id = R.id.ivVoiceRoomGameList;
      GameIndicatorView ivVoiceRoomGameList = ViewFinder.findChildViewById(id, rootView);
      if (ivVoiceRoomGameList == null) {
        break missingId;
      }

      id = R.id.llRoomActRocket;
      LinearLayout llRoomActRocket = ViewFinder.findChildViewById(id, rootView);
      if (llRoomActRocket == null) {
        break missingId;
      }

      id = R.id.progressBarActRocket;
      RoundProgressBar progressBarActRocket = ViewFinder.findChildViewById(id, rootView);
      if (progressBarActRocket == null) {
        break missingId;
      }

      // The id is the lowercase scrollview, so the field and the id in the layout must keep that
      // exact spelling.
      id = R.id.scrollview;
      NestedScrollView scrollview = ViewFinder.findChildViewById(id, rootView);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.svgaLuckyBagFloat;
      MySvgaImageView svgaLuckyBagFloat = ViewFinder.findChildViewById(id, rootView);
      if (svgaLuckyBagFloat == null) {
        break missingId;
      }

      id = R.id.tvLuckyBagCount;
      TextView tvLuckyBagCount = ViewFinder.findChildViewById(id, rootView);
      if (tvLuckyBagCount == null) {
        break missingId;
      }

      id = R.id.tvLuckyBagTimeOut;
      TextView tvLuckyBagTimeOut = ViewFinder.findChildViewById(id, rootView);
      if (tvLuckyBagTimeOut == null) {
        break missingId;
      }
      // Reached only when all sixteen lookups succeed; the root cast throws a ClassCastException
      // if the view passed in is not a ConstraintLayout.
      return new FragmentRoomExpandedFloatingButtonBinding((ConstraintLayout) rootView,
          animActRocket, bvpRoomActBanner, bvpVoiceRoomGameList, clLuckyBag, clOutSideGames,
          clRoomActBanner, indicatorRoomActBanner, ivActRocket, ivShowMoreChatMsgUp,
          ivVoiceRoomGameList, llRoomActRocket, progressBarActRocket, scrollview, svgaLuckyBagFloat,
          tvLuckyBagCount, tvLuckyBagTimeOut);
    }
    // Continuing the example, with clLuckyBag absent, id here is R.id.clLuckyBag and the message
    // ends with its resource name, such as …:id/clLuckyBag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
