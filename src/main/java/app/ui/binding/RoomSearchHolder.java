/*
 * Holds a ConstraintLayout root, header and footer Views, a RecyclerView and three TextViews, all
 * stored as given. getRoot returns the root, and the rest are reached as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class RoomSearchHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView keywordText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View footerView;

  /**
   * Unlike RoomScoreHolder, rootView comes first here. headerView and footerView are far apart,
   * while the three TextViews sit together and share a type, so a swap among them compiles.
   */
  public RoomSearchHolder(@NonNull ConstraintLayout rootView, @NonNull View headerView,
      @NonNull RecyclerView resultList, @NonNull TextView keywordText,
      @NonNull TextView resultText, @NonNull TextView hintText, @NonNull View footerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.resultList = resultList;
    this.keywordText = keywordText;
    this.resultText = resultText;
    this.hintText = hintText;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
