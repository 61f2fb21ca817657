/*
 * Binds R.layout.user_bag_palace: a ConstraintLayout root holding four ImageViews, a Material
 * TabLayout and a ViewPager2. inflate builds the tree without a parent and hands it to bind. bind
 * looks up the six ids in field order and throws on the first that is missing. The resulting
 * binding exposes the children as public final fields and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.cheers.samer.R;
import com.google.android.material.tabs.TabLayout;
import views.ViewFinder;

/**
 * View binding of R.layout.user_bag_palace: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class UserBagPalaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBagCatalogArt;

  @NonNull
  public final ImageView ivBagHeaderArt;

  @NonNull
  public final ImageView ivPlay;

  /**
   * The layout must give this id to a com.google.android.material.tabs.TabLayout or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout tabUserBackpackTitle;

  /**
   * Typed as androidx ViewPager2, so a layout using the older ViewPager under this id would fail
   * the same way at the assignment in bind.
   */
  @NonNull
  public final ViewPager2 vpUserBackpack;

  private UserBagPalaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivBagCatalogArt,
      @NonNull ImageView ivBagHeaderArt,
      @NonNull ImageView ivPlay,
      @NonNull TabLayout tabUserBackpackTitle,
      @NonNull ViewPager2 vpUserBackpack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBagCatalogArt = ivBagCatalogArt;
    this.ivBagHeaderArt = ivBagHeaderArt;
    this.ivPlay = ivPlay;
    this.tabUserBackpackTitle = tabUserBackpackTitle;
    this.vpUserBackpack = vpUserBackpack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBagPalaceBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes take effect only once the caller
    // attaches getRoot() to a container.
    return bind(inflater.inflate(R.layout.user_bag_palace, null, false));
  }

  @NonNull
  public static UserBagPalaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each storing its id first. For example, with ivBack and
    // ivBagCatalogArt present but ivBagHeaderArt missing, id stays R.id.ivBagHeaderArt for the
    // message, and ivPlay onward are never queried.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBagCatalogArt;
      ImageView ivBagCatalogArt = ViewFinder.findChildViewById(id, rootView);
      if (ivBagCatalogArt == null) {
        break missingId;
      }

      id = R.id.ivBagHeaderArt;
      ImageView ivBagHeaderArt = ViewFinder.findChildViewById(id, rootView);
      if (ivBagHeaderArt == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewFinder.findChildViewById(id, rootView);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tabUserBackpackTitle;
      TabLayout tabUserBackpackTitle = ViewFinder.findChildViewById(id, rootView);
      if (tabUserBackpackTitle == null) {
        break missingId;
      }

      id = R.id.vpUserBackpack;
      ViewPager2 vpUserBackpack = ViewFinder.findChildViewById(id, rootView);
      if (vpUserBackpack == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed. The root cast throws ClassCastException unless
      // the layout's root is a ConstraintLayout.
      return new UserBagPalaceBinding((ConstraintLayout) rootView, ivBack, ivBagCatalogArt,
          ivBagHeaderArt, ivPlay, tabUserBackpackTitle, vpUserBackpack);
    }
    // getResourceName converts the int id into its package:type/entry name. It throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
