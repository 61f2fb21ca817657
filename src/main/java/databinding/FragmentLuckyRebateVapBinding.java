/*
 * Exposes a ConstraintLayout root and three required children: a LinearLayout, a FrameLayout and a
 * TextView. inflate parses the layout without a parent and hands it to bind. bind resolves the
 * three ids in order and builds an instance only if none is missing; otherwise it throws a
 * NullPointerException naming the id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_lucky_rebate_vap: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentLuckyRebateVapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCoinText;

  /**
   * Typed as FrameLayout, so callers can add views to it; bind only finds it and adds nothing.
   */
  @NonNull
  public final FrameLayout staticImageContainer;

  @NonNull
  public final TextView tvMagnification;

  private FragmentLuckyRebateVapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCoinText,
      @NonNull FrameLayout staticImageContainer,
      @NonNull TextView tvMagnification) {
    this.rootView = rootView;
    this.llCoinText = llCoinText;
    this.staticImageContainer = staticImageContainer;
    this.tvMagnification = tvMagnification;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckyRebateVapBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_lucky_rebate_vap, null, false));
  }

  @NonNull
  public static FragmentLuckyRebateVapBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break skips the return. For example, a layout lacking staticImageContainer
    // passes the llCoinText lookup, breaks with id at R.id.staticImageContainer, and
    // tvMagnification is never searched.
    missingId: {
      id = R.id.llCoinText;
      LinearLayout llCoinText = ViewFinder.findChildViewById(id, rootView);
      if (llCoinText == null) {
        break missingId;
      }

      id = R.id.staticImageContainer;
      FrameLayout staticImageContainer = ViewFinder.findChildViewById(id, rootView);
      if (staticImageContainer == null) {
        break missingId;
      }

      id = R.id.tvMagnification;
      TextView tvMagnification = ViewFinder.findChildViewById(id, rootView);
      if (tvMagnification == null) {
        break missingId;
      }
      // The root cast fails with ClassCastException if the top element is not a ConstraintLayout.
      return new FragmentLuckyRebateVapBinding((ConstraintLayout) rootView, llCoinText,
          staticImageContainer, tvMagnification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
