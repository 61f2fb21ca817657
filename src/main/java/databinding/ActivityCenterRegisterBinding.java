/*
 * Holds an already built view tree for the register dialog: a scrolling root, two checkboxes and
 * four text views. There is no inflate or bind here, so the caller finds each view and passes it
 * to the public constructor, which stores it as given.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that ActivityCenterRegisterDialog inflates: its root and the views
 * the code looks up, in the order ActivityCenterRegisterDialog passes them.
 */
public final class ActivityCenterRegisterBinding implements ViewBinding {
  /**
   * Public, unlike the other bindings' roots, and a NestedScrollView rather than a
   * ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CheckBox accept;

  @NonNull
  public final TextView activityCenterDate;

  @NonNull
  public final TextView activityCenterError;

  @NonNull
  public final TextView activityCenterEventTitle;

  @NonNull
  public final CheckBox reminder;

  @NonNull
  public final TextView activityCenterRules;

  /**
   * Public and without checks: the views' presence and their order are left to the caller. Four
   * parameters share the TextView type, so a swapped argument still builds.
   */
  public ActivityCenterRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox accept,
      @NonNull TextView activityCenterDate,
      @NonNull TextView activityCenterError,
      @NonNull TextView activityCenterEventTitle,
      @NonNull CheckBox reminder,
      @NonNull TextView activityCenterRules) {
    this.rootView = rootView;
    this.accept = accept;
    this.activityCenterDate = activityCenterDate;
    this.activityCenterError = activityCenterError;
    this.activityCenterEventTitle = activityCenterEventTitle;
    this.reminder = reminder;
    this.activityCenterRules = activityCenterRules;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
