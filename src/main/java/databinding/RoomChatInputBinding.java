/*
 * Binds R.layout.room_chat_input: a ConstraintLayout root holding two EditText fields, a TextView
 * toggle and three plain views. inflate builds the tree, adds it to a parent on request and hands
 * it to bind. bind looks up the six ids in field order and stops at the first one that yields
 * null, throwing a NullPointerException that names it. On success the binding keeps final
 * references to those same views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.room_chat_input: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class RoomChatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView toggleButton;

  @NonNull
  public final View voiceRoomBtnDialogVoiceRoomChatInput;

  @NonNull
  public final View voiceRoomEditDialogVoiceRoomChatDanmu;

  @NonNull
  public final EditText voiceRoomEditDialogVoiceRoomChatInput;

  @NonNull
  public final View voiceRoomIbtnDialogVoiceRoomChatInput;

  private RoomChatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText,
      @NonNull TextView toggleButton,
      @NonNull View voiceRoomBtnDialogVoiceRoomChatInput,
      @NonNull View voiceRoomEditDialogVoiceRoomChatDanmu,
      @NonNull EditText voiceRoomEditDialogVoiceRoomChatInput,
      @NonNull View voiceRoomIbtnDialogVoiceRoomChatInput) {
    this.rootView = rootView;
    this.editText = editText;
    this.toggleButton = toggleButton;
    this.voiceRoomBtnDialogVoiceRoomChatInput = voiceRoomBtnDialogVoiceRoomChatInput;
    this.voiceRoomEditDialogVoiceRoomChatDanmu = voiceRoomEditDialogVoiceRoomChatDanmu;
    this.voiceRoomEditDialogVoiceRoomChatInput = voiceRoomEditDialogVoiceRoomChatInput;
    this.voiceRoomIbtnDialogVoiceRoomChatInput = voiceRoomIbtnDialogVoiceRoomChatInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams for the root.
    // Attaching is done separately just below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.room_chat_input, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomChatInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so on a break the id left behind names the
    // first missing view. For example, if editText is found and toggleButton is absent, id stays
    // R.id.toggleButton and the message names toggleButton.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewFinder.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      TextView toggleButton = ViewFinder.findChildViewById(id, rootView);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.voiceRoomBtnDialogVoiceRoomChatInput;
      View voiceRoomBtnDialogVoiceRoomChatInput = ViewFinder.findChildViewById(id, rootView);
      if (voiceRoomBtnDialogVoiceRoomChatInput == null) {
        break missingId;
      }

      id = R.id.voiceRoomEditDialogVoiceRoomChatDanmu;
      View voiceRoomEditDialogVoiceRoomChatDanmu = ViewFinder.findChildViewById(id, rootView);
      if (voiceRoomEditDialogVoiceRoomChatDanmu == null) {
        break missingId;
      }

      id = R.id.voiceRoomEditDialogVoiceRoomChatInput;
      EditText voiceRoomEditDialogVoiceRoomChatInput = ViewFinder.findChildViewById(id, rootView);
      if (voiceRoomEditDialogVoiceRoomChatInput == null) {
        break missingId;
      }

      id = R.id.voiceRoomIbtnDialogVoiceRoomChatInput;
      View voiceRoomIbtnDialogVoiceRoomChatInput = ViewFinder.findChildViewById(id, rootView);
      if (voiceRoomIbtnDialogVoiceRoomChatInput == null) {
        break missingId;
      }
      // Reached only when all six lookups returned a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new RoomChatInputBinding((ConstraintLayout) rootView, editText, toggleButton,
          voiceRoomBtnDialogVoiceRoomChatInput, voiceRoomEditDialogVoiceRoomChatDanmu,
          voiceRoomEditDialogVoiceRoomChatInput, voiceRoomIbtnDialogVoiceRoomChatInput);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
