/*
 * Inflates or wraps the PK read dialog layout and resolves its two ImageViews by id into final
 * fields. inflate delegates to bind, which checks ivVoiceRoomPkReadDel first and then
 * ivVoiceRoomPkReadMore, so when both are absent only the first one's id is reported.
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
 * View binding of R.layout.dialog_room_pk_read: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogRoomPkReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoiceRoomPkReadDel;

  @NonNull
  public final ImageView ivVoiceRoomPkReadMore;

  private DialogRoomPkReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoiceRoomPkReadDel,
      @NonNull ImageView ivVoiceRoomPkReadMore) {
    this.rootView = rootView;
    this.ivVoiceRoomPkReadDel = ivVoiceRoomPkReadDel;
    this.ivVoiceRoomPkReadMore = ivVoiceRoomPkReadMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_pk_read, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkReadBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.ivVoiceRoomPkReadDel;
      ImageView ivVoiceRoomPkReadDel = ViewFinder.findChildViewById(id, rootView);
      if (ivVoiceRoomPkReadDel == null) {
        break missingId;
      }

      id = R.id.ivVoiceRoomPkReadMore;
      ImageView ivVoiceRoomPkReadMore = ViewFinder.findChildViewById(id, rootView);
      if (ivVoiceRoomPkReadMore == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogRoomPkReadBinding((ConstraintLayout) rootView, ivVoiceRoomPkReadDel,
          ivVoiceRoomPkReadMore);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
