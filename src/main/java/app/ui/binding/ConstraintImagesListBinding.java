package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class ConstraintImagesListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoiceRoomPkReadDel;

  @NonNull
  public final ImageView ivVoiceRoomPkReadMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  /**
   * ivVoiceRoomPkReadDel and ivVoiceRoomPkReadMore share the ImageView type, so swapping them compiles. recyclerView gets no
   * adapter or layout manager here; the caller must set both before items appear.
   */
  public ConstraintImagesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoiceRoomPkReadDel, @NonNull ImageView ivVoiceRoomPkReadMore, @NonNull RecyclerView recyclerView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.ivVoiceRoomPkReadDel = ivVoiceRoomPkReadDel;
    this.ivVoiceRoomPkReadMore = ivVoiceRoomPkReadMore;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
