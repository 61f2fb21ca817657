package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.webview.RuleWebView;

/**
 * View binding of the layout that SendLuckyBagRulesFragment inflates: its root and the views the
 * code looks up, in the order SendLuckyBagRulesFragment passes them.
 */
public final class FragmentSendLuckyBagRulesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbH5;

  @NonNull
  public final View viewBg;

  @NonNull
  public final RuleWebView webView;

  public FragmentSendLuckyBagRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbH5,
      @NonNull View viewBg,
      @NonNull RuleWebView webView) {
    this.rootView = rootView;
    this.pbH5 = pbH5;
    this.viewBg = viewBg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
