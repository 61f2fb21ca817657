/*
 * Stores views the caller has already found and passed to the public constructor; there is no bind
 * or inflate method, and getRoot returns the first argument.
 */
package layoutbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MarqueeTextView;

/**
 * View binding of the layout that SRRoomGiftDialog inflates: its root and the views the code looks
 * up, in the order SRRoomGiftDialog passes them.
 */
public final class GiftSendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MarqueeTextView btnDialogGiftSend;

  @NonNull
  public final LinearLayout clDialogGiftSelect;

  @NonNull
  public final ImageView ivGiftFirsts;

  @NonNull
  public final TextView tvDialogGiftCount;

  @NonNull
  public final TextView tvDialogGiftGold;

  /**
   * A LinearLayout despite its tv prefix, so it has no text of its own to set.
   */
  @NonNull
  public final LinearLayout tvDialogGiftRecharge;

  /**
   * Order matters here. tvDialogGiftCount and tvDialogGiftGold are both TextViews, and
   * clDialogGiftSelect and tvDialogGiftRecharge are both LinearLayouts, so a swapped pair still
   * compiles and silently binds the wrong view.
   */
  public GiftSendBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeTextView btnDialogGiftSend,
      @NonNull LinearLayout clDialogGiftSelect,
      @NonNull ImageView ivGiftFirsts,
      @NonNull TextView tvDialogGiftCount,
      @NonNull TextView tvDialogGiftGold,
      @NonNull LinearLayout tvDialogGiftRecharge) {
    this.rootView = rootView;
    this.btnDialogGiftSend = btnDialogGiftSend;
    this.clDialogGiftSelect = clDialogGiftSelect;
    this.ivGiftFirsts = ivGiftFirsts;
    this.tvDialogGiftCount = tvDialogGiftCount;
    this.tvDialogGiftGold = tvDialogGiftGold;
    this.tvDialogGiftRecharge = tvDialogGiftRecharge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
