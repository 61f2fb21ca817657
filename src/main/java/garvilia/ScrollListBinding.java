/*
 * Wraps a ConstraintLayout holding a NestedScrollView, a RecyclerView and two nested binding
 * objects, one for a record status section and one for a footer. Fields are set once in the
 * constructor and never change; getRoot returns the ConstraintLayout.
 */
package garvilia;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import valretec.LayoutBinding;
import valretec.RecordStatusBinding;

public final class ScrollListBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view; its views are reached through that object.
   */
  public final RecordStatusBinding recordStatus;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final LayoutBinding footer;

  public ScrollListBinding(ConstraintLayout rootView,
      RecordStatusBinding recordStatus, NestedScrollView scrollView,
      RecyclerView recyclerView, LayoutBinding footer) {
    this.rootView = rootView;
    this.recordStatus = recordStatus;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
