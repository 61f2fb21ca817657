/*
 * Holds direct references to the views of one layout so callers reach them without lookups. The
 * constructor only stores what it is given, and getRoot hands back the outer ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.NavigationBarHeightView;
import com.base.common.widget.StatusBarView;

public final class BottomBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout bottomContainer;

  public final ConstraintLayout container;

  public final FrameLayout headerContainer;

  public final NavigationBarHeightView navBarSpace;

  public final ProgressBar progressBar;

  public final StatusBarView statusBar;

  public final TextView titleText;

  /**
   * Parameter order differs from field order, since container comes before both FrameLayouts.
   * rootView and container share ConstraintLayout, and headerContainer and bottomContainer share
   * FrameLayout, so a swapped argument still compiles.
   */
  public BottomBarBinding(ConstraintLayout rootView,
      ConstraintLayout container, FrameLayout headerContainer,
      FrameLayout bottomContainer, NavigationBarHeightView navBarSpace,
      ProgressBar progressBar, StatusBarView statusBar,
      TextView titleText) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.container = container;
    this.headerContainer = headerContainer;
    this.navBarSpace = navBarSpace;
    this.progressBar = progressBar;
    this.statusBar = statusBar;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
