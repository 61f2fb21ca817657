/*
 * Holds a ConstraintLayout root with two plain Views and a RecyclerView, all required by bind.
 * inflate parses the layout with no parent and delegates to bind. bind finds the three ids in
 * order and throws a NullPointerException on the first that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_pk_rank_reward_list: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentPkRankRewardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under this id; the same holds for
   * onPrevious.
   */
  @NonNull
  public final View onNext;

  @NonNull
  public final View onPrevious;

  @NonNull
  public final RecyclerView rvPkRankingListRewardList;

  private FragmentPkRankRewardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View onNext,
      @NonNull View onPrevious,
      @NonNull RecyclerView rvPkRankingListRewardList) {
    this.rootView = rootView;
    this.onNext = onNext;
    this.onPrevious = onPrevious;
    this.rvPkRankingListRewardList = rvPkRankingListRewardList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkRankRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_pk_rank_reward_list, null, false));
  }

  @NonNull
  public static FragmentPkRankRewardListBinding bind(@NonNull View rootView) {
    int id;
    // The error path after this block runs only after a break. For example, with onPrevious
    // absent, onNext is found, id is left at R.id.onPrevious, and the RecyclerView is never
    // searched.
    missingId: {
      id = R.id.onNext;
      View onNext = ViewFinder.findChildViewById(id, rootView);
      if (onNext == null) {
        break missingId;
      }

      id = R.id.onPrevious;
      View onPrevious = ViewFinder.findChildViewById(id, rootView);
      if (onPrevious == null) {
        break missingId;
      }

      id = R.id.rvPkRankingListRewardList;
      RecyclerView rvPkRankingListRewardList = ViewFinder.findChildViewById(id, rootView);
      if (rvPkRankingListRewardList == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed. The root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new FragmentPkRankRewardListBinding((ConstraintLayout) rootView, onNext, onPrevious,
          rvPkRankingListRewardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
