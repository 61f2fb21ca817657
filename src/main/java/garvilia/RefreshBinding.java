/*
 * Wraps a ConstraintLayout root holding a SmartRefreshLayout and two plain Views, vLineFirst and
 * vLineFirst2, as final fields assigned in field order by the constructor. getRoot returns the
 * root, not the refresh layout.
 */
package garvilia;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SmartRefreshLayout gameMainActivitiesRefresh;

  public final View vLineFirst;

  public final View vLineFirst2;

  public RefreshBinding(ConstraintLayout rootView, SmartRefreshLayout gameMainActivitiesRefresh,
      View vLineFirst, View vLineFirst2) {
    this.rootView = rootView;
    this.gameMainActivitiesRefresh = gameMainActivitiesRefresh;
    this.vLineFirst = vLineFirst;
    this.vLineFirst2 = vLineFirst2;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}
