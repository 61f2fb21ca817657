/*
 * Inflates a contact-share layout and checks its three required views, or accepts them directly
 * through the constructor. getRoot returns the ConstraintLayout root.
 */
package valretec;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import views.ViewFinder;

public final class ShareToContactBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RecyclerView rvMessageList;
  public final SmartRefreshLayout srlMessageList;
  public final TextView tvShare;

  public ShareToContactBinding(ConstraintLayout rootView, RecyclerView rvMessageList,
      SmartRefreshLayout srlMessageList, TextView tvShare) {
    this.rootView = rootView;
    this.rvMessageList = rvMessageList;
    this.srlMessageList = srlMessageList;
    this.tvShare = tvShare;
  }

  public static ShareToContactBinding inflate(LayoutInflater inflater) {
    // Inflated with a null parent, so layout_ attributes on the root are ignored until the caller
    // adds it to one.
    View root = inflater.inflate(R.layout.fragment_share_to_contact, null, false);
    // id is advanced before each lookup, so a null result throws with that view's name. For
    // example, if rvMessageList and srlMessageList are found but tvShare is not, the message names
    // tvShare.
    int id = R.id.rvMessageList;
    RecyclerView rvMessageList = (RecyclerView) ViewFinder.findViewByIdRecursive(R.id.rvMessageList, root);
    if (rvMessageList != null) {
      id = R.id.srlMessageList;
      SmartRefreshLayout srlMessageList = (SmartRefreshLayout) ViewFinder.findViewByIdRecursive(R.id.srlMessageList,
          root);
      if (srlMessageList != null) {
        id = R.id.tvShare;
        TextView tvShare = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvShare, root);
        if (tvShare != null) {
          // Casts the inflated root to ConstraintLayout, which throws ClassCastException if the
          // layout's root is another type.
          return new ShareToContactBinding((ConstraintLayout) root, rvMessageList, srlMessageList, tvShare);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
