/*
 * Binds R.layout.activity_center_detail, which holds twenty child views and the root. inflate
 * builds the tree without a parent and passes its root to bind. bind looks up the twenty ids one
 * after another, keeps the results and hands them to the private constructor in the same order.
 * The first id that finds nothing ends bind with a NullPointerException naming it, so a returned
 * binding never has a null field. Five of the fields are declared only as View, so their concrete
 * class in the layout does not matter to this code.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_center_detail: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ActivityCenterDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View: any view class the layout uses for this id is accepted, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View activityCenterBack;

  @NonNull
  public final TextView activityCenterAgenda;

  @NonNull
  public final View activityCenterCancel;

  @NonNull
  public final TextView activityCenterCategory;

  /**
   * The only image view in the binding; the lookup expects an ImageView or a subclass under this
   * id.
   */
  @NonNull
  public final ImageView activityCenterCover;

  @NonNull
  public final TextView activityCenterDate;

  @NonNull
  public final View activityCenterDemo;

  @NonNull
  public final TextView activityCenterDescription;

  @NonNull
  public final TextView activityCenterEventTitle;

  @NonNull
  public final TextView activityCenterMainAction;

  @NonNull
  public final TextView activityCenterNotice;

  @NonNull
  public final TextView activityCenterParticipants;

  @NonNull
  public final TextView activityCenterPhase;

  /**
   * A CheckBox, so callers can read and set its checked state directly.
   */
  @NonNull
  public final CheckBox activityCenterReminder;

  @NonNull
  public final View activityCenterReminderInfo;

  @NonNull
  public final TextView activityCenterRules;

  @NonNull
  public final TextView activityCenterSave;

  /**
   * Kept only as View, even though the layout may use a scrolling container under this id.
   */
  @NonNull
  public final View activityCenterScroll;

  @NonNull
  public final TextView activityCenterStatusMessage;

  @NonNull
  public final TextView activityCenterZone;

  /**
   * Private; the parameter order must match the argument order in bind, because most parameters
   * share a type and a swap would still build without error.
   */
  private ActivityCenterDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View activityCenterBack,
      @NonNull TextView activityCenterAgenda,
      @NonNull View activityCenterCancel,
      @NonNull TextView activityCenterCategory,
      @NonNull ImageView activityCenterCover,
      @NonNull TextView activityCenterDate,
      @NonNull View activityCenterDemo,
      @NonNull TextView activityCenterDescription,
      @NonNull TextView activityCenterEventTitle,
      @NonNull TextView activityCenterMainAction,
      @NonNull TextView activityCenterNotice,
      @NonNull TextView activityCenterParticipants,
      @NonNull TextView activityCenterPhase,
      @NonNull CheckBox activityCenterReminder,
      @NonNull View activityCenterReminderInfo,
      @NonNull TextView activityCenterRules,
      @NonNull TextView activityCenterSave,
      @NonNull View activityCenterScroll,
      @NonNull TextView activityCenterStatusMessage,
      @NonNull TextView activityCenterZone) {
    this.rootView = rootView;
    this.activityCenterBack = activityCenterBack;
    this.activityCenterAgenda = activityCenterAgenda;
    this.activityCenterCancel = activityCenterCancel;
    this.activityCenterCategory = activityCenterCategory;
    this.activityCenterCover = activityCenterCover;
    this.activityCenterDate = activityCenterDate;
    this.activityCenterDemo = activityCenterDemo;
    this.activityCenterDescription = activityCenterDescription;
    this.activityCenterEventTitle = activityCenterEventTitle;
    this.activityCenterMainAction = activityCenterMainAction;
    this.activityCenterNotice = activityCenterNotice;
    this.activityCenterParticipants = activityCenterParticipants;
    this.activityCenterPhase = activityCenterPhase;
    this.activityCenterReminder = activityCenterReminder;
    this.activityCenterReminderInfo = activityCenterReminderInfo;
    this.activityCenterRules = activityCenterRules;
    this.activityCenterSave = activityCenterSave;
    this.activityCenterScroll = activityCenterScroll;
    this.activityCenterStatusMessage = activityCenterStatusMessage;
    this.activityCenterZone = activityCenterZone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's own layout_ attributes are not applied and the view is not
   * attached; it must be added to a parent, or set as the content view, before it is shown.
   */
  @NonNull
  public static ActivityCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_center_detail, null, false));
  }

  /**
   * The lookups run in declaration order, from activityCenterBack to activityCenterZone, and the
   * first failure stops the search.
   */
  @NonNull
  public static ActivityCenterDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below with id
    // still set. A successful run returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.activityCenterBack;
      // A null result is the only failure checked here; the view found is assigned without any
      // check of its class.
      View activityCenterBack = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterBack == null) {
        break missingId;
      }

      id = R.id.activityCenterAgenda;
      TextView activityCenterAgenda = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterAgenda == null) {
        break missingId;
      }

      id = R.id.activityCenterCancel;
      View activityCenterCancel = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterCancel == null) {
        break missingId;
      }

      id = R.id.activityCenterCategory;
      TextView activityCenterCategory = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterCategory == null) {
        break missingId;
      }

      id = R.id.activityCenterCover;
      // Assigned to ImageView: a view of another class under this id fails here with a
      // ClassCastException, not with the missing-view error.
      ImageView activityCenterCover = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterCover == null) {
        break missingId;
      }

      id = R.id.activityCenterDate;
      TextView activityCenterDate = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterDate == null) {
        break missingId;
      }

      id = R.id.activityCenterDemo;
      View activityCenterDemo = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterDemo == null) {
        break missingId;
      }

      id = R.id.activityCenterDescription;
      TextView activityCenterDescription = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterDescription == null) {
        break missingId;
      }

      id = R.id.activityCenterEventTitle;
      TextView activityCenterEventTitle = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterEventTitle == null) {
        break missingId;
      }

      id = R.id.activityCenterMainAction;
      TextView activityCenterMainAction = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterMainAction == null) {
        break missingId;
      }

      id = R.id.activityCenterNotice;
      TextView activityCenterNotice = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterNotice == null) {
        break missingId;
      }

      id = R.id.activityCenterParticipants;
      TextView activityCenterParticipants = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterParticipants == null) {
        break missingId;
      }

      id = R.id.activityCenterPhase;
      TextView activityCenterPhase = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterPhase == null) {
        break missingId;
      }

      id = R.id.activityCenterReminder;
      // Like the cover, this lookup has a narrower type than View, so the view under this id must
      // be a CheckBox.
      CheckBox activityCenterReminder = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterReminder == null) {
        break missingId;
      }

      id = R.id.activityCenterReminderInfo;
      View activityCenterReminderInfo = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterReminderInfo == null) {
        break missingId;
      }

      id = R.id.activityCenterRules;
      TextView activityCenterRules = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterRules == null) {
        break missingId;
      }

      id = R.id.activityCenterSave;
      TextView activityCenterSave = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterSave == null) {
        break missingId;
      }

      id = R.id.activityCenterScroll;
      // The scroll container is checked like any other child; if it is missing, the views after it
      // (status message and zone) are not looked up.
      View activityCenterScroll = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterScroll == null) {
        break missingId;
      }

      id = R.id.activityCenterStatusMessage;
      TextView activityCenterStatusMessage = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterStatusMessage == null) {
        break missingId;
      }

      id = R.id.activityCenterZone;
      TextView activityCenterZone = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterZone == null) {
        break missingId;
      }
      // Reached only after all twenty lookups have succeeded. The unchecked cast requires the
      // layout's root to be a ConstraintLayout.
      return new ActivityCenterDetailBinding((ConstraintLayout) rootView, activityCenterBack, activityCenterAgenda,
          activityCenterCancel, activityCenterCategory, activityCenterCover, activityCenterDate,
          activityCenterDemo, activityCenterDescription, activityCenterEventTitle,
          activityCenterMainAction, activityCenterNotice, activityCenterParticipants,
          activityCenterPhase, activityCenterReminder, activityCenterReminderInfo,
          activityCenterRules, activityCenterSave, activityCenterScroll,
          activityCenterStatusMessage, activityCenterZone);
    }
    // id still holds the failed lookup; for example, with activityCenterNotice absent, the message
    // names ":id/activityCenterNotice" after the package part, and the views from
    // activityCenterParticipants onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
