/*
 * Holds the official-message screen's root, list, refresh layout and included title bar binding,
 * all passed into the public constructor; nothing is looked up or checked here.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of the layout activity_official_msg: its root and the views the code looks up, in
 * the order OfficialMsgActivity passes them.
 */
public final class ActivityOfficialMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOfficialMessage;

  @NonNull
  public final SmartRefreshLayout srlOfficialMessage;

  /**
   * A TitleBarBinding rather than a view, so the title bar's inner views are reached through it.
   */
  @NonNull
  public final TitleBarBinding tb;

  public ActivityOfficialMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOfficialMessage,
      @NonNull SmartRefreshLayout srlOfficialMessage,
      @NonNull TitleBarBinding tb) {
    this.rootView = rootView;
    this.rvOfficialMessage = rvOfficialMessage;
    this.srlOfficialMessage = srlOfficialMessage;
    this.tb = tb;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the public rootView field itself, widened to View.
    return rootView;
  }
}
