/*
 * Holds a ConstraintLayout root with three ImageViews, a RecyclerView, two MarqueeTextViews and a
 * TextView. Every view is handed in ready-made and stored unchanged. Nothing here inflates or
 * looks up views, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.base.common.widget.MarqueeTextView;

public final class RoomPostHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBlue;

  @NonNull
  public final ImageView avatarRed;

  @NonNull
  public final ImageView ivClose;

  /**
   * Stored without an adapter or layout manager; this class sets neither, so the holder's owner
   * must.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final MarqueeTextView nameRed;

  @NonNull
  public final TextView timeText;

  /**
   * avatarBlue to ivClose share a type, as do titleText and nameRed, so a swap compiles.
   * timeText is a plain TextView, not a marquee view.
   */
  public RoomPostHolder(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarBlue,
      @NonNull ImageView avatarRed, @NonNull ImageView ivClose, @NonNull RecyclerView listView,
      @NonNull MarqueeTextView titleText, @NonNull MarqueeTextView nameRed,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarBlue = avatarBlue;
    this.avatarRed = avatarRed;
    this.ivClose = ivClose;
    this.listView = listView;
    this.titleText = titleText;
    this.nameRed = nameRed;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
