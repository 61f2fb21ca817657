/*
 * Keeps final references to the views of an animated header layout, including a VapAnimationView
 * and two ViewStub placeholders, and returns the outer ConstraintLayout as the root.
 */
package app.binding2;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.vap.VapAnimationView;

public final class AnimatedHeaderBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final VapAnimationView animationView;

   public final ImageView skipView;

   public final ConstraintLayout enterView;

   public final ImageView closeImage;

   public final TextView tvJumpTime;

   /**
    * A ViewStub only holds a place until it is inflated, and inflating it replaces it in its
    * parent, so afterwards this reference no longer points at the shown view.
    */
   public final ViewStub thirdStub;

   public final ViewStub secondStub;

   public AnimatedHeaderBinding(ConstraintLayout root, ConstraintLayout enterView,
      ImageView skipView, ImageView closeImage, ViewStub thirdStub, ViewStub secondStub,
      TextView tvJumpTime, VapAnimationView animationView) {
      this.root = root;
      this.enterView = enterView;
      this.skipView = skipView;
      this.closeImage = closeImage;
      this.thirdStub = thirdStub;
      this.secondStub = secondStub;
      this.tvJumpTime = tvJumpTime;
      this.animationView = animationView;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
