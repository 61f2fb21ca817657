/*
 * Binds the audience apply-up-mic dialog layout: a RecyclerView, a SmartRefreshLayout, two text
 * views and a plain view. inflate builds the tree without a parent and passes it to bind, which
 * fetches the five views in order and builds the binding only when all exist. The first absent
 * view raises a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_audience_apply_up_mic: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class DialogAudienceApplyUpMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWaitingMemberList;

  @NonNull
  public final SmartRefreshLayout srlApplyUpMicList;

  @NonNull
  public final TextView tvApplyUpMic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only path to an instance; the constructor stores what it gets without
   * checks.
   */
  private DialogAudienceApplyUpMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWaitingMemberList,
      @NonNull SmartRefreshLayout srlApplyUpMicList,
      @NonNull TextView tvApplyUpMic,
      @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.rvWaitingMemberList = rvWaitingMemberList;
    this.srlApplyUpMicList = srlApplyUpMicList;
    this.tvApplyUpMic = tvApplyUpMic;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudienceApplyUpMicBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_audience_apply_up_mic, null, false));
  }

  @NonNull
  public static DialogAudienceApplyUpMicBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw below with id still set to that view's constant; for
    // example, a missing tvTitle leaves id as R.id.tvTitle, and view is never looked up.
    missingId: {
      id = R.id.rvWaitingMemberList;
      RecyclerView rvWaitingMemberList = ViewFinder.findChildViewById(id, rootView);
      if (rvWaitingMemberList == null) {
        break missingId;
      }

      id = R.id.srlApplyUpMicList;
      SmartRefreshLayout srlApplyUpMicList = ViewFinder.findChildViewById(id, rootView);
      if (srlApplyUpMicList == null) {
        break missingId;
      }

      id = R.id.tvApplyUpMic;
      TextView tvApplyUpMic = ViewFinder.findChildViewById(id, rootView);
      if (tvApplyUpMic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewFinder.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }
      // The root is cast only here, after all five views are found; a root of another type raises
      // ClassCastException.
      return new DialogAudienceApplyUpMicBinding((ConstraintLayout) rootView, rvWaitingMemberList,
          srlApplyUpMicList, tvApplyUpMic, tvTitle, view);
    }
    // getResourceName returns package:type/entry, so the message ends in id/tvTitle for the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
