package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TabListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RadioButton allocEqualRadio;

  @NonNull public final RadioButton typeInRoomRadio;

  @NonNull public final RecyclerView firstList;

  @NonNull public final RecyclerView secondList;

  @NonNull public final TextView emptyText;

  /**
   * Tabs and lists arrive as same-typed pairs, so argument order alone decides which RecyclerView
   * is firstList and which tab is allocEqualRadio. A swap compiles without error.
   */
  public TabListBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton allocEqualRadio,
      @NonNull RadioButton typeInRoomRadio, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.allocEqualRadio = allocEqualRadio;
    this.typeInRoomRadio = typeInRoomRadio;
    this.firstList = firstList;
    this.secondList = secondList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
