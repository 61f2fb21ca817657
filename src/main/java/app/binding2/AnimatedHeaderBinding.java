package app.binding2;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.vap.VapAnimationView;

import sayjadthmer.sagnbrlamer_2;

/**
 * Holds the views of a header with a VapAnimationView and two ViewStub placeholders under a
 * ConstraintLayout root.
 */
public final class AnimatedHeaderBinding implements sagnbrlamer_2 {
   public final ConstraintLayout root;

   public final VapAnimationView animationView;

   public final ImageView avatarImage;

   public final ConstraintLayout contentLayout;

   public final ImageView closeImage;

   public final TextView messageText;

   /**
    * Final field: after this stub is inflated it still refers to the stub, not the view that
    * replaces it, so use the view inflate returns.
    */
   public final ViewStub firstStub;

   public final ViewStub secondStub;

   public AnimatedHeaderBinding(ConstraintLayout root, ConstraintLayout contentLayout,
      ImageView avatarImage, ImageView closeImage, ViewStub firstStub, ViewStub secondStub,
      TextView messageText, VapAnimationView animationView) {
      this.root = root;
      this.contentLayout = contentLayout;
      this.avatarImage = avatarImage;
      this.closeImage = closeImage;
      this.firstStub = firstStub;
      this.secondStub = secondStub;
      this.messageText = messageText;
      this.animationView = animationView;
   }

   @Override
   public final View saveibgomer() {
      return root;
   }
}
