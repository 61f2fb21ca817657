/*
 * Keeps final references to a login layout's account and password inputs, eye and logo icons,
 * divider and submit text, and returns the ConstraintLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final EditText accountInput;

   public final View dividerView;

   public final ImageView eyeIcon;

   public final ImageView logoImage;

   public final EditText passwordInput;

   public final TextView submitText;

   /**
    * accountInput and passwordInput are both EditText, and eyeIcon and logoImage are both
    * ImageView, so swapping either pair compiles; no argument is checked for null.
    */
   public LoginFormBinding(ConstraintLayout root, EditText accountInput, EditText passwordInput,
      ImageView eyeIcon, ImageView logoImage, View dividerView, TextView submitText) {
      this.root = root;
      this.accountInput = accountInput;
      this.passwordInput = passwordInput;
      this.eyeIcon = eyeIcon;
      this.logoImage = logoImage;
      this.dividerView = dividerView;
      this.submitText = submitText;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
