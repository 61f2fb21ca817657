/*
 * Keeps the root ConstraintLayout of fragment_sr_gift_week_first_period with a nested banner
 * ConstraintLayout and a text view. inflate builds the tree with no parent and passes it to bind.
 * bind finds the banner and then the text view by id, and throws naming the first one it cannot
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_sr_gift_week_first_period: the root and the views its screen
 * reads, each looked up by the id of the same name.
 */
public final class FragmentSrGiftWeekFirstPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWeekStarFirstPeriodBanner;

  @NonNull
  public final TextView tvWeekStarFirstPeriodText;

  private FragmentSrGiftWeekFirstPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWeekStarFirstPeriodBanner,
      @NonNull TextView tvWeekStarFirstPeriodText) {
    this.rootView = rootView;
    this.clWeekStarFirstPeriodBanner = clWeekStarFirstPeriodBanner;
    this.tvWeekStarFirstPeriodText = tvWeekStarFirstPeriodText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrGiftWeekFirstPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a parent; the caller adds it where
    // it belongs.
    return bind(inflater.inflate(R.layout.fragment_sr_gift_week_first_period, null, false));
  }

  @NonNull
  public static FragmentSrGiftWeekFirstPeriodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clWeekStarFirstPeriodBanner;
      ConstraintLayout clWeekStarFirstPeriodBanner = ViewFinder.findChildViewById(id, rootView);
      if (clWeekStarFirstPeriodBanner == null) {
        break missingId;
      }

      // Reached only after the banner was found; if this lookup fails, id now holds
      // R.id.tvWeekStarFirstPeriodText for the message below.
      id = R.id.tvWeekStarFirstPeriodText;
      TextView tvWeekStarFirstPeriodText = ViewFinder.findChildViewById(id, rootView);
      if (tvWeekStarFirstPeriodText == null) {
        break missingId;
      }
      return new FragmentSrGiftWeekFirstPeriodBinding((ConstraintLayout) rootView,
          clWeekStarFirstPeriodBanner, tvWeekStarFirstPeriodText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
