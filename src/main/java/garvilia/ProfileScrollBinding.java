/*
 * Binds a scrolling layout under a ConstraintLayout root: a NestedScrollView, a RecyclerView, an
 * Mp4SvgaResourcePlayView and two nested binding objects, include24 and viewRank. Every reference
 * is final and set once by the constructor, and getRoot returns the root.
 */
package garvilia;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import valretec.LayoutBinding;
import valretec.RecordStatusBinding;

import com.base.common.widget.playresource.Mp4SvgaResourcePlayView;

public final class ProfileScrollBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * include24 and viewRank are binding objects, not Views, so their views are reached through
   * their own fields rather than through rootView's field list.
   */
  public final RecordStatusBinding include24;

  public final NestedScrollView nestScrollView;

  public final Mp4SvgaResourcePlayView playView;

  public final RecyclerView recyclerView;

  public final LayoutBinding viewRank;

  /**
   * Parameters follow field order and are stored without checks, so a null passed here stays null
   * in the field.
   */
  public ProfileScrollBinding(ConstraintLayout rootView,
      RecordStatusBinding include24, NestedScrollView nestScrollView,
      Mp4SvgaResourcePlayView playView, RecyclerView recyclerView,
      LayoutBinding viewRank) {
    this.rootView = rootView;
    this.include24 = include24;
    this.nestScrollView = nestScrollView;
    this.playView = playView;
    this.recyclerView = recyclerView;
    this.viewRank = viewRank;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}
