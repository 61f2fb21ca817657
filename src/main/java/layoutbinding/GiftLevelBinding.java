/*
 * Holds views already found elsewhere: with no bind or inflate method, the caller looks each view
 * up and hands it to the public constructor, which only stores it. getRoot returns the
 * LinearLayout passed first.
 */
package layoutbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that SRRoomGiftDialog inflates: its root and the views the code looks
 * up, in the order SRRoomGiftDialog passes them.
 */
public final class GiftLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnDialogGiftQuest;

  @NonNull
  public final ProgressBar proDialogGift;

  @NonNull
  public final ImageView tvDialogGiftLevel;

  @NonNull
  public final TextView tvDialogGiftLevelTip;

  /**
   * Each parameter has a distinct type, so passing views in the wrong order fails to compile
   * rather than misbinding at run time.
   */
  public GiftLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnDialogGiftQuest,
      @NonNull ProgressBar proDialogGift,
      @NonNull ImageView tvDialogGiftLevel,
      @NonNull TextView tvDialogGiftLevelTip) {
    this.rootView = rootView;
    this.ibtnDialogGiftQuest = ibtnDialogGiftQuest;
    this.proDialogGift = proDialogGift;
    this.tvDialogGiftLevel = tvDialogGiftLevel;
    this.tvDialogGiftLevelTip = tvDialogGiftLevelTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
