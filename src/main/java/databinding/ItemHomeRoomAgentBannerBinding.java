/*
 * Binds the ConstraintLayout root of item_home_room_agent_banner and its single ImageView child,
 * ivBannerItemAgent. inflate inflates with an optional parent, attaches on request, and passes the
 * root to bind. bind returns a binding only when that one lookup succeeds.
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
 * View binding of R.layout.item_home_room_agent_banner: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class ItemHomeRoomAgentBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerItemAgent;

  private ItemHomeRoomAgentBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerItemAgent) {
    this.rootView = rootView;
    this.ivBannerItemAgent = ivBannerItemAgent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRoomAgentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_room_agent_banner, parent, false);
    // attachToParent true requires a non-null parent. The view is added after inflation, so the
    // returned root is the item, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRoomAgentBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBannerItemAgent;
      ImageView ivBannerItemAgent = ViewFinder.findChildViewById(id, rootView);
      if (ivBannerItemAgent == null) {
        break missingId;
      }
      // With only one child, reaching here means the lookup succeeded. The cast still throws
      // ClassCastException for a non-ConstraintLayout root.
      return new ItemHomeRoomAgentBannerBinding((ConstraintLayout) rootView, ivBannerItemAgent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
