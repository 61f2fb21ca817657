/*
 * Wraps an inflated pk-rank screen so callers reach its views through typed final fields instead
 * of repeated lookups. Control enters through inflate, which builds the view tree without a parent
 * and hands it to bind. bind fetches the nine required views one by one, in field order, and calls
 * the private constructor only when every one is present. A missing view ends binding with a
 * NullPointerException that names the absent id, so no half-filled binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_pk_rank: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class ActivityPkRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ImageView ivPkRankingListMeAvatar;

  @NonNull
  public final RadioGroup rgPkRankingTopListCheckout;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RecyclerView rvPkRankingList;

  @NonNull
  public final TextView tvPkRankingListMeNickname;

  @NonNull
  public final TextView tvPkRankingListMeNumber;

  @NonNull
  public final TextView tvPkRankingMeIndex;

  @NonNull
  public final View viewEmpty;

  /**
   * Private, so bind is the only way to build an instance; it stores the views it receives and
   * checks nothing itself.
   */
  private ActivityPkRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTitleBack,
      @NonNull ImageView ivPkRankingListMeAvatar,
      @NonNull RadioGroup rgPkRankingTopListCheckout,
      @NonNull RadioGroup rgTab,
      @NonNull RecyclerView rvPkRankingList,
      @NonNull TextView tvPkRankingListMeNickname,
      @NonNull TextView tvPkRankingListMeNumber,
      @NonNull TextView tvPkRankingMeIndex,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.imgTitleBack = imgTitleBack;
    this.ivPkRankingListMeAvatar = ivPkRankingListMeAvatar;
    this.rgPkRankingTopListCheckout = rgPkRankingTopListCheckout;
    this.rgTab = rgTab;
    this.rvPkRankingList = rvPkRankingList;
    this.tvPkRankingListMeNickname = tvPkRankingListMeNickname;
    this.tvPkRankingListMeNumber = tvPkRankingListMeNumber;
    this.tvPkRankingMeIndex = tvPkRankingMeIndex;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields a detached tree whose root layout_ attributes
    // are not applied.
    return bind(inflater.inflate(R.layout.activity_pk_rank, null, false));
  }

  @NonNull
  public static ActivityPkRankBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup returns null this variable still names the
    // view that was missing; the throw below reads it.
    int id;
    // Each null check breaks out of this labelled block to the shared throw and skips the later
    // lookups. For example, if rgTab is absent, the three views before it are found and dropped,
    // id holds R.id.rgTab, and no further ids are searched.
    missingId: {
      id = R.id.imgTitleBack;
      ImageView imgTitleBack = ViewFinder.findChildViewById(id, rootView);
      if (imgTitleBack == null) {
        break missingId;
      }

      id = R.id.ivPkRankingListMeAvatar;
      ImageView ivPkRankingListMeAvatar = ViewFinder.findChildViewById(id, rootView);
      if (ivPkRankingListMeAvatar == null) {
        break missingId;
      }

      id = R.id.rgPkRankingTopListCheckout;
      RadioGroup rgPkRankingTopListCheckout = ViewFinder.findChildViewById(id, rootView);
      if (rgPkRankingTopListCheckout == null) {
        break missingId;
      }

      id = R.id.rgTab;
      RadioGroup rgTab = ViewFinder.findChildViewById(id, rootView);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.rvPkRankingList;
      RecyclerView rvPkRankingList = ViewFinder.findChildViewById(id, rootView);
      if (rvPkRankingList == null) {
        break missingId;
      }

      id = R.id.tvPkRankingListMeNickname;
      TextView tvPkRankingListMeNickname = ViewFinder.findChildViewById(id, rootView);
      if (tvPkRankingListMeNickname == null) {
        break missingId;
      }

      id = R.id.tvPkRankingListMeNumber;
      TextView tvPkRankingListMeNumber = ViewFinder.findChildViewById(id, rootView);
      if (tvPkRankingListMeNumber == null) {
        break missingId;
      }

      id = R.id.tvPkRankingMeIndex;
      TextView tvPkRankingMeIndex = ViewFinder.findChildViewById(id, rootView);
      if (tvPkRankingMeIndex == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewFinder.findChildViewById(id, rootView);
      if (viewEmpty == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityPkRankBinding((ConstraintLayout) rootView, imgTitleBack,
          ivPkRankingListMeAvatar, rgPkRankingTopListCheckout, rgTab, rvPkRankingList,
          tvPkRankingListMeNickname, tvPkRankingListMeNumber, tvPkRankingMeIndex, viewEmpty);
    }
    // getResourceName returns the package:type/entry form, so the message ends in id/rgTab for the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
