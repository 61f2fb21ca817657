/*
 * Groups the views of the room gift dialog as final fields filled only by the constructor,
 * including three nested bindings of types GiftTabBinding, GiftLevelBinding and GiftSendBinding.
 * Nothing is inflated or looked up here. The caller builds the nested bindings, finds the plain
 * views, and passes all twelve objects in parameter order.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import layoutbinding.GiftLevelBinding;
import layoutbinding.GiftSendBinding;
import layoutbinding.GiftTabBinding;

/**
 * View binding of the layout dialog_sr_room_gift: its root and the views the code looks up, in the
 * order SRRoomGiftDialog passes them.
 */
public final class DialogSrRoomGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View clDialogGiftNumBg;

  @NonNull
  public final View closeView;

  @NonNull
  public final FrameLayout flGiftDialog;

  @NonNull
  public final View giftBg;

  @NonNull
  public final GiftTabBinding ilGiftTab;

  @NonNull
  public final GiftLevelBinding ilLevel;

  @NonNull
  public final GiftSendBinding ilSendButton;

  @NonNull
  public final RadioGroup selectGiftNumberView;

  @NonNull
  public final View vInterval;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final ViewPager2 vpDialogGift;

  /**
   * Five parameters share the type View, so swapping any two of clDialogGiftNumBg, closeView,
   * giftBg, vInterval and vTopLine at the call site still compiles and quietly wires the wrong
   * view to a field.
   */
  public DialogSrRoomGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clDialogGiftNumBg,
      @NonNull View closeView,
      @NonNull FrameLayout flGiftDialog,
      @NonNull View giftBg,
      @NonNull GiftTabBinding ilGiftTab,
      @NonNull GiftLevelBinding ilLevel,
      @NonNull GiftSendBinding ilSendButton,
      @NonNull RadioGroup selectGiftNumberView,
      @NonNull View vInterval,
      @NonNull View vTopLine,
      @NonNull ViewPager2 vpDialogGift) {
    this.rootView = rootView;
    this.clDialogGiftNumBg = clDialogGiftNumBg;
    this.closeView = closeView;
    this.flGiftDialog = flGiftDialog;
    this.giftBg = giftBg;
    this.ilGiftTab = ilGiftTab;
    this.ilLevel = ilLevel;
    this.ilSendButton = ilSendButton;
    this.selectGiftNumberView = selectGiftNumberView;
    this.vInterval = vInterval;
    this.vTopLine = vTopLine;
    this.vpDialogGift = vpDialogGift;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the object passed as rootView, which is also readable through the public field.
    return rootView;
  }
}
