/*
 * Holds the views of a time-choosing dialog as public final fields that the constructor sets once:
 * two TextViews and three wheel pickers typed for day, month and year. It performs no lookup. The
 * caller finds each view and passes it in, and getRoot hands back the ConstraintLayout given as
 * rootView.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelTextMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

/**
 * View binding of the layout that RoomTimeSelectDialog inflates: its root and the views the code
 * looks up, in the order RoomTimeSelectDialog passes them.
 */
public final class DialogRoomTimeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVoiceRoomDialogChooseTimeCancel;

  @NonNull
  public final TextView tvVoiceRoomDialogChooseTimeCommit;

  @NonNull
  public final WheelDayPicker wmpVoiceRoomDialogChooseTimeDay;

  @NonNull
  public final WheelTextMonthPicker wmpVoiceRoomDialogChooseTimeMonth;

  @NonNull
  public final WheelYearPicker wmpVoiceRoomDialogChooseTimeYear;

  /**
   * Parameter order decides which view lands in which field; because the two TextViews share a
   * type, swapping them at the call site still compiles and wires cancel and commit the wrong way
   * round.
   */
  public DialogRoomTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVoiceRoomDialogChooseTimeCancel,
      @NonNull TextView tvVoiceRoomDialogChooseTimeCommit,
      @NonNull WheelDayPicker wmpVoiceRoomDialogChooseTimeDay,
      @NonNull WheelTextMonthPicker wmpVoiceRoomDialogChooseTimeMonth,
      @NonNull WheelYearPicker wmpVoiceRoomDialogChooseTimeYear) {
    this.rootView = rootView;
    this.tvVoiceRoomDialogChooseTimeCancel = tvVoiceRoomDialogChooseTimeCancel;
    this.tvVoiceRoomDialogChooseTimeCommit = tvVoiceRoomDialogChooseTimeCommit;
    this.wmpVoiceRoomDialogChooseTimeDay = wmpVoiceRoomDialogChooseTimeDay;
    this.wmpVoiceRoomDialogChooseTimeMonth = wmpVoiceRoomDialogChooseTimeMonth;
    this.wmpVoiceRoomDialogChooseTimeYear = wmpVoiceRoomDialogChooseTimeYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout that is also exposed publicly as rootView.
    return rootView;
  }
}
