package garvilia;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sayjadthmer.sagnbrlamer_2;

public final class ChatHeaderBinding implements sagnbrlamer_2 {
  public final ConstraintLayout rootView;

  /**
   * Typed RecyclerView, so list methods are available without a cast.
   */
  public final RecyclerView emptyView;

  public final TextView textView;

  /**
   * textView is the first parameter and rootView the second, unlike the field order, so pass
   * arguments in this order.
   */
  public ChatHeaderBinding(TextView textView, ConstraintLayout rootView,
      RecyclerView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.textView = textView;
  }

  // Root view of the layout.
  @Override
  public final View saveibgomer() {
    return rootView;
  }
}
