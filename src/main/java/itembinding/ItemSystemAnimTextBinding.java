/*
 * Wraps an inflated layout's two text views. bind finds them in field order and fails on the first
 * one that is absent, and the private constructor stores them with the root that getRoot returns.
 */
package itembinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_system_anim_text: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ItemSystemAnimTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSystemAnimText;

  @NonNull
  public final TextView tvVoiceRoomItemSystemAnimGift;

  private ItemSystemAnimTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSystemAnimText,
      @NonNull TextView tvVoiceRoomItemSystemAnimGift) {
    this.rootView = rootView;
    this.tvSystemAnimText = tvSystemAnimText;
    this.tvVoiceRoomItemSystemAnimGift = tvVoiceRoomItemSystemAnimGift;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemAnimTextBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block to the throw below; only when both views
    // exist does control reach the return.
    missingId: {
      id = R.id.tvSystemAnimText;
      TextView tvSystemAnimText = ViewFinder.findChildViewById(id, rootView);
      if (tvSystemAnimText == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomItemSystemAnimGift;
      TextView tvVoiceRoomItemSystemAnimGift = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomItemSystemAnimGift == null) {
        break missingId;
      }
      // The root itself must be a ConstraintLayout; any other root fails this cast with
      // ClassCastException.
      return new ItemSystemAnimTextBinding((ConstraintLayout) rootView, tvSystemAnimText,
          tvVoiceRoomItemSystemAnimGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes a NullPointerException naming the resource, for example one ending in
    // id/tvSystemAnimText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
