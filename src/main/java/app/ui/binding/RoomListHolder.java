/*
 * Wraps a LinearLayout root that holds a RecyclerView and a SmartRefreshLayout. The constructor
 * stores the three views as given, and getRoot returns the LinearLayout, not either inner view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RoomListHolder implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotList;

  /**
   * Named recycler but typed as the refresh layout; the list itself is hotList.
   */
  @NonNull
  public final SmartRefreshLayout recycler;

  public RoomListHolder(@NonNull LinearLayout rootView, @NonNull RecyclerView hotList,
      @NonNull SmartRefreshLayout recycler) {
    this.rootView = rootView;
    this.hotList = hotList;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
