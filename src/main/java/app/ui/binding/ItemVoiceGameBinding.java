/*
 * Binds the item_voice_game layout to its game image and name text. inflate builds the tree and
 * passes it to bind, which looks each view up and builds the instance through the private
 * constructor, so a returned binding always holds both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_voice_game: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class ItemVoiceGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVoiceRoomGameName;

  @NonNull
  public final TextView tvVoiceRoomGameName;

  private ItemVoiceGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVoiceRoomGameName,
      @NonNull TextView tvVoiceRoomGameName) {
    this.rootView = rootView;
    this.imgVoiceRoomGameName = imgVoiceRoomGameName;
    this.tvVoiceRoomGameName = tvVoiceRoomGameName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated unattached so that bind receives the row's own root. It is added to
    // parent afterward only on request, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgVoiceRoomGameName;
      ImageView imgVoiceRoomGameName = ViewFinder.findChildViewById(id, rootView);
      if (imgVoiceRoomGameName == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomGameName;
      TextView tvVoiceRoomGameName = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomGameName == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, only after both lookups succeed.
      return new ItemVoiceGameBinding((ConstraintLayout) rootView, imgVoiceRoomGameName,
          tvVoiceRoomGameName);
    }
    // Reached only through a break; the resource name of the last id tried goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
