/*
 * Keeps final references to the views of an agreement layout, filled once by the constructor, and
 * returns the ConstraintLayout container as the root required by ViewBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AgreementBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final CheckBox agreeCheck;

   public final View dividerView;

   public final TextView privacyText;

   public final TextView promptText;

   public final TextView serviceText;

   public final TextView submitText;

   /**
    * Five of the arguments are TextView or View, and their order differs from the field order, so
    * swapped arguments still compile and silently bind the wrong views.
    */
   public AgreementBinding(ConstraintLayout root, CheckBox agreeCheck, TextView privacyText,
      TextView serviceText, TextView promptText, View dividerView, TextView submitText) {
      this.root = root;
      this.agreeCheck = agreeCheck;
      this.privacyText = privacyText;
      this.serviceText = serviceText;
      this.promptText = promptText;
      this.dividerView = dividerView;
      this.submitText = submitText;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
