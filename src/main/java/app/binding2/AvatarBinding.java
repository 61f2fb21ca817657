/*
 * Keeps final references to an avatar layout's background ImageView and RoundImageView, set once
 * in the constructor, and returns the ConstraintLayout container from getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.RoundImageView;

public final class AvatarBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final RoundImageView avatarImage;

   public final ImageView backgroundImage;

   /**
    * backgroundImage is passed before avatarImage, and no argument is checked for null.
    */
   public AvatarBinding(ConstraintLayout root, ImageView backgroundImage,
      RoundImageView avatarImage) {
      this.root = root;
      this.backgroundImage = backgroundImage;
      this.avatarImage = avatarImage;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
