/*
 * Inflates or wraps the edit-user-info album layout and resolves a RecyclerView and two TextViews
 * by id. inflate builds the tree using the optional parent's layout params, attaches it only on
 * request, and passes the root to bind. bind looks views up in a fixed order and throws a
 * NullPointerException naming the first missing one, so callers get either a complete binding or
 * none.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_edit_user_info_album: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentEditUserInfoAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEdUserInfoAlbum;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvEdUserInfoAlbumTip;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentEditUserInfoAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEdUserInfoAlbum,
      @NonNull TextView tvAlbumCount,
      @NonNull TextView tvEdUserInfoAlbumTip) {
    this.rootView = rootView;
    this.rvEdUserInfoAlbum = rvEdUserInfoAlbum;
    this.tvAlbumCount = tvAlbumCount;
    this.tvEdUserInfoAlbumTip = tvEdUserInfoAlbumTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserInfoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_user_info_album, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserInfoAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first, then tvAlbumCount, then tvEdUserInfoAlbumTip; a tree that lacks
      // the last two reports R.id.tvAlbumCount.
      id = R.id.rvEdUserInfoAlbum;
      RecyclerView rvEdUserInfoAlbum = ViewFinder.findChildViewById(id, rootView);
      if (rvEdUserInfoAlbum == null) {
        break missingId;
      }

      id = R.id.tvAlbumCount;
      TextView tvAlbumCount = ViewFinder.findChildViewById(id, rootView);
      if (tvAlbumCount == null) {
        break missingId;
      }

      id = R.id.tvEdUserInfoAlbumTip;
      TextView tvEdUserInfoAlbumTip = ViewFinder.findChildViewById(id, rootView);
      if (tvEdUserInfoAlbumTip == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // three children were found.
      return new FragmentEditUserInfoAlbumBinding((ConstraintLayout) rootView, rvEdUserInfoAlbum,
          tvAlbumCount, tvEdUserInfoAlbumTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
