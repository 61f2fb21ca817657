/*
 * Inflates or wraps the PK result dialog layout and resolves its eight child views by id into
 * final fields. inflate builds the tree and passes its root to bind. bind looks views up one at a
 * time in a fixed order and builds the binding only after all eight are found, so a partly filled
 * binding never exists. The first missing view ends the search, and its resource name is reported
 * in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_room_pk_result: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogRoomPkResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPkResultIcon;

  @NonNull
  public final ImageView ivStarAvatar;

  @NonNull
  public final RecyclerView rvPkResultValueList;

  @NonNull
  public final TextView tvPkResultClose;

  @NonNull
  public final ImageView imgPkResultBg;

  @NonNull
  public final TextView tvPkResuleTop;

  @NonNull
  public final TextView tvPkResult;

  @NonNull
  public final TextView tvStarNike;

  /**
   * Private, so bind is the only way to build an instance, and each field has passed its null
   * check there.
   */
  private DialogRoomPkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPkResultIcon,
      @NonNull ImageView ivStarAvatar,
      @NonNull RecyclerView rvPkResultValueList,
      @NonNull TextView tvPkResultClose,
      @NonNull ImageView imgPkResultBg,
      @NonNull TextView tvPkResuleTop,
      @NonNull TextView tvPkResult,
      @NonNull TextView tvStarNike) {
    this.rootView = rootView;
    this.imgPkResultIcon = imgPkResultIcon;
    this.ivStarAvatar = ivStarAvatar;
    this.rvPkResultValueList = rvPkResultValueList;
    this.tvPkResultClose = tvPkResultClose;
    this.imgPkResultBg = imgPkResultBg;
    this.tvPkResuleTop = tvPkResuleTop;
    this.tvPkResult = tvPkResult;
    this.tvStarNike = tvStarNike;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for its layout params; attaching happens below, so a false flag
    // leaves root detached.
    View root = inflater.inflate(R.layout.dialog_room_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkResultBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read the last
    // id that was tried.
    int id;
    missingId: {
      // The lookup order decides what gets reported: if both imgPkResultIcon and tvStarNike are
      // missing, the message names imgPkResultIcon, and tvStarNike is never searched.
      id = R.id.imgPkResultIcon;
      ImageView imgPkResultIcon = ViewFinder.findChildViewById(id, rootView);
      if (imgPkResultIcon == null) {
        break missingId;
      }

      id = R.id.ivStarAvatar;
      ImageView ivStarAvatar = ViewFinder.findChildViewById(id, rootView);
      if (ivStarAvatar == null) {
        break missingId;
      }

      id = R.id.rvPkResultValueList;
      RecyclerView rvPkResultValueList = ViewFinder.findChildViewById(id, rootView);
      if (rvPkResultValueList == null) {
        break missingId;
      }

      id = R.id.tvPkResultClose;
      TextView tvPkResultClose = ViewFinder.findChildViewById(id, rootView);
      if (tvPkResultClose == null) {
        break missingId;
      }

      id = R.id.imgPkResultBg;
      ImageView imgPkResultBg = ViewFinder.findChildViewById(id, rootView);
      if (imgPkResultBg == null) {
        break missingId;
      }

      id = R.id.tvPkResuleTop;
      TextView tvPkResuleTop = ViewFinder.findChildViewById(id, rootView);
      if (tvPkResuleTop == null) {
        break missingId;
      }

      id = R.id.tvPkResult;
      TextView tvPkResult = ViewFinder.findChildViewById(id, rootView);
      if (tvPkResult == null) {
        break missingId;
      }

      id = R.id.tvStarNike;
      TextView tvStarNike = ViewFinder.findChildViewById(id, rootView);
      if (tvStarNike == null) {
        break missingId;
      }
      // Reached only when all eight lookups returned non-null; the cast of the root throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogRoomPkResultBinding((ConstraintLayout) rootView, imgPkResultIcon,
          ivStarAvatar, rvPkResultValueList, tvPkResultClose, imgPkResultBg, tvPkResuleTop, tvPkResult,
          tvStarNike);
    }
    // The local String shares the label's name, which Java allows because labels live in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
