package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of the layout that DynamicImageActivity inflates: its root and the views the code
 * looks up, in the order DynamicImageActivity passes them.
 */
public final class DynamicActivityImagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dynamicClose;

  @NonNull
  public final TextView dynamicPage;

  @NonNull
  public final ViewPager2 dynamicPager;

  public DynamicActivityImagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dynamicClose,
      @NonNull TextView dynamicPage,
      @NonNull ViewPager2 dynamicPager) {
    this.rootView = rootView;
    this.dynamicClose = dynamicClose;
    this.dynamicPage = dynamicPage;
    this.dynamicPager = dynamicPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
