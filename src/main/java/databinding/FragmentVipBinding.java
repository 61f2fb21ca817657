package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cheers.samer.R;
import sayjadthmer.sagnbrlamer_2;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_vip: the root and the views its screen reads, each looked up
 * by the id of the same name.
 */
public final class FragmentVipBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vipContentScroll;

  private FragmentVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View vipContentScroll) {
    this.rootView = rootView;
    this.vipContentScroll = vipContentScroll;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_vip, null, false));
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vipContentScroll;
      View vipContentScroll = ViewFinder.findChildViewById(id, rootView);
      if (vipContentScroll == null) {
        break missingId;
      }
      return new FragmentVipBinding((ConstraintLayout) rootView, vipContentScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
