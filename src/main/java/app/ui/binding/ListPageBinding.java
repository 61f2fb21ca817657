package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.widget.MarqueeTextView;

/**
 * List page binding with a ConstraintLayout root. It has no factory, so every view comes through
 * the constructor.
 */
public final class ListPageBinding implements sayjadthmer.sagnbrlamer_2 {
  public final ConstraintLayout rootView;

  public final LinearLayout contentLayout;

  public final TextView countText;

  public final View dividerView;

  public final ImageView imageOne;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView textOne;

  public final MarqueeTextView textThree;

  public final MarqueeTextView textTwo;

  /**
   * Twelve views are passed in an order unlike the fields. imageOne, imageTwo and imageThree share
   * a type, as do textTwo and textThree, so a positional mix-up compiles.
   */
  public ListPageBinding(ConstraintLayout rootView, LinearLayout contentLayout,
      ImageView imageOne, ProgressBar progressBar, TextView textOne,
      ImageView imageTwo, ImageView imageThree, View dividerView,
      RecyclerView recyclerView, MarqueeTextView textTwo,
      TextView countText, MarqueeTextView textThree) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageOne = imageOne;
    this.progressBar = progressBar;
    this.textOne = textOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.textTwo = textTwo;
    this.countText = countText;
    this.textThree = textThree;
  }

  @Override
  public final View saveibgomer() {
    return rootView;
  }
}
