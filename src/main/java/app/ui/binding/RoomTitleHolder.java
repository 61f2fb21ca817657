/*
 * Pairs a ConstraintLayout root with the tvTransactionFilter TextView. The constructor stores
 * both, and getRoot returns the root, so the text view is reachable only through its public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class RoomTitleHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTransactionFilter;

  public RoomTitleHolder(@NonNull ConstraintLayout rootView, @NonNull TextView tvTransactionFilter) {
    this.rootView = rootView;
    this.tvTransactionFilter = tvTransactionFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
