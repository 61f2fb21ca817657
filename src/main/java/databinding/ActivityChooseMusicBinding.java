/*
 * Turns the inflated choose-music layout into typed view references. inflate builds the view tree
 * and hands it to bind, which finds six views under the root by id and packs them with the root
 * into the private constructor. If any lookup comes back null, bind stops at that id and throws,
 * so a binding only exists when every view was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_choose_music: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ActivityChooseMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ibBack;

  @NonNull
  public final RecyclerView rvMusicList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPreview;

  private ActivityChooseMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ibBack,
      @NonNull RecyclerView rvMusicList,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvEmpty,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rvMusicList = rvMusicList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the new tree detached, and the
    // root's own layout params from the XML are not applied until some parent adds it.
    return bind(inflater.inflate(R.layout.activity_choose_music, null, false));
  }

  @NonNull
  public static ActivityChooseMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a null result breaks out of this block, id
    // still names the view that failed; the code after the block runs only on that path.
    missingId: {
      id = R.id.ibBack;
      View ibBack = ViewFinder.findChildViewById(id, rootView);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rvMusicList;
      RecyclerView rvMusicList = ViewFinder.findChildViewById(id, rootView);
      if (rvMusicList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewFinder.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewFinder.findChildViewById(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewFinder.findChildViewById(id, rootView);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewFinder.findChildViewById(id, rootView);
      if (tvPreview == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; a different root class throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityChooseMusicBinding((ConstraintLayout) rootView, ibBack, rvMusicList,
          tvCancel, tvConfirm, tvEmpty, tvPreview);
    }
    // Example: if ibBack and rvMusicList are found but tvCancel is not, id holds R.id.tvCancel
    // here, and the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
