package com.cheers.samer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.base.common.widget.RankCountDownLayout;
import com.cheers.samer.R;
import com.model.chat.widgets.ChatQuickReplyView;
import sayjadthmer.sagnbrlamer_2;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_center_fragment: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ActivityCenterFragmentBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RankCountDownLayout activityCenterArchive;

  @NonNull
  public final View activityCenterDemo;

  @NonNull
  public final View activityCenterDiscover;

  @NonNull
  public final View activityCenterEmpty;

  @NonNull
  public final RankCountDownLayout activityCenterEmptyText;

  @NonNull
  public final FrameLayout activityCenterFilters;

  @NonNull
  public final RankCountDownLayout activityCenterHeaderAction;

  @NonNull
  public final ChatQuickReplyView activityCenterList;

  @NonNull
  public final View activityCenterMine;

  @NonNull
  public final View activityCenterRefresh;

  @NonNull
  public final View activityCenterReminderInfo;

  @NonNull
  public final View activityCenterRetry;

  @NonNull
  public final RankCountDownLayout activityCenterTitle;

  private ActivityCenterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RankCountDownLayout activityCenterArchive,
      @NonNull View activityCenterDemo,
      @NonNull View activityCenterDiscover,
      @NonNull View activityCenterEmpty,
      @NonNull RankCountDownLayout activityCenterEmptyText,
      @NonNull FrameLayout activityCenterFilters,
      @NonNull RankCountDownLayout activityCenterHeaderAction,
      @NonNull ChatQuickReplyView activityCenterList,
      @NonNull View activityCenterMine,
      @NonNull View activityCenterRefresh,
      @NonNull View activityCenterReminderInfo,
      @NonNull View activityCenterRetry,
      @NonNull RankCountDownLayout activityCenterTitle) {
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
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_center_fragment, null, false));
  }

  @NonNull
  public static ActivityCenterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityCenterArchive;
      RankCountDownLayout activityCenterArchive = ViewFinder.findChildViewById(id, rootView);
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
      RankCountDownLayout activityCenterEmptyText = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterEmptyText == null) {
        break missingId;
      }

      id = R.id.activityCenterFilters;
      FrameLayout activityCenterFilters = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterFilters == null) {
        break missingId;
      }

      id = R.id.activityCenterHeaderAction;
      RankCountDownLayout activityCenterHeaderAction = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterHeaderAction == null) {
        break missingId;
      }

      id = R.id.activityCenterList;
      ChatQuickReplyView activityCenterList = ViewFinder.findChildViewById(id, rootView);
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
      RankCountDownLayout activityCenterTitle = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterTitle == null) {
        break missingId;
      }
      return new ActivityCenterFragmentBinding((ConstraintLayout) rootView, activityCenterArchive,
          activityCenterDemo, activityCenterDiscover, activityCenterEmpty, activityCenterEmptyText,
          activityCenterFilters, activityCenterHeaderAction, activityCenterList, activityCenterMine,
          activityCenterRefresh, activityCenterReminderInfo, activityCenterRetry,
          activityCenterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
