/*
 * Holds the root and four views of the dialog's layout, set once through the constructor. It has
 * no inflate or bind of its own, so whoever builds it must have found each view already.
 */
package valretec;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.BlurDifferentRadiusView;
import com.base.common.widget.MarqueeTextView;
import com.model.chat.widgets.AutoScrollBottomView;

/**
 * View binding of the layout that RoomChatDialog inflates: its root and the views the code looks
 * up, in the order RoomChatDialog passes them.
 */
public final class RoomChatBinding implements ViewBinding {
  @NonNull
  public final AutoScrollBottomView rootView;

  @NonNull
  public final BlurDifferentRadiusView bgBlurView;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final View titleBarBottomLine;

  @NonNull
  public final MarqueeTextView tvUserNickname;

  /**
   * Every argument is marked non-null, and the fields are final, so the binding cannot be
   * completed or changed later.
   */
  public RoomChatBinding(@NonNull AutoScrollBottomView rootView,
      @NonNull BlurDifferentRadiusView bgBlurView,
      @NonNull ImageView ivTitleBack,
      @NonNull View titleBarBottomLine,
      @NonNull MarqueeTextView tvUserNickname) {
    this.rootView = rootView;
    this.bgBlurView = bgBlurView;
    this.ivTitleBack = ivTitleBack;
    this.titleBarBottomLine = titleBarBottomLine;
    this.tvUserNickname = tvUserNickname;
  }

  @NonNull
  public AutoScrollBottomView getRoot() {
    return rootView;
  }
}
