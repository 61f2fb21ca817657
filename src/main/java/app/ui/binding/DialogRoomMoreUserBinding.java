/*
 * inflate builds the dialog layout and delegates to bind, which must find the text, the button
 * view and the list under the root before the private constructor runs. Lookups go in field order
 * and stop at the first null, which is reported as a NullPointerException naming that id's
 * resource. Callers therefore get either a binding with all three views or an exception.
 */
package app.ui.binding;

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
 * View binding of R.layout.dialog_room_more_user: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogRoomMoreUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View voiceRoomBtnDialogUserMoreRig;

  @NonNull
  public final RecyclerView voiceRoomRvDialogUserMoreRig;

  private DialogRoomMoreUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView,
      @NonNull View voiceRoomBtnDialogUserMoreRig,
      @NonNull RecyclerView voiceRoomRvDialogUserMoreRig) {
    this.rootView = rootView;
    this.textView = textView;
    this.voiceRoomBtnDialogUserMoreRig = voiceRoomBtnDialogUserMoreRig;
    this.voiceRoomRvDialogUserMoreRig = voiceRoomRvDialogUserMoreRig;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMoreUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root while still taking layout
    // params from parent. addView attaches it below when asked, so that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_room_more_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMoreUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewFinder.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.voiceRoomBtnDialogUserMoreRig;
      // The button is kept as a plain View, so any view type with this id satisfies the lookup.
      View voiceRoomBtnDialogUserMoreRig = ViewFinder.findChildViewById(id, rootView);
      if (voiceRoomBtnDialogUserMoreRig == null) {
        break missingId;
      }

      id = R.id.voiceRoomRvDialogUserMoreRig;
      RecyclerView voiceRoomRvDialogUserMoreRig = ViewFinder.findChildViewById(id, rootView);
      if (voiceRoomRvDialogUserMoreRig == null) {
        break missingId;
      }
      return new DialogRoomMoreUserBinding((ConstraintLayout) rootView, textView,
          voiceRoomBtnDialogUserMoreRig, voiceRoomRvDialogUserMoreRig);
    }
    // getResourceName gives the full name of the id that failed, in the package:type/entry form,
    // and throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
