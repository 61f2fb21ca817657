/*
 * Keeps the root ConstraintLayout of fragment_room_weekly_gift together with an image view and
 * three text views from it, so callers reach them without their own lookups. inflate builds the
 * tree and passes its root to bind. bind finds each child by id in a fixed order and throws,
 * naming the first id it cannot find, if any is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_room_weekly_gift: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentRoomWeeklyGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView voiceRoomIvMonthAvatar;

  @NonNull
  public final TextView voiceRoomTvMonthGiftContext;

  @NonNull
  public final TextView voiceRoomTvMonthGiftName;

  @NonNull
  public final TextView voiceRoomTvMonthGiftNike;

  private FragmentRoomWeeklyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView voiceRoomIvMonthAvatar,
      @NonNull TextView voiceRoomTvMonthGiftContext,
      @NonNull TextView voiceRoomTvMonthGiftName,
      @NonNull TextView voiceRoomTvMonthGiftNike) {
    this.rootView = rootView;
    this.voiceRoomIvMonthAvatar = voiceRoomIvMonthAvatar;
    this.voiceRoomTvMonthGiftContext = voiceRoomTvMonthGiftContext;
    this.voiceRoomTvMonthGiftName = voiceRoomTvMonthGiftName;
    this.voiceRoomTvMonthGiftNike = voiceRoomTvMonthGiftNike;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentRoomWeeklyGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; a non-null parent still
    // supplies its layout params, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_room_weekly_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomWeeklyGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id it tried,
    // so the code after the block can name it.
    missingId: {
      id = R.id.voiceRoomIvMonthAvatar;
      ImageView voiceRoomIvMonthAvatar = ViewFinder.findChildViewById(id, rootView);
      if (voiceRoomIvMonthAvatar == null) {
        break missingId;
      }
      id = R.id.voiceRoomTvMonthGiftContext;
      TextView voiceRoomTvMonthGiftContext = ViewFinder.findChildViewById(id, rootView);
      if (voiceRoomTvMonthGiftContext == null) {
        break missingId;
      }
      id = R.id.voiceRoomTvMonthGiftName;
      TextView voiceRoomTvMonthGiftName = ViewFinder.findChildViewById(id, rootView);
      if (voiceRoomTvMonthGiftName == null) {
        break missingId;
      }
      id = R.id.voiceRoomTvMonthGiftNike;
      TextView voiceRoomTvMonthGiftNike = ViewFinder.findChildViewById(id, rootView);
      if (voiceRoomTvMonthGiftNike == null) {
        break missingId;
      }
      return new FragmentRoomWeeklyGiftBinding((ConstraintLayout) rootView, voiceRoomIvMonthAvatar, voiceRoomTvMonthGiftContext, voiceRoomTvMonthGiftName, voiceRoomTvMonthGiftNike);
    }
    // For example, if voiceRoomTvMonthGiftName is absent, the first two lookups pass and id holds
    // R.id.voiceRoomTvMonthGiftName. Its full resource name ends the message, and
    // voiceRoomTvMonthGiftNike is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
