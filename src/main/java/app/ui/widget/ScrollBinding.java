package app.ui.widget;

import android.view.View;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for scroll view. */
public final class ScrollBinding implements ViewBinding {

  /** Selects which of the layouts sharing this binding was inflated. */
  public final int variant;

  public final ScrollView scrollView;

  /**
   * variant is stored as given and is not range-checked.
   */
  public ScrollBinding(ScrollView scrollView, int variant) {
    this.variant = variant;
    this.scrollView = scrollView;
  }

  @Override
  public final View getRoot() {
    // Every variant returns scrollView, so the returned root is the same whichever layout was
    // inflated.
    switch (variant) {
      case 0:
        return scrollView;
      default:
        return scrollView;
    }
  }
}
