/*
 * Bundles a scrolling date-picker layout with separate wheel pickers for day, month (as text) and
 * year, plus a commit text view and a dismiss image button. Callers read the wheels and wire the
 * two buttons through these fields, and getRoot returns the wrapping ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelTextMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

public final class DatePickerBinding implements ViewBinding {
  public final ScrollView rootView;

  public final ImageButton mTvDismiss;

  public final WheelDayPicker wypDay;

  public final WheelTextMonthPicker wypMonth;

  public final TextView mTvCommit;

  public final WheelYearPicker wypYear;

  /**
   * mTvCommit comes second here but fourth among the fields. The day, month and year pickers have
   * distinct types.
   */
  public DatePickerBinding(ScrollView rootView, TextView mTvCommit,
      ImageButton mTvDismiss, WheelDayPicker wypDay,
      WheelTextMonthPicker wypMonth, WheelYearPicker wypYear) {
    this.rootView = rootView;
    this.mTvDismiss = mTvDismiss;
    this.wypDay = wypDay;
    this.wypMonth = wypMonth;
    this.mTvCommit = mTvCommit;
    this.wypYear = wypYear;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
