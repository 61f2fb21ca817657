package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelTextMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

/**
 * Date picker whose root is a ScrollView rather than a ConstraintLayout. getRoot returns that
 * ScrollView.
 */
public final class DatePickerBinding implements sayjadthmer.sagnbrlamer_2 {
  public final ScrollView rootView;

  public final ImageButton closeButton;

  public final WheelDayPicker dayPicker;

  public final WheelTextMonthPicker monthPicker;

  public final TextView titleText;

  public final WheelYearPicker yearPicker;

  /**
   * titleText comes second here but fourth among the fields. The day, month and year pickers have
   * distinct types.
   */
  public DatePickerBinding(ScrollView rootView, TextView titleText,
      ImageButton closeButton, WheelDayPicker dayPicker,
      WheelTextMonthPicker monthPicker, WheelYearPicker yearPicker) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.titleText = titleText;
    this.yearPicker = yearPicker;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
