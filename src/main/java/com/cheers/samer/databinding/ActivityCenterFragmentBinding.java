/*
 * Holds direct references to the activity centre layout's thirteen views plus its ConstraintLayout
 * root, built in one pass so screen code never looks views up again. inflate turns the layout into
 * a view tree and hands it to bind. bind resolves every id in declaration order and only then
 * calls the private constructor, so an instance exists only when all thirteen views were found. A
 * layout lacking any of them ends in a NullPointerException naming the first absent id.
 */
package com.cheers.samer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.google.android.flexbox.FlexboxLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_center_fragment: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ActivityCenterFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, the one member ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityCenterArchive;

  @NonNull
  public final View activityCenterDemo;

  @NonNull
  public final View activityCenterDiscover;

  @NonNull
  public final View activityCenterEmpty;

  @NonNull
  public final TextView activityCenterEmptyText;

  @NonNull
  public final FlexboxLayout activityCenterFilters;

  @NonNull
  public final TextView activityCenterHeaderAction;

  @NonNull
  public final RecyclerView activityCenterList;

  @NonNull
  public final View activityCenterMine;

  @NonNull
  public final View activityCenterRefresh;

  @NonNull
  public final View activityCenterReminderInfo;

  @NonNull
  public final View activityCenterRetry;

  @NonNull
  public final TextView activityCenterTitle;

  /**
   * Private, so bind is the only way in; it receives each view already checked non-null, in the
   * same order as the fields.
   */
  private ActivityCenterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityCenterArchive,
      @NonNull View activityCenterDemo,
      @NonNull View activityCenterDiscover,
      @NonNull View activityCenterEmpty,
      @NonNull TextView activityCenterEmptyText,
      @NonNull FlexboxLayout activityCenterFilters,
      @NonNull TextView activityCenterHeaderAction,
      @NonNull RecyclerView activityCenterList,
      @NonNull View activityCenterMine,
      @NonNull View activityCenterRefresh,
      @NonNull View activityCenterReminderInfo,
      @NonNull View activityCenterRetry,
      @NonNull TextView activityCenterTitle) {
    this.rootView = rootView;
    this.activityCenterArchive = activityCenterArchive;
    this.activityCenterDemo = activityCenterDemo;
    this.activityCenterDiscover = activityCenterDiscover;
    this.activityCenterEmpty = activityCenterEmpty;
    this.activityCenterEmptyText = activityCenterEmptyText;
    this.activityCenterFilters = activityCenterFilters;
    this.activityCenterHeaderAction = activityCenterHeaderAction;
    this.activityCenterList = activityCenterList;
    this.activityCenterMine = activityCenterMine;
    this.activityCenterRefresh = activityCenterRefresh;
    this.activityCenterReminderInfo = activityCenterReminderInfo;
    this.activityCenterRetry = activityCenterRetry;
    this.activityCenterTitle = activityCenterTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params from the root's layout_ attributes,
   * and the root stays detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_center_fragment, null, false));
  }

  @NonNull
  public static ActivityCenterFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Each lookup that comes back null breaks out of this block and skips the constructor; falling
    // through to the return means all thirteen were found.
    missingId: {
      id = R.id.activityCenterArchive;
      // A null result from ViewFinder.findChildViewById, by whatever rule it searches rootView,
      // counts as the view being absent.
      TextView activityCenterArchive = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterArchive == null) {
        break missingId;
      }

      id = R.id.activityCenterDemo;
      View activityCenterDemo = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterDemo == null) {
        break missingId;
      }

      id = R.id.activityCenterDiscover;
      View activityCenterDiscover = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterDiscover == null) {
        break missingId;
      }

      id = R.id.activityCenterEmpty;
      View activityCenterEmpty = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterEmpty == null) {
        break missingId;
      }

      id = R.id.activityCenterEmptyText;
      TextView activityCenterEmptyText = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterEmptyText == null) {
        break missingId;
      }

      id = R.id.activityCenterFilters;
      FlexboxLayout activityCenterFilters = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterFilters == null) {
        break missingId;
      }

      id = R.id.activityCenterHeaderAction;
      TextView activityCenterHeaderAction = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterHeaderAction == null) {
        break missingId;
      }

      id = R.id.activityCenterList;
      // The list is only located here; the binding sets no adapter or layout manager on it, so the
      // screen must do that.
      RecyclerView activityCenterList = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterList == null) {
        break missingId;
      }

      id = R.id.activityCenterMine;
      View activityCenterMine = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterMine == null) {
        break missingId;
      }

      id = R.id.activityCenterRefresh;
      View activityCenterRefresh = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterRefresh == null) {
        break missingId;
      }

      id = R.id.activityCenterReminderInfo;
      View activityCenterReminderInfo = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterReminderInfo == null) {
        break missingId;
      }

      id = R.id.activityCenterRetry;
      View activityCenterRetry = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterRetry == null) {
        break missingId;
      }

      id = R.id.activityCenterTitle;
      TextView activityCenterTitle = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterTitle == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all lookups succeeded.
      return new ActivityCenterFragmentBinding((ConstraintLayout) rootView, activityCenterArchive,
          activityCenterDemo, activityCenterDiscover, activityCenterEmpty, activityCenterEmptyText,
          activityCenterFilters, activityCenterHeaderAction, activityCenterList, activityCenterMine,
          activityCenterRefresh, activityCenterReminderInfo, activityCenterRetry,
          activityCenterTitle);
    }
    // getResourceName gives the full name, so the message ends in something of the form
    // package:id/activityCenterDemo; with Demo and Title both absent only Demo is named, since
    // lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
