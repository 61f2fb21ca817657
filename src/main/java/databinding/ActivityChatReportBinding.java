/*
 * Holds the report screen's root and its views as final fields, set once by the public
 * constructor. Nothing is looked up here, so the caller must find each view itself and pass it in
 * the constructor's order.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout activity_chat_report: its root and the views the code looks up, in
 * the order ChatReportActivity passes them.
 */
public final class ActivityChatReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View vSelectPicBg;

  @NonNull
  public final View vTopBg;

  public ActivityChatReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtReason,
      @NonNull RecyclerView rvPic,
      @NonNull ToolbarBinding header,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView,
      @NonNull View vSelectPicBg,
      @NonNull View vTopBg) {
    this.rootView = rootView;
    this.edtReason = edtReason;
    this.rvPic = rvPic;
    this.header = header;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.vSelectPicBg = vSelectPicBg;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root unchanged; the interface widens its type to View.
    return rootView;
  }
}
