/*
 * Binds a ConstraintLayout root to seven required children, four ImageViews, a RecyclerView and
 * two TextViews, after checking that each exists. inflate parses the layout without a parent and
 * passes the result to bind. bind walks the ids in declaration order and only then runs the
 * private constructor. If any lookup returns null, bind throws instead of building a partial
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_edit_user_info_video: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentEditUserInfoVideoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the same ConstraintLayout on each
   * call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdUserInfoDel;

  @NonNull
  public final ImageView ivEdUserInfoMore;

  @NonNull
  public final ImageView ivEdUserInfoPlay;

  @NonNull
  public final ImageView ivEdUserInfoVideo;

  @NonNull
  public final RecyclerView rvEdUserInfoVideo;

  @NonNull
  public final TextView tvEdUserInfoVideoTip;

  @NonNull
  public final TextView tvVideoCount;

  private FragmentEditUserInfoVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEdUserInfoDel,
      @NonNull ImageView ivEdUserInfoMore,
      @NonNull ImageView ivEdUserInfoPlay,
      @NonNull ImageView ivEdUserInfoVideo,
      @NonNull RecyclerView rvEdUserInfoVideo,
      @NonNull TextView tvEdUserInfoVideoTip,
      @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.ivEdUserInfoDel = ivEdUserInfoDel;
    this.ivEdUserInfoMore = ivEdUserInfoMore;
    this.ivEdUserInfoPlay = ivEdUserInfoPlay;
    this.ivEdUserInfoVideo = ivEdUserInfoVideo;
    this.rvEdUserInfoVideo = rvEdUserInfoVideo;
    this.tvEdUserInfoVideoTip = tvEdUserInfoVideoTip;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserInfoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_edit_user_info_video, null, false));
  }

  @NonNull
  public static FragmentEditUserInfoVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that was not
    // found. A null ivEdUserInfoPlay, for instance, leaves id at R.id.ivEdUserInfoPlay and skips
    // the four later lookups.
    missingId: {
      id = R.id.ivEdUserInfoDel;
      ImageView ivEdUserInfoDel = ViewFinder.findChildViewById(id, rootView);
      if (ivEdUserInfoDel == null) {
        break missingId;
      }

      id = R.id.ivEdUserInfoMore;
      ImageView ivEdUserInfoMore = ViewFinder.findChildViewById(id, rootView);
      if (ivEdUserInfoMore == null) {
        break missingId;
      }

      id = R.id.ivEdUserInfoPlay;
      ImageView ivEdUserInfoPlay = ViewFinder.findChildViewById(id, rootView);
      if (ivEdUserInfoPlay == null) {
        break missingId;
      }

      id = R.id.ivEdUserInfoVideo;
      ImageView ivEdUserInfoVideo = ViewFinder.findChildViewById(id, rootView);
      if (ivEdUserInfoVideo == null) {
        break missingId;
      }

      id = R.id.rvEdUserInfoVideo;
      // The RecyclerView is only located here; this class sets no adapter on it.
      RecyclerView rvEdUserInfoVideo = ViewFinder.findChildViewById(id, rootView);
      if (rvEdUserInfoVideo == null) {
        break missingId;
      }

      id = R.id.tvEdUserInfoVideoTip;
      TextView tvEdUserInfoVideoTip = ViewFinder.findChildViewById(id, rootView);
      if (tvEdUserInfoVideoTip == null) {
        break missingId;
      }

      id = R.id.tvVideoCount;
      TextView tvVideoCount = ViewFinder.findChildViewById(id, rootView);
      if (tvVideoCount == null) {
        break missingId;
      }
      // Reached only when all seven locals are non-null. The root is cast to ConstraintLayout,
      // which throws ClassCastException for any other root type.
      return new FragmentEditUserInfoVideoBinding((ConstraintLayout) rootView, ivEdUserInfoDel,
          ivEdUserInfoMore, ivEdUserInfoPlay, ivEdUserInfoVideo, rvEdUserInfoVideo,
          tvEdUserInfoVideoTip, tvVideoCount);
    }
    // Runs only after a break. The resource name makes the NullPointerException message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
