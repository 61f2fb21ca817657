/*
 * Holds a root ConstraintLayout with a NestedScrollView, a RecyclerView, nested record-status and
 * footer bindings, and a second ConstraintLayout, contentLayout. The constructor just stores its
 * six arguments in final fields; getRoot returns rootView.
 */
package garvilia;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import valretec.LayoutBinding;
import valretec.RecordStatusBinding;

public final class ScrollWithFooterBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final RecordStatusBinding recordStatus;

  public final ConstraintLayout contentLayout;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final LayoutBinding footer;

  /**
   * rootView and contentLayout share a type, so swapping the first and third arguments compiles
   * yet makes getRoot return the inner layout.
   */
  public ScrollWithFooterBinding(ConstraintLayout rootView,
      RecordStatusBinding recordStatus, ConstraintLayout contentLayout,
      NestedScrollView scrollView, RecyclerView recyclerView,
      LayoutBinding footer) {
    this.rootView = rootView;
    this.recordStatus = recordStatus;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
