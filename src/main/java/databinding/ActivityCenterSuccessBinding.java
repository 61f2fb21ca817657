/*
 * Binds an included success layout whose root is already inflated elsewhere; bind is the only way
 * in. bind looks up nine child views by id in a fixed order and passes them to the private
 * constructor. It throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has all nine fields set. Six fields are plain Views, so only their presence is checked,
 * not their class.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of an included layout: the root and the views its screen reads, each looked up by
 * the id of the same name.
 */
public final class ActivityCenterSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, as are close, mine, demo and ticket; callers get just the View methods on
   * them.
   */
  @NonNull
  public final View activityCenterBack;

  @NonNull
  public final View activityCenterClose;

  @NonNull
  public final View activityCenterMine;

  @NonNull
  public final TextView activityCenterDate;

  @NonNull
  public final View activityCenterDemo;

  @NonNull
  public final TextView activityCenterEventTitle;

  /**
   * A TextView here, whereas the detail screen's binding types a view with this id name as a plain
   * View.
   */
  @NonNull
  public final TextView activityCenterReminderInfo;

  @NonNull
  public final TextView activityCenterSuccessTitle;

  @NonNull
  public final View activityCenterTicket;

  /**
   * Private; arguments are matched by position, so bind must pass them in this exact order.
   */
  private ActivityCenterSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull View activityCenterBack, @NonNull View activityCenterClose, @NonNull View activityCenterMine,
      @NonNull TextView activityCenterDate,
      @NonNull View activityCenterDemo,
      @NonNull TextView activityCenterEventTitle,
      @NonNull TextView activityCenterReminderInfo,
      @NonNull TextView activityCenterSuccessTitle,
      @NonNull View activityCenterTicket) {
    this.rootView = rootView;
    this.activityCenterBack = activityCenterBack;
    this.activityCenterClose = activityCenterClose;
    this.activityCenterMine = activityCenterMine;
    this.activityCenterDate = activityCenterDate;
    this.activityCenterDemo = activityCenterDemo;
    this.activityCenterEventTitle = activityCenterEventTitle;
    this.activityCenterReminderInfo = activityCenterReminderInfo;
    this.activityCenterSuccessTitle = activityCenterSuccessTitle;
    this.activityCenterTicket = activityCenterTicket;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes an existing root, usually the view of an include tag; nothing here inflates it or
   * attaches it to a parent.
   */
  @NonNull
  public static ActivityCenterSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break carries the id that failed. For example, a
    // missing activityCenterMine leaves date, demo and the later ids unsearched.
    missingId: {
      id = R.id.activityCenterBack;
      View activityCenterBack = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterBack == null) {
        break missingId;
      }

      id = R.id.activityCenterClose;
      View activityCenterClose = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterClose == null) {
        break missingId;
      }

      id = R.id.activityCenterMine;
      View activityCenterMine = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterMine == null) {
        break missingId;
      }

      id = R.id.activityCenterDate;
      // Assigned to TextView: a view of another class under this id fails here with a
      // ClassCastException rather than with the missing-view message.
      TextView activityCenterDate = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterDate == null) {
        break missingId;
      }

      id = R.id.activityCenterDemo;
      View activityCenterDemo = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterDemo == null) {
        break missingId;
      }

      id = R.id.activityCenterEventTitle;
      TextView activityCenterEventTitle = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterEventTitle == null) {
        break missingId;
      }

      id = R.id.activityCenterReminderInfo;
      TextView activityCenterReminderInfo = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterReminderInfo == null) {
        break missingId;
      }

      id = R.id.activityCenterSuccessTitle;
      TextView activityCenterSuccessTitle = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterSuccessTitle == null) {
        break missingId;
      }

      id = R.id.activityCenterTicket;
      View activityCenterTicket = ViewFinder.findChildViewById(id, rootView);
      if (activityCenterTicket == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed. The root is cast without a check, so it must
      // be a ConstraintLayout.
      return new ActivityCenterSuccessBinding((ConstraintLayout) rootView, activityCenterBack, activityCenterClose, activityCenterMine, activityCenterDate,
          activityCenterDemo, activityCenterEventTitle, activityCenterReminderInfo,
          activityCenterSuccessTitle, activityCenterTicket);
    }
    // The resource name comes from rootView's resources; a missing activityCenterTicket gives a
    // message ending in ":id/activityCenterTicket".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
