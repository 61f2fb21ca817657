/*
 * Keeps final references to a registration layout with an EditText, left and right icons, label,
 * hint and submit texts, a RadioGroup, a separator and a nested ConstraintLayout, and returns the
 * outer ConstraintLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RegisterFormBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final EditText editInput;

   public final ImageView leftIcon;

   public final TextView labelText;

   public final ConstraintLayout inputLayout;

   public final RadioGroup genderGroup;

   public final TextView hintText;

   public final ImageView rightIcon;

   public final TextView submitText;

   public final View separatorView;

   /**
    * root and inputLayout are both ConstraintLayout and come first and third, so swapping them
    * compiles and makes getRoot return the inner layout; the three TextView arguments carry the
    * same risk.
    */
   public RegisterFormBinding(ConstraintLayout root, TextView hintText,
      ConstraintLayout inputLayout, View separatorView, EditText editInput, ImageView leftIcon,
      ImageView rightIcon, RadioGroup genderGroup, TextView labelText, TextView submitText) {
      this.root = root;
      this.hintText = hintText;
      this.inputLayout = inputLayout;
      this.separatorView = separatorView;
      this.editInput = editInput;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.genderGroup = genderGroup;
      this.labelText = labelText;
      this.submitText = submitText;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
