/*
 * Keeps the root ConstraintLayout of fragment_share_to_contact with a RecyclerView, a
 * SmartRefreshLayout and a third view, stored under names that differ from their ids. inflate
 * builds the tree with no parent and hands it to bind. bind finds the three views by id, list
 * first, and throws naming the first id missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_share_to_contact: the root and the views its screen reads,
 * the contact list (rvMessageList) in its refresh layout (srlMessageList) and the share button
 * (tvShare).
 */
public final class FragmentShareToContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Kept as a plain View, so any view class under R.id.tvShare is accepted.
   */
  @NonNull
  public final View shareView;

  private FragmentShareToContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View shareView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareToContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent
    // until the caller adds it to a container.
    return bind(inflater.inflate(R.layout.fragment_share_to_contact, null, false));
  }

  @NonNull
  public static FragmentShareToContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMessageList;
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srlMessageList;
      SmartRefreshLayout refreshLayout = ViewFinder.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvShare;
      View shareView = ViewFinder.findChildViewById(id, rootView);
      if (shareView == null) {
        break missingId;
      }
      return new FragmentShareToContactBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, shareView);
    }
    // If, say, srlMessageList is absent, the list lookup has passed, id stays R.id.srlMessageList,
    // and tvShare is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
