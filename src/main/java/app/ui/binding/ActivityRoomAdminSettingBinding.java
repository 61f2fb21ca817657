/*
 * Holds views of the admin setting screen that are already found. Unlike the inflating bindings,
 * it has no inflate or bind, so the caller looks up each view and passes it to the public
 * constructor. getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import app.binding.ItemCpBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding of the layout activity_room_admin_setting: its root and the views the code looks
 * up, in the order RoomAdminSettingActivity passes them.
 */
public final class ActivityRoomAdminSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator miVoiceAdminSet;

  /**
   * The title bar is itself a binding, so its views are reached through titleBar rather than
   * directly.
   */
  @NonNull
  public final ItemCpBinding titleBar;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager viewpager;

  public ActivityRoomAdminSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator miVoiceAdminSet,
      @NonNull ItemCpBinding titleBar,
      @NonNull View vLine,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.miVoiceAdminSet = miVoiceAdminSet;
    this.titleBar = titleBar;
    this.vLine = vLine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
