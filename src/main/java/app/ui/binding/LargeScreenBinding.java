/*
 * Binds the views of a ConstraintLayout-rooted gift screen. bind searches the given root for each
 * child id in a fixed order, stops at the first one it cannot find, and throws a
 * NullPointerException naming that id; only when every view is found does it call the constructor,
 * which just copies its arguments into final fields. Callers then use the fields, or getTabLayout
 * and getTvSelectAll, which return two of the same fields under other names. Nothing here sets
 * listeners, adapters or text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.widget.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;
import com.cheers.samer.R;
import views.ViewFinder;

public final class LargeScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a ConstraintLayout, not a TextView, and bind looks it up with that type under
   * R.id.tvDialogGiftRecharge.
   */
  @NonNull
  public final ConstraintLayout tvDialogGiftRecharge;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  /**
   * Typed as plain View, like divider1, viewOutSide, divider3 and firstChargeView, so any widget
   * under that id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View viewOutSide;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ProgressBar proDialogGift;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * getTabLayout returns this same object.
   */
  @NonNull
  public final TabLayout miDialogGift;

  @NonNull
  public final TextView tvBag;

  @NonNull
  public final TextView tvDialogGiftCount;

  @NonNull
  public final TextView tvDialogGiftGold;

  @NonNull
  public final TextView tvDialogGiftLevelTip;

  @NonNull
  public final TextView text5;

  /**
   * getTvSelectAll returns this same object.
   */
  @NonNull
  public final TextView tvGiftSelectAll;

  /**
   * bind looks this view up first, so when several ids are missing its absence is the one
   * reported.
   */
  @NonNull
  public final MarqueeTextView btnDialogGiftSend;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View firstChargeView;

  /**
   * Parameter order differs from field order, e.g. btnDialogGiftSend comes second and viewPager last. Six
   * TextViews, four plain Views, three ImageViews and five ConstraintLayouts including the root
   * share types, so a misplaced argument compiles and binds the wrong view without any error.
   */
  public LargeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeTextView btnDialogGiftSend, @NonNull View divider, @NonNull View divider1,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull FrameLayout container,
      @NonNull ImageButton backButton, @NonNull ImageView image, @NonNull ImageView image2,
      @NonNull TabLayout miDialogGift, @NonNull ProgressBar proDialogGift,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBag, @NonNull TextView tvDialogGiftCount, @NonNull TextView tvDialogGiftGold,
      @NonNull ImageView coverImage, @NonNull TextView tvDialogGiftLevelTip,
      @NonNull ConstraintLayout tvDialogGiftRecharge, @NonNull TextView text5, @NonNull TextView tvGiftSelectAll,
      @NonNull View viewOutSide, @NonNull View divider3, @NonNull ViewPager2 viewPager,
      @NonNull TextView text1,
      @NonNull TextView text2,
      @NonNull TextView text3,
      @NonNull ImageView icon,
      @NonNull View firstChargeView) {
    // Each field takes the parameter of the same name; nothing here checks for null, so a non-null
    // field depends on bind's checks or on the caller.
    this.rootView = rootView;
    this.tvDialogGiftRecharge = tvDialogGiftRecharge;
    this.backButton = backButton;
    this.container = container;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.divider = divider;
    this.divider1 = divider1;
    this.viewOutSide = viewOutSide;
    this.divider3 = divider3;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.image = image;
    this.image2 = image2;
    this.proDialogGift = proDialogGift;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.miDialogGift = miDialogGift;
    this.tvBag = tvBag;
    this.tvDialogGiftCount = tvDialogGiftCount;
    this.tvDialogGiftGold = tvDialogGiftGold;
    this.tvDialogGiftLevelTip = tvDialogGiftLevelTip;
    this.text5 = text5;
    this.tvGiftSelectAll = tvGiftSelectAll;
    this.btnDialogGiftSend = btnDialogGiftSend;
    this.viewPager = viewPager;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.icon = icon;
    this.firstChargeView = firstChargeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds R.layout.dialog_room_gift, inflated by RoomGiftDialog. */
  @NonNull
  public static LargeScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the last id assigned inside is still readable
    // after a break, for the error message.
    int id;
    // A break anywhere in this block jumps past the return straight to the error lines below, so
    // the constructor runs only when every lookup succeeded.
    missingId: {
      // id is set before each lookup; if, say, divider1 is missing, the break leaves id equal to
      // R.id.divider1 and that name goes into the exception.
      id = R.id.btnDialogGiftSend;
      MarqueeTextView btnDialogGiftSend = ViewFinder.findChildViewById(id, rootView);
      // A null result is treated as a missing view; the checks that follow are never reached.
      if (btnDialogGiftSend == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewFinder.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewFinder.findChildViewById(id, rootView);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewFinder.findChildViewById(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewFinder.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewFinder.findChildViewById(id, rootView);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewFinder.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewFinder.findChildViewById(id, rootView);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.miDialogGift;
      TabLayout miDialogGift = ViewFinder.findChildViewById(id, rootView);
      if (miDialogGift == null) {
        break missingId;
      }

      id = R.id.proDialogGift;
      ProgressBar proDialogGift = ViewFinder.findChildViewById(id, rootView);
      if (proDialogGift == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewFinder.findChildViewById(id, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBag;
      TextView tvBag = ViewFinder.findChildViewById(id, rootView);
      if (tvBag == null) {
        break missingId;
      }

      id = R.id.tvDialogGiftCount;
      TextView tvDialogGiftCount = ViewFinder.findChildViewById(id, rootView);
      if (tvDialogGiftCount == null) {
        break missingId;
      }

      id = R.id.tvDialogGiftGold;
      TextView tvDialogGiftGold = ViewFinder.findChildViewById(id, rootView);
      if (tvDialogGiftGold == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewFinder.findChildViewById(id, rootView);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tvDialogGiftLevelTip;
      TextView tvDialogGiftLevelTip = ViewFinder.findChildViewById(id, rootView);
      if (tvDialogGiftLevelTip == null) {
        break missingId;
      }

      id = R.id.tvDialogGiftRecharge;
      ConstraintLayout tvDialogGiftRecharge = ViewFinder.findChildViewById(id, rootView);
      if (tvDialogGiftRecharge == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewFinder.findChildViewById(id, rootView);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tvGiftSelectAll;
      TextView tvGiftSelectAll = ViewFinder.findChildViewById(id, rootView);
      if (tvGiftSelectAll == null) {
        break missingId;
      }

      id = R.id.viewOutSide;
      View viewOutSide = ViewFinder.findChildViewById(id, rootView);
      if (viewOutSide == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewFinder.findChildViewById(id, rootView);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewFinder.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewFinder.findChildViewById(id, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewFinder.findChildViewById(id, rootView);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewFinder.findChildViewById(id, rootView);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewFinder.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // Last lookup; passing this check means all the views were found.
      id = R.id.firstChargeView;
      View firstChargeView = ViewFinder.findChildViewById(id, rootView);
      if (firstChargeView == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here instead of the missing-id exception.
      return new LargeScreenBinding((ConstraintLayout) rootView, btnDialogGiftSend, divider,
          divider1, headerLayout, contentLayout, footerLayout, container, backButton, image, image2,
          miDialogGift, proDialogGift, radioGroup, recyclerView, tvBag, tvDialogGiftCount,
          tvDialogGiftGold, coverImage, tvDialogGiftLevelTip, tvDialogGiftRecharge, text5,
          tvGiftSelectAll, viewOutSide, divider3, viewPager, text1, text2, text3, icon, firstChargeView);
    }
    // getResourceName turns the numeric id into its readable package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, e.g. "Missing required view with ID:
    // " plus the divider1 entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The miDialogGift under the name its screen reads. */
  public TabLayout getTabLayout() {
      return miDialogGift;
  }

  /** The tvGiftSelectAll under the name its screen reads. */
  public TextView getTvSelectAll() {
      return tvGiftSelectAll;
  }
}
