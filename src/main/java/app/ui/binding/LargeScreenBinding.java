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
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.widget.MarqueeTextView;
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
