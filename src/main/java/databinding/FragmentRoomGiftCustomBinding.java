/*
 * Binds the root ConstraintLayout of R.layout.fragment_room_gift_custom to four required children:
 * an ImageView, a MySvgaImageView and two TextViews. inflate creates the tree, adds it to a parent
 * if asked, then calls bind. bind checks the children in the order ivGiftCover,
 * svgaGiftCoverBoard, tvGiftDesc, tvGiftUserName, and throws on the first that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MySvgaImageView;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_room_gift_custom: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentRoomGiftCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftCover;

  @NonNull
  public final MySvgaImageView svgaGiftCoverBoard;

  @NonNull
  public final TextView tvGiftDesc;

  @NonNull
  public final TextView tvGiftUserName;

  private FragmentRoomGiftCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftCover,
      @NonNull MySvgaImageView svgaGiftCoverBoard,
      @NonNull TextView tvGiftDesc,
      @NonNull TextView tvGiftUserName) {
    this.rootView = rootView;
    this.ivGiftCover = ivGiftCover;
    this.svgaGiftCoverBoard = svgaGiftCoverBoard;
    this.tvGiftDesc = tvGiftDesc;
    this.tvGiftUserName = tvGiftUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomGiftCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attachToRoot stays false, and
    // the optional add happens below. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_room_gift_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGiftCustomBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout without tvGiftDesc passes the first two checks and breaks at the third
    // with id set to R.id.tvGiftDesc, so tvGiftUserName is never looked up.
    missingId: {
      id = R.id.ivGiftCover;
      ImageView ivGiftCover = ViewFinder.findChildViewById(id, rootView);
      if (ivGiftCover == null) {
        break missingId;
      }

      id = R.id.svgaGiftCoverBoard;
      MySvgaImageView svgaGiftCoverBoard = ViewFinder.findChildViewById(id, rootView);
      if (svgaGiftCoverBoard == null) {
        break missingId;
      }

      id = R.id.tvGiftDesc;
      TextView tvGiftDesc = ViewFinder.findChildViewById(id, rootView);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = R.id.tvGiftUserName;
      TextView tvGiftUserName = ViewFinder.findChildViewById(id, rootView);
      if (tvGiftUserName == null) {
        break missingId;
      }
      return new FragmentRoomGiftCustomBinding((ConstraintLayout) rootView, ivGiftCover, svgaGiftCoverBoard, tvGiftDesc, tvGiftUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of id; getResourceName itself
    // throws Resources.NotFoundException if id is unknown to these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
