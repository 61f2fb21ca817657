package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.widget.MarqueeTextView;
import com.cheers.samer.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Every view is a final, non-null field fixed at construction, so replacing a view in the
 * hierarchy leaves its field pointing at the old instance.
 */
public final class LargeScreenBinding implements sayjadthmer.sagnbrlamer_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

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
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final MarqueeTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /** Views of the room gift panel that the generic fields above do not name; set by {@link #bind}. */
  public TextView tvDialogGiftGold;
  public TextView tvDialogGiftLevelTip;
  public TextView tvGiftSelectAll;
  public TextView btnDialogGiftSend;
  public TextView tvDialogGiftRecharge;
  public TextView tvDialogGiftCount;
  public TextView tvBag;
  public View viewOutSide;

  // The panel's views under the other names its readers use.
  public TabLayout getMiDialogGift() { return tabLayout; }
  public ProgressBar getProDialogGift() { return progressBar; }
  public TextView getTvSelectAll() { return tvGiftSelectAll; }
  public ImageView getIcon() { return image; }
  public ImageView getFirstChargeView() { return coverImage; }

  /** Binds the room gift panel (R.layout.dialog_room_gift) by its ids. */
  @NonNull
  public static LargeScreenBinding bind(@NonNull View root) {
    LargeScreenBinding b = new LargeScreenBinding((ConstraintLayout) root,
        find(root, R.id.tvGiftPanelTitle), find(root, R.id.divider), find(root, R.id.divider1),
        find(root, R.id.clGiftHeader), find(root, R.id.clGiftContent), find(root, R.id.clGiftFooter),
        find(root, R.id.flGiftDialog), find(root, R.id.ibGiftBack), find(root, R.id.ivGiftIcon),
        find(root, R.id.ivGiftIcon2), find(root, R.id.miDialogGift), find(root, R.id.proDialogGift),
        find(root, R.id.rgGiftCount), find(root, R.id.rvDialogGiftMic), find(root, R.id.tvGiftBackpack),
        find(root, R.id.tvGiftExpand), find(root, R.id.tvGiftLevelName), find(root, R.id.ivFirstCharge),
        find(root, R.id.tvGiftText4), find(root, R.id.clGiftBottom), find(root, R.id.tvGiftCountToggle),
        find(root, R.id.tvGiftText6), find(root, R.id.divider2), find(root, R.id.divider3),
        find(root, R.id.vpDialogGift));
    b.tvDialogGiftGold = find(root, R.id.tvDialogGiftGold);
    b.tvDialogGiftLevelTip = find(root, R.id.tvDialogGiftLevelTip);
    b.tvGiftSelectAll = find(root, R.id.tvGiftSelectAll);
    b.btnDialogGiftSend = find(root, R.id.btnDialogGiftSend);
    b.tvDialogGiftRecharge = find(root, R.id.tvDialogGiftRecharge);
    b.tvDialogGiftCount = find(root, R.id.tvDialogGiftCount);
    b.tvBag = find(root, R.id.tvBag);
    b.viewOutSide = find(root, R.id.viewOutSide);
    return b;
  }

  @SuppressWarnings("unchecked")
  private static <V extends View> V find(View root, int id) {
    V view = (V) root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  /**
   * Parameter order differs from field order, e.g. title comes second and viewPager last. Six
   * TextViews, four plain Views, three ImageViews and five ConstraintLayouts including the root
   * share types, so a misplaced argument compiles and binds the wrong view without any error.
   */
  public LargeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeTextView title, @NonNull View divider, @NonNull View divider1,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull FrameLayout container,
      @NonNull ImageButton backButton, @NonNull ImageView image, @NonNull ImageView image2,
      @NonNull TabLayout tabLayout, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull ImageView coverImage, @NonNull TextView text4,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull View divider2, @NonNull View divider3, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.backButton = backButton;
    this.container = container;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.image = image;
    this.image2 = image2;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer ConstraintLayout, not contentLayout; this is the view to attach or set as
    // content.
    return rootView;
  }
}
