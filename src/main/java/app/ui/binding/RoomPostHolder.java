package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

/**
 * Fields are final and set once in the constructor. getRoot always returns rootView.
 */
public final class RoomPostHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView1;

  @NonNull
  public final ImageView iconView2;

  @NonNull
  public final ImageView iconView3;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final MarqueeTextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * iconView1 to iconView3 share a type, as do titleText and subtitleText, so a swap compiles.
   * timeText is a plain TextView, not a marquee view.
   */
  public RoomPostHolder(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView1,
      @NonNull ImageView iconView2, @NonNull ImageView iconView3, @NonNull RecyclerView listView,
      @NonNull MarqueeTextView titleText, @NonNull MarqueeTextView subtitleText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
