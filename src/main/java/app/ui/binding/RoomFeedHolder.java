/*
 * Either inflates the dialog_room_pk_record layout and looks up its RecyclerView and
 * SmartRefreshLayout, or wraps views the caller already has through the constructor. Only inflate
 * checks that both children exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.cheers.samer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import views.ViewFinder;

/**
 * getRoot returns rootView, never rvReadList or srlPkList. Attach the root, then reach the inner
 * views through the fields.
 */
public final class RoomFeedHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReadList;

  @NonNull
  public final SmartRefreshLayout srlPkList;

  public RoomFeedHolder(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvReadList,
      @NonNull SmartRefreshLayout srlPkList) {
    this.rootView = rootView;
    this.rvReadList = rvReadList;
    this.srlPkList = srlPkList;
  }

  /** Inflates the PK record list and looks up its list and refresh layout. */
  @NonNull
  public static RoomFeedHolder inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent's layout params still apply. An attachToParent of
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_pk_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView list = ViewFinder.findChildViewById(R.id.rvReadList, root);
    SmartRefreshLayout refresh = ViewFinder.findChildViewById(R.id.srlPkList, root);
    // Both lookups run before this check, so if both are missing the message names rvReadList.
    if (list == null || refresh == null) {
      int id = list == null ? R.id.rvReadList : R.id.srlPkList;
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new RoomFeedHolder((ConstraintLayout) root, list, refresh);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
