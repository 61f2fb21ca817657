package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.RoundImageView;

import sayjadthmer.sagnbrlamer_2;

/**
 * Holds a RoundImageView avatar and a background ImageView.
 */
public final class AvatarBinding implements sagnbrlamer_2 {
   public final ConstraintLayout root;

   public final RoundImageView avatarImage;

   public final ImageView backgroundImage;

   /**
    * backgroundImage comes first; only the second slot requires a RoundImageView.
    */
   public AvatarBinding(ConstraintLayout root, ImageView backgroundImage,
      RoundImageView avatarImage) {
      this.root = root;
      this.backgroundImage = backgroundImage;
      this.avatarImage = avatarImage;
   }

   @Override
   public final View saveibgomer() {
      return root;
   }
}
