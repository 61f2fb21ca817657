package valretec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final  class CardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final ImageView cover;
  @NonNull public final TextView roomName;
  @Nullable public final View dividerView;
  /** The card's enter-room button (tvEnterRoom), looked up in rootView. */
  @NonNull public final View inviteButton;
  /**
   * Arguments map by position, not by name: fl fills cover, view fills roomName and cover
   * fills dividerView. Only rootView is non-null.
   */
  public CardBinding(@NonNull ConstraintLayout rootView,
                     @Nullable ImageView fl,
                     @Nullable TextView view,
                     @Nullable View cover) {
    this.rootView = rootView;
    this.cover = fl;
    this.roomName=view;
    this.dividerView=cover;
    this.inviteButton = rootView.findViewById(com.cheers.samer.R.id.tvEnterRoom);
  }
  @Override
  public View getRoot() {
    return rootView;
  }
}
