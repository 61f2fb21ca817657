package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * View binding of the layout that RankActivity inflates: its root and the views the code looks up,
 * in the order RankActivity passes them.
 */
public final class RankActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View flRankingBack;

  @NonNull
  public final ImageView imgRankingMsg;

  @NonNull
  public final RadioGroup miRanking;

  @NonNull
  public final ViewPager vpRanking;

  public RankActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View flRankingBack,
      @NonNull ImageView imgRankingMsg,
      @NonNull RadioGroup miRanking,
      @NonNull ViewPager vpRanking) {
    this.rootView = rootView;
    this.flRankingBack = flRankingBack;
    this.imgRankingMsg = imgRankingMsg;
    this.miRanking = miRanking;
    this.vpRanking = vpRanking;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
