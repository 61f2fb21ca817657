/*
 * Holds five views that were found elsewhere and has no inflate or bind of its own. Whoever builds
 * it must find the views itself and pass them in the constructor's order. Unlike the bindings that
 * look up their own views, its root field is public.
 */
package avatarbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.textview.CircleImageView;
import com.base.common.widget.MySvgaImageView;

/**
 * The room message avatar (R.layout.view_base_room_msg_avatar), looked up by BaseRoomMsgAvatar:
 * the avatar image, its frame animation, the name and the region flag.
 */
public final class MsgAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MySvgaImageView frame;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView region;

  public MsgAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull MySvgaImageView frame, @NonNull TextView name, @NonNull CircleImageView region) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.frame = frame;
    this.name = name;
    this.region = region;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
