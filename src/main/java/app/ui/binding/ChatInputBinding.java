/*
 * Collects the views of a dialog-style input layout under a ConstraintLayout root, from a close
 * button and a password field to two icons, three text views and a confirm button. All references
 * are fixed at construction, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatInputBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageButton closeButton;

  @NonNull public final EditText passwordEdit;

  @NonNull public final ImageView leftIcon;

  @NonNull public final ImageView rightIcon;

  @NonNull public final TextView titleText;

  @NonNull public final TextView dialogTitle;

  @NonNull public final TextView countText;

  @NonNull public final Button confirmButton;

  /**
   * leftIcon and rightIcon are both ImageViews, and titleText, dialogTitle and countText are all
   * TextViews, so swapping arguments within either group compiles silently and binds the wrong
   * view.
   */
  public ChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull EditText passwordEdit, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull TextView titleText, @NonNull TextView dialogTitle, @NonNull TextView countText,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.passwordEdit = passwordEdit;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.dialogTitle = dialogTitle;
    this.countText = countText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
