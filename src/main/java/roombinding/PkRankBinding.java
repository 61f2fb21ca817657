/*
 * Holds the root and four child views of RoomPkRankDialog's layout as public final fields. It does
 * no lookup of its own: the caller finds each view and passes it to the public constructor.
 * getRoot returns the root it was given.
 */
package roombinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.model.room.widgets.pk.RoomPkRankViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding of the layout that RoomPkRankDialog inflates: its root and the views the code looks
 * up, in the order RoomPkRankDialog passes them.
 */
public final class PkRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoiceRoomPkRankingDel;

  @NonNull
  public final ImageView ivVoiceRoomPkRankingMore;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RoomPkRankViewPager pkRankPager;

  public PkRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoiceRoomPkRankingDel,
      @NonNull ImageView ivVoiceRoomPkRankingMore,
      @NonNull MagicIndicator magicIndicator,
      @NonNull RoomPkRankViewPager pkRankPager) {
    this.rootView = rootView;
    this.ivVoiceRoomPkRankingDel = ivVoiceRoomPkRankingDel;
    this.ivVoiceRoomPkRankingMore = ivVoiceRoomPkRankingMore;
    this.magicIndicator = magicIndicator;
    this.pkRankPager = pkRankPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
