/*
 * Binds the ConstraintLayout root of item_edit_user_info_album and its two ImageViews,
 * ivEdUserInfoAlbum and ivEdUserInfoDel, to final fields. inflate inflates against an optional
 * parent, attaches the root only on request, and hands it to bind. bind resolves the two ids in
 * that order and throws, naming the first that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_edit_user_info_album: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class ItemEditUserInfoAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdUserInfoAlbum;

  @NonNull
  public final ImageView ivEdUserInfoDel;

  private ItemEditUserInfoAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEdUserInfoAlbum,
      @NonNull ImageView ivEdUserInfoDel) {
    this.rootView = rootView;
    this.ivEdUserInfoAlbum = ivEdUserInfoAlbum;
    this.ivEdUserInfoDel = ivEdUserInfoDel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditUserInfoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_user_info_album, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditUserInfoAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEdUserInfoAlbum;
      ImageView ivEdUserInfoAlbum = ViewFinder.findChildViewById(id, rootView);
      if (ivEdUserInfoAlbum == null) {
        break missingId;
      }

      // Reached only after ivEdUserInfoAlbum was found. If this lookup fails, id still holds
      // R.id.ivEdUserInfoDel and the message names it.
      id = R.id.ivEdUserInfoDel;
      ImageView ivEdUserInfoDel = ViewFinder.findChildViewById(id, rootView);
      if (ivEdUserInfoDel == null) {
        break missingId;
      }
      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemEditUserInfoAlbumBinding((ConstraintLayout) rootView, ivEdUserInfoAlbum,
          ivEdUserInfoDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
