/*
 * Wires up the web page layout. inflate builds a detached tree, and bind fetches six children of
 * the root by id, from the title's back frame to the title text, then stores them through the
 * private constructor. The first lookup that returns null stops bind, and the id left in the
 * shared local names the missing view in the thrown exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.StatusBarView;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_h5_web: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class ActivityH5WebBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach the root; the other fields are public and final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitleBack;

  @NonNull
  public final FrameLayout flWebViewH5;

  @NonNull
  public final View navigationBar;

  @NonNull
  public final ProgressBar pbH5;

  @NonNull
  public final StatusBarView sbvTitleBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityH5WebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitleBack,
      @NonNull FrameLayout flWebViewH5,
      @NonNull View navigationBar,
      @NonNull ProgressBar pbH5,
      @NonNull StatusBarView sbvTitleBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitleBack = flTitleBack;
    this.flWebViewH5 = flWebViewH5;
    this.navigationBar = navigationBar;
    this.pbH5 = pbH5;
    this.sbvTitleBar = sbvTitleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_h5_web, null, false));
  }

  @NonNull
  public static ActivityH5WebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flTitleBack;
      FrameLayout flTitleBack = ViewFinder.findChildViewById(id, rootView);
      if (flTitleBack == null) {
        break missingId;
      }

      id = R.id.flWebViewH5;
      FrameLayout flWebViewH5 = ViewFinder.findChildViewById(id, rootView);
      if (flWebViewH5 == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      // Typed only as View, so any view class under navigationBar passes. The other lookups cast
      // to their declared class on assignment and throw ClassCastException on a mismatch.
      View navigationBar = ViewFinder.findChildViewById(id, rootView);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.pbH5;
      ProgressBar pbH5 = ViewFinder.findChildViewById(id, rootView);
      if (pbH5 == null) {
        break missingId;
      }

      id = R.id.sbvTitleBar;
      StatusBarView sbvTitleBar = ViewFinder.findChildViewById(id, rootView);
      if (sbvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when every lookup returned non-null, so all six fields are set. The root must
      // be a ConstraintLayout or the cast throws.
      return new ActivityH5WebBinding((ConstraintLayout) rootView, flTitleBack, flWebViewH5,
          navigationBar, pbH5, sbvTitleBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with flTitleBack found but flWebViewH5 missing, id holds R.id.flWebViewH5, and the
    // message is the fixed prefix followed by that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
