/*
 * Binds the rank entry layout: a root ConstraintLayout with three cards, charm, room and wealth.
 * Each card has a background ImageView, a card view and an avatar row held as a nested
 * ItemAvatarRowBinding. inflate builds the view tree with no parent and hands it to bind. bind
 * finds each id in turn under the root through ViewFinder and stops at the first one absent,
 * throwing with that id's name. The constructor is private, so inflate and bind are the only ways
 * to get an instance.
 */
package roombinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import avatarbinding.ItemAvatarRowBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_home_room_rank_entry: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentHomeRoomRankEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemAvatarRowBinding charmAvatars;

  @NonNull
  public final ImageView charmBackground;

  @NonNull
  public final View charmCard;

  @NonNull
  public final ItemAvatarRowBinding roomAvatars;

  @NonNull
  public final ImageView roomBackground;

  @NonNull
  public final View roomCard;

  @NonNull
  public final ItemAvatarRowBinding wealthAvatars;

  @NonNull
  public final ImageView wealthBackground;

  @NonNull
  public final View wealthCard;

  private FragmentHomeRoomRankEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAvatarRowBinding charmAvatars,
      @NonNull ImageView charmBackground,
      @NonNull View charmCard,
      @NonNull ItemAvatarRowBinding roomAvatars,
      @NonNull ImageView roomBackground,
      @NonNull View roomCard,
      @NonNull ItemAvatarRowBinding wealthAvatars,
      @NonNull ImageView wealthBackground,
      @NonNull View wealthCard) {
    this.rootView = rootView;
    this.charmAvatars = charmAvatars;
    this.charmBackground = charmBackground;
    this.charmCard = charmCard;
    this.roomAvatars = roomAvatars;
    this.roomBackground = roomBackground;
    this.roomCard = roomCard;
    this.wealthAvatars = wealthAvatars;
    this.wealthBackground = wealthBackground;
    this.wealthCard = wealthCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRoomRankEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree is attached to nothing; the caller must
    // add getRoot to a container itself.
    return bind(inflater.inflate(R.layout.fragment_home_room_rank_entry, null, false));
  }

  @NonNull
  public static FragmentHomeRoomRankEntryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // A labeled block: any break skips the return below and reaches the throw. The return is
    // reached only when all nine lookups found their view.
    missingId: {
      id = R.id.charmAvatars;
      View charmAvatarsView = ViewFinder.findChildViewById(id, rootView);
      if (charmAvatarsView == null) {
        break missingId;
      }
      // The found view is passed to ItemAvatarRowBinding.bind, so the field holds a nested
      // binding, not a plain View. The same holds for roomAvatars and wealthAvatars.
      ItemAvatarRowBinding charmAvatars = ItemAvatarRowBinding.bind(charmAvatarsView);

      id = R.id.charmBackground;
      ImageView charmBackground = ViewFinder.findChildViewById(id, rootView);
      if (charmBackground == null) {
        break missingId;
      }

      id = R.id.charmCard;
      View charmCard = ViewFinder.findChildViewById(id, rootView);
      if (charmCard == null) {
        break missingId;
      }

      id = R.id.roomAvatars;
      View roomAvatarsView = ViewFinder.findChildViewById(id, rootView);
      if (roomAvatarsView == null) {
        break missingId;
      }
      ItemAvatarRowBinding roomAvatars = ItemAvatarRowBinding.bind(roomAvatarsView);

      id = R.id.roomBackground;
      ImageView roomBackground = ViewFinder.findChildViewById(id, rootView);
      if (roomBackground == null) {
        break missingId;
      }

      id = R.id.roomCard;
      View roomCard = ViewFinder.findChildViewById(id, rootView);
      if (roomCard == null) {
        break missingId;
      }

      id = R.id.wealthAvatars;
      View wealthAvatarsView = ViewFinder.findChildViewById(id, rootView);
      if (wealthAvatarsView == null) {
        break missingId;
      }
      ItemAvatarRowBinding wealthAvatars = ItemAvatarRowBinding.bind(wealthAvatarsView);

      id = R.id.wealthBackground;
      ImageView wealthBackground = ViewFinder.findChildViewById(id, rootView);
      if (wealthBackground == null) {
        break missingId;
      }

      id = R.id.wealthCard;
      View wealthCard = ViewFinder.findChildViewById(id, rootView);
      if (wealthCard == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new FragmentHomeRoomRankEntryBinding((ConstraintLayout) rootView, charmAvatars, charmBackground, charmCard, roomAvatars, roomBackground, roomCard, wealthAvatars, wealthBackground, wealthCard);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
