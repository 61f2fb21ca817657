/*
 * Holds the views of a card layout, a cover image, a list and four text views, under one
 * ConstraintLayout root. The constructor fills every final field once, and getRoot returns the
 * root for placing the card in a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView coverImage;

  @NonNull public final RecyclerView itemList;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView footerText;

  @NonNull public final TextView moreText;

  /**
   * The four TextView parameters share one type, so their order alone decides which view becomes
   * titleText, subtitleText, footerText or moreText; a swap compiles without error.
   */
  public CardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull RecyclerView itemList, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView footerText, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
