/*
 * Only inflate() builds it: the layout is inflated without a parent, the three child views are
 * looked up, and the binding holds them with the LinearLayout root. There is no separate
 * bind(view), so a view tree inflated elsewhere cannot be wrapped.
 */
package chatbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_system_notification: the two tab titles (interactions,
 * notices) and the pager of their notification lists.
 */
public final class NotificationPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInteraction;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final ViewPager viewPager;

  private NotificationPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInteraction,
      @NonNull TextView tvNotice, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tvInteraction = tvInteraction;
    this.tvNotice = tvNotice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPagerBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_system_notification, null, false);
    TextView tvInteraction = ViewFinder.findChildViewById(R.id.tvInteraction, rootView);
    TextView tvNotice = ViewFinder.findChildViewById(R.id.tvNotice, rootView);
    ViewPager viewPager = ViewFinder.findChildViewById(R.id.viewPager, rootView);
    // All three lookups run before this single check. The message names the layout but not which
    // view is absent, unlike the per-id messages built with getResourceName.
    if (tvInteraction == null || tvNotice == null || viewPager == null) {
      throw new NullPointerException("Missing required view in activity_system_notification");
    }
    // The cast expects the layout's root to be a LinearLayout and otherwise throws
    // ClassCastException.
    return new NotificationPagerBinding((LinearLayout) rootView, tvInteraction, tvNotice, viewPager);
  }
}
