package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one home section layout; the variant field records which layout the rootView came
 * from.
 */
public final class HomeSectionBinding implements ViewBinding {
   /**
    * 0 means the rootView is a ConstraintLayout; any other value means it is a LinearLayout.
    */
   public final int variant;

   public final ViewGroup rootView;

   public final View firstView;

   public final ImageView eighthView;

   public final View fifthView;

   public final View fourthView;

   public final View seventhView;

   public final View secondView;

   public final View sixthView;

   public final View thirdView;

   public HomeSectionBinding(ViewGroup rootView, ImageView eighthView, View firstView, View secondView, View thirdView, View fourthView, View fifthView, View sixthView, View seventhView, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.eighthView = eighthView;
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.sixthView = sixthView;
      this.seventhView = seventhView;
   }

   @Override
   public final View getRoot() {
      // The rootView's concrete type depends on the layout variant
      switch (variant) {
         // If the rootView is not of the type the variant names, the cast throws ClassCastException
         // instead of returning.
         case 0:
            return (ConstraintLayout) rootView;
         default:
            return (LinearLayout) rootView;
      }
   }
}
