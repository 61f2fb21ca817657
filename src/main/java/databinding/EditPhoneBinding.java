package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout dialog_edit_phone: its root and the views the code looks up, in the
 * order EditPhoneDialog passes them.
 */
public final class EditPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final View tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View titleText;

  @NonNull
  public final View vSpaceMinHeight;

  public EditPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhone,
      @NonNull ImageView arrowIcon,
      @NonNull ImageView rightIcon,
      @NonNull RecyclerView messageList,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull TextView hintText,
      @NonNull View dividerView,
      @NonNull View vSelectChangeHelper,
      @NonNull View vSpaceMinHeight) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.arrowIcon = arrowIcon;
    this.rightIcon = rightIcon;
    this.messageList = messageList;
    // EditPhoneDialog's click indices: tvCancel (0) opens or closes the country list, so it is the
    // dial-code row; titleText (2) dismisses, so it is the Cancel button.
    this.tvCancel = vSelectChangeHelper;
    this.tvConfirm = tvConfirm;
    this.hintText = hintText;
    this.dividerView = dividerView;
    this.titleText = tvCancel;
    this.vSpaceMinHeight = vSpaceMinHeight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
